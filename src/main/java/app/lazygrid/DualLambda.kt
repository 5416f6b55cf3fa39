/*
 * Holds two two-argument functions in one class, picked by kind: kind 0 ignores its inputs and
 * returns ItemSpan(1), and any other kind turns a GridScrollState into a list for saving.
 */
package app.lazygrid
import saveable.*
import collect.*

import collect.ListBuilders
import kotlin.jvm.internal.Lambda
import saveable.SaveScope

class DualLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as SpanScope
                (p2 as Number).toInt()
                ItemSpan(1)
            }

            else -> {
                p1 as SaveScope
                val state = p2 as GridScrollState
                // The list holds the scroll index first and the offset second.
                ListBuilders.listOfItems(
                    arrayOf(
                        state.scrollPosition.index.intValue(),
                        state.scrollPosition.offset.intValue()
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        val defaultSpan = DualLambda(2, 0)

        @JvmField
        val stateSaver = DualLambda(2, 1)
    }
}
