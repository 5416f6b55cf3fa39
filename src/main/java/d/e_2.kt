/*
 * Each constructor fixes c. Case 0 writes the flag into the callback's a and then invokes its
 * listener c, if one is set. Case 1 calls b() on the handler only when the flag is true. Case 2
 * invokes the action only when the flag is true. Every case returns t_2.a.
 */
package d
import c.*
import n1.*
import gd.*
import tc.*

import c.a0_2
import kotlin.jvm.internal.Lambda
import tc.t_2

// Several no-argument lambdas share this class; c selects the body that runs.
class e_2 : Lambda<Any?>, gd.a_2 {
    @JvmField
    val c: Int

    @JvmField
    val m: Any?

    @JvmField
    val l: Boolean

    constructor(callback: g_2?, enabled: Boolean) : super(0) {
        c = 0
        m = callback
        l = enabled
    }

    override fun invoke(): Any? {
        when (c) {
            0 -> {
                val callback: a0_2 = m as g_2
                callback.a = l
                // The listener is read after a is written, so it runs with the new value.
                val listener = callback.c
                if (listener != null) {
                    (listener as gd.a_2).invoke()
                }
                return t_2.a
            }
            1 -> {
                if (l) {
                    (m as n1.n_2).b()
                }
                return t_2.a
            }
            else -> {
                if (l) {
                    (m as gd.a_2).invoke()
                }
                return t_2.a
            }
        }
    }

    constructor(enabled: Boolean, action: gd.a_2?) : super(0) {
        c = 2
        l = enabled
        m = action
    }

    constructor(enabled: Boolean, handler: n1.n_2?) : super(0) {
        c = 1
        l = enabled
        m = handler
    }
}
