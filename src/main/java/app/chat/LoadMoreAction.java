/*
 * Passes the chat's peer user id to a callback: invoke calls it only when the chat is not a group
 * and getPeerUserId() is non-zero, and otherwise does nothing. Both kinds run the same check and
 * call.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadMoreAction implements Function0 {
    public final int kind;
    public final Function1 $callback;
    public final ChatViewModel $chatState;

    public LoadMoreAction(ChatViewModel chatState, Function1 callback, int i) {
        this.kind = i;
        this.$chatState = chatState;
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ChatViewModel chatState = this.$chatState;
                // getPeerUserId() is read twice, once for the test and once for the value passed;
                // a group chat or an id of 0 skips the callback.
                if (!chatState.isGroup() && chatState.getPeerUserId() != 0) {
                    Integer peerUserId = chatState.getPeerUserId();
                    this.$callback.invoke(peerUserId);
                    break;
                }
                break;
            }
            default: {
                ChatViewModel chatState = this.$chatState;
                if (!chatState.isGroup() && chatState.getPeerUserId() != 0) {
                    Integer peerUserId = chatState.getPeerUserId();
                    this.$callback.invoke(peerUserId);
                    break;
                }
                break;
            }
        }
        return unit;
    }
}
