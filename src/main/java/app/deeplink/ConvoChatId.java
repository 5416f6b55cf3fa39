/*
 * Deep-link target that wraps a conversation id as a value object: equals and hashCode use only
 * convoId, so instances with the same id are interchangeable as map or set keys.
 */
package app.deeplink;

import app.navigation.DeepLinkTarget;

public final class ConvoChatId extends DeepLinkTarget {
    public final int convoId;

    public ConvoChatId(int i) {
        this.convoId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConvoChatId) && this.convoId == ((ConvoChatId) obj).convoId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.convoId);
    }

    @Override
    public final String toString() {
        return "Chat(convoId=" + this.convoId + ")";
    }
}
