/*
 * Adapts a four-argument call into the shared item content lambda, skipping the group when the
 * scope is known unchanged and the composer can skip.
 */
package app.lazygrid
import runtime.*

import kotlin.jvm.internal.Lambda
import runtime.UiComposer
import singletons.ItemLambdas

class ItemContentLambda(arity: Int) :
    Lambda<Any?>(arity),
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val scope = p1 as GridItemScope
        (p2 as Number).toInt()
        val composer = p3 as UiComposer
        var changed = (p4 as Number).toInt()
        // Record whether the scope changed when the caller did not know yet.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changedInstance(scope)) 4 else 2)
        }
        // 0x83 keeps bits 0, 1 and 7; the result 130 means bits 1 and 7 are set and bit 0 is
        // clear.
        if ((changed and 0x83) == 130 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ItemLambdas.itemContent.invoke(scope, composer, changed and 0xe)
        }
        return Unit
    }
}
