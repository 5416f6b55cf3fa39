/*
 * Exposes androidx.collection internals: the ScatterSet slot metadata and element arrays, and the
 * MutableObjectList backing array and size, plus add and remove.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.collection.MutableObjectList
import androidx.collection.ScatterSet

// Renamed names of androidx.collection.

typealias c0_2<E> = ScatterSet<E>
typealias x_2 = MutableObjectList<Any?>

val <E> ScatterSet<E>.a: LongArray get() = metadata
val <E> ScatterSet<E>.b: Array<Any?> get() = elements

fun MutableObjectList<Any?>.a(element: Any?): Boolean = add(element)
fun MutableObjectList<Any?>.c(element: Any?): Boolean = remove(element)
/**
 * The backing array can be longer than the list, so only indices below b hold elements.
 */
val MutableObjectList<Any?>.a: Array<Any?> get() = content
val MutableObjectList<Any?>.b: Int get() = _size
