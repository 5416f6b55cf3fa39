package app.comments2;

/**
 * Holds the settings for a comment input field. The lambda parameters are narrowed to SuspendLambda in
 * the constructor, so each one passed in must also be of that type, or the cast throws.
 */
public final class CommentConfig {
    public final String label;
    public final String hint;
    public final int maxLength;
    public final kotlin.coroutines.jvm.internal.SuspendLambda leadingContent;
    public final kotlin.coroutines.jvm.internal.SuspendLambda trailingContent;
    public final kotlin.coroutines.jvm.internal.SuspendLambda errorContent;
    public final kotlin.coroutines.jvm.internal.SuspendLambda prefixContent;
    public final kotlin.jvm.functions.Function1 validator;

    public CommentConfig(String label, String hint, int maxLength, kotlin.jvm.functions.Function2 leadingContent, kotlin.jvm.functions.Function4 trailingContent,
            kotlin.jvm.functions.Function3 errorContent, kotlin.jvm.functions.Function2 prefixContent, kotlin.jvm.functions.Function1 validator) {
        this.label = label;
        this.hint = hint;
        this.maxLength = maxLength;
        this.leadingContent = (kotlin.coroutines.jvm.internal.SuspendLambda) leadingContent;
        this.trailingContent = (kotlin.coroutines.jvm.internal.SuspendLambda) trailingContent;
        this.errorContent = (kotlin.coroutines.jvm.internal.SuspendLambda) errorContent;
        this.prefixContent = (kotlin.coroutines.jvm.internal.SuspendLambda) prefixContent;
        this.validator = validator;
    }
}
