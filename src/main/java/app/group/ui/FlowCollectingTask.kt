/*
 * Collects a flow built from UserPagerFlow and delivers its values to an EventCollector bound to
 * the GroupListViewModel. invoke creates a fresh copy through create and starts its body. The body
 * moves from step 0 to step 1 before it starts collecting, so a resume after suspension only
 * checks the result and returns.
 */
package app.group.ui
import w0.*
import app.ui.*
import uc.*
import td.*
import zc.*
import b0.*

import app.ui.screens.EventCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FlowCollectingTask(
    val lambdaTarget: b0.c0_2,
    val items: List<*>,
    val expanded: Boolean,
    val enabled: Boolean,
    val handler: GroupListViewModel,
    completion: Continuation<Any?>?
) : zc.i_2(2, completion), (Any?, Any?) -> Any? {
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectingTask(lambdaTarget, items, expanded, enabled, handler, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs a new instance, so step always starts at 0.
        return (create(p1, p2 as Continuation<*>) as FlowCollectingTask).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (step != 0) {
            if (step != 1) {
                // A resume with any step other than 0 or 1 throws.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The flow is td.a0_2.f applied to w0.d_2.X of a UserPagerFlow built from the four
            // stored values.
            val flow = td.a0_2.f(w0.d_2.X(UserPagerFlow(lambdaTarget, items, expanded, enabled)))
            val collector = EventCollector(handler, 3)
            // The step is set before collection begins, so a suspended collection resumes into the
            // step 1 path.
            step = 1
            if ((suspend { flow.b(collector) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
