/*
 * Two-argument lambdas chosen by c. Case 0, made from (enabled, content, flags), treats the first
 * argument as a composer and calls tb.b_2.m with the flag, the content and 1. Case 1, made from
 * (colors, enabled), treats the first argument as an r1.d_2 scope and the second as an o1.c_2, and
 * calls r1.d_2.R.
 */
package d
import o1.*
import w0.*
import r1.*
import tb.*
import s0.*
import gd.*
import tc.*

import gd.p_2
import kotlin.jvm.internal.Lambda
import s0.d4_2
import s0.i4_2
import tc.t_2

// Two two-argument lambdas share this class; c selects the body that runs.
class o_2 : Lambda<Any?>, p_2 {
    @JvmField
    val c: Int

    @JvmField
    val m: Any?

    @JvmField
    val l: Boolean

    constructor(colors: d4_2?, enabled: Boolean) : super(2) {
        c = 1
        m = colors
        l = enabled
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = t_2.a
        when (c) {
            0 -> {
                val composer = first as w0.o_2?
                tb.b_2.m(l, m as p_2?, composer, 1)
                return unit
            }
            else -> {
                val drawScope = first as r1.d_2
                val color = (second as o1.c_2).a
                // The arguments passed are the value from colors.a(l, true), half of the scope's
                // a0 conversion of i4_2.b, the second argument's a, null and 120.
                r1.d_2.R(
                    drawScope,
                    (m as d4_2).a(l, true),
                    drawScope.a0(i4_2.b) / 2.0f,
                    color,
                    null,
                    120,
                )
                return unit
            }
        }
    }

    constructor(enabled: Boolean, content: p_2?, flags: Int) : super(2) {
        c = 0
        l = enabled
        m = content
    }
}
