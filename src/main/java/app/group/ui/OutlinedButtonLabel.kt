/*
 * Draws an outlined button's text. It shows an ellipsis when useEllipsis is true and a fixed label
 * otherwise. It skips drawing when the flags masked with 0x11 equal 16 and composer.B() returns
 * true.
 */
package app.group.ui
import w0.*
import s0.*

import s0.p5_2

class OutlinedButtonLabel(val useEllipsis: Boolean) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val composerImpl = composer as w0.o_2
        val intValue = (flags as Number).toInt()
        if ((intValue and 0x11) == 16 && composerImpl.B()) {
            composerImpl.O()
        } else {
            // The choice is made on every call from the constructor flag alone, with no other
            // state.
            val label = if (useEllipsis) "\u2026" else "\u0412\u044b\u0439\u0442\u0438"
            p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
        }
        return Unit
    }
}
