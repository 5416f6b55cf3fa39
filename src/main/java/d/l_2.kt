/*
 * Three-argument suspending lambdas whose invoke ignores the first two arguments. Each call builds
 * a new instance that shares the captured l, uses the third argument as its completion and runs
 * invokeSuspend at once with a success Unit, without suspending. Both bodies pass the result to
 * e0_2.v before acting. Case 0 sets the captured BooleanRef to true. Case 1 calls the q4_2's
 * onValueChangeFinished only when it is non-null.
 */
package d
import lambda.*
import uc.*
import s0.*
import xc.*
import gd.*
import tc.*
import zc.*

import gd.q_2
import kotlin.jvm.internal.Ref
import s0.q4_2
import tc.t_2
import uc.e0_2

// Two suspending lambdas share this class; c selects the body that runs.
class l_2(captured: Any?, completion: xc.d_2?, kind: Int) : zc.i_2(3, completion), q_2 {
    @JvmField
    val c: Int = kind

    @JvmField
    val l: Any? = captured

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (c) {
            0 -> {
                val continuation = third as xc.d_2?
                val lambda = l_2(l as Ref.BooleanRef?, continuation, 0)
                val unit = t_2.a
                lambda.invokeSuspend(Result.success(unit))
                return unit
            }
            else -> {
                val continuation = third as xc.d_2?
                val lambda = l_2(l as q4_2?, continuation, 1)
                val unit = t_2.a
                lambda.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = t_2.a
        when (c) {
            0 -> {
                e0_2.v(result)
                (l as Ref.BooleanRef).element = true
                return unit
            }
            else -> {
                e0_2.v(result)
                (l as q4_2).onValueChangeFinished?.invoke()
                return unit
            }
        }
    }
}
