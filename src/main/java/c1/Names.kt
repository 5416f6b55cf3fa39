/*
 * Gives short names to the internals of the Compose runtime's persistent ordered set, reached past
 * the visibility checks. The set chains its elements in insertion order: hashMap maps each element
 * to a Links holding its neighbours, and firstElement and lastElement are the ends of that chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package c1

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet

// Renamed names of the runtime's persistent ordered set (see /work/shared/names.tsv).

/** Links(previous, next). */
typealias a_2 = Links
val a_2.a get() = previous
val a_2.b get() = next

/** PersistentOrderedSet(firstElement, lastElement, hashMap). */
typealias b_2 = PersistentOrderedSet<Any?>
val b_2.c get() = firstElement
val b_2.l get() = lastElement
/**
 * Through b, put returns a new map and leaves this one unchanged, as persistent maps do.
 */
val b_2.m get() = hashMap

/** PersistentHashMap.put(key, value) (the set's hashMap). */
fun <K, V> PersistentHashMap<K, V>.b(key: K, value: V) = put(key, value)
