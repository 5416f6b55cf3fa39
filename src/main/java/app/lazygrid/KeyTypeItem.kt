/*
 * Groups one interval's key, span and type functions with its content block, and hands the key and
 * type functions to the lazy layout through IntervalEntry.
 */
package app.lazygrid
import composable.*

import composable.ComposableBlock
import kotlin.jvm.internal.Lambda
import lazylayout.IntervalEntry

class KeyTypeItem(
    @JvmField val keyOf: (Any?) -> Any?,
    @JvmField val spanOf: (Any?, Any?) -> Any?,
    typeOf: (Any?) -> Any?,
    @JvmField val content: ComposableBlock
) : IntervalEntry {
    @JvmField
    val typeOf: Lambda<*> = typeOf as Lambda<*>

    override fun getKey(): (Any?) -> Any? {
        return keyOf
    }

    @Suppress("UNCHECKED_CAST")
    override fun getType(): (Any?) -> Any? {
        return typeOf as (Any?) -> Any?
    }
}
