/*
 * Two-argument lambdas that treat the first argument as a composer and ignore the second. Case 0,
 * made from (enabled, action, changed), calls g.a_2.a. Case 1, made from (state, enabled,
 * changed), calls t0_2.i with the flags passed through w0.d_2.a0. Both set the lowest bit of m
 * before passing it on.
 */
package d
import w0.*
import g.*
import gd.*
import tc.*
import i0.*

import gd.p_2
import i0.t0_2
import kotlin.jvm.internal.Lambda
import m0.g0_2
import tc.t_2

// Two composable lambdas share this class; c selects the body that runs.
class f_2 : Lambda<Any?>, p_2 {
    @JvmField
    val c: Int

    @JvmField
    val n: Any?

    @JvmField
    val l: Boolean

    @JvmField
    val m: Int

    constructor(state: g0_2?, enabled: Boolean, changed: Int) : super(2) {
        c = 1
        n = state
        l = enabled
        m = changed
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as w0.o_2?
        when (c) {
            0 -> {
                val action = n as gd.a_2?
                g.a_2.a(l, action, composer, m or 1)
                return t_2.a
            }
            else -> {
                val state = n as g0_2?
                t0_2.i(state, l, composer, w0.d_2.a0(m or 1))
                return t_2.a
            }
        }
    }

    constructor(enabled: Boolean, action: gd.a_2?, changed: Int) : super(2) {
        c = 0
        l = enabled
        n = action
        m = changed
    }
}
