package app.deeplink;

/**
 * Chat target identified by its numeric conversation id.
 * The private-message id is not stored and is always reported as {@code null}.
 */
public final class PmChatId extends CommentRequest {
    public final int convoId;

    public PmChatId(int convoId) {
        this.convoId = convoId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PmChatId) && this.convoId == ((PmChatId) obj).convoId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id times 31, so it differs from a plain id hash, but equal ids still
        // give equal hashes.
        return Integer.hashCode(this.convoId) * 31;
    }

    @Override
    public final String toString() {
        // Prints the id and always a null pmId, since that id is not kept here.
        return "Chat(convoId=" + this.convoId + ", pmId=null)";
    }
}
