package app.chat;

/**
 * Holds the composable lambdas for the remove and attach-image actions; the integer is the
 * lambda's key and must stay stable.
 */
public abstract class ChatActionComposables {
    public static final e1.a_2 AttachImageAction;
    public static final e1.a_2 RemoveAction;

    static {
        RemoveAction = new e1.a_2(-1334787961, ChatActionContent.REMOVE, false);
        AttachImageAction = new e1.a_2(912975156, ChatActionContent.ATTACH_IMAGE, false);
    }
}
