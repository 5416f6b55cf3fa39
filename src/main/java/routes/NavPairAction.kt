/*
 * Casts both values to Int and navigates once; a conversation id that is not an Int, or a message
 * id that is neither Int nor null, throws ClassCastException.
 */
package routes
import t6.*

import t6.b0_2

/**
 * Opens a conversation at a message: (convoId, pmId) -> "chat/{convoId}?pmId={pmId}"; a missing
 * message id opens the conversation at its end (-1). The message search (im_search) hands over
 * its hits this way; [kind] 1 is the only one.
 */
class NavPairAction(private val navigator: b0_2, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(convoId: Any?, pmId: Any?) {
        navigator.navigate("chat/${convoId as Int}?pmId=${pmId as Int? ?: -1}")
    }
}
