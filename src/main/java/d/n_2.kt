/*
 * Two-argument suspending lambdas: create copies the target, the flag and the kind with a new
 * completion, and invoke runs that copy's invokeSuspend directly with Unit. Case 0 updates an m_2
 * callback's enabled state. When it is being disabled while currently enabled, it first calls d()
 * on the callback's f, then stores the flag and invokes the listener c. Case 1 writes the flag
 * into the state's h and also sets i to true when the flag is true.
 */
package d
import lambda.*
import uc.*
import xc.*
import gd.*
import tc.*
import zc.*

import gd.p_2
import j9.p1_2
import tc.t_2
import uc.e0_2

// Two suspending lambdas share this class; c selects the body that runs.
class n_2(target: Any?, enabled: Boolean, completion: xc.d_2?, kind: Int) : zc.i_2(2, completion), p_2 {
    @JvmField
    val c: Int = kind

    @JvmField
    val m: Any? = target

    @JvmField
    val l: Boolean = enabled

    /**
     * The value argument is not used; only the captured target, flag and kind carry over.
     */
    override fun create(value: Any?, completion: xc.d_2?): xc.d_2 {
        when (c) {
            0 -> return n_2(m as m_2?, l, completion, 0)
            else -> return n_2(m as p1_2?, l, completion, 1)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val continuation = second as xc.d_2?
        when (c) {
            0 -> {
                val lambda = create(first, continuation) as n_2
                val unit = t_2.a
                lambda.invokeSuspend(unit)
                return unit
            }
            else -> {
                val lambda = create(first, continuation) as n_2
                val unit = t_2.a
                lambda.invokeSuspend(unit)
                return unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = t_2.a
        when (c) {
            0 -> {
                e0_2.v(result)
                val callback = m as m_2
                // The check reads a before it is overwritten. Example: with a true and l false,
                // f.d() runs. With a already false, or with l true, it is skipped.
                if (!l && callback.a) {
                    val current = callback.f
                    if (current != null) {
                        current.d()
                    }
                }
                callback.a = l
                // The listener is invoked whether or not the value changed.
                val listener = callback.c
                if (listener != null) {
                    (listener as gd.a_2).invoke()
                }
                return unit
            }
            else -> {
                e0_2.v(result)
                val state = m as p1_2
                state.h.setValue(l)
                // i is only ever set to true here, so a false flag leaves it at its earlier value.
                if (l) {
                    state.i.setValue(true)
                }
                return unit
            }
        }
    }
}
