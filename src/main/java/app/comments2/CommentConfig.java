package app.comments2;

/**
 * Holds the settings for a comment input field. The lambda parameters are narrowed to zc.i_2 in
 * the constructor, so each one passed in must also be of that type, or the cast throws.
 */
public final class CommentConfig {
    public final String label;
    public final String hint;
    public final int maxLength;
    public final zc.i_2 leadingContent;
    public final zc.i_2 trailingContent;
    public final zc.i_2 errorContent;
    public final zc.i_2 prefixContent;
    public final gd.l_2 validator;

    public CommentConfig(String label, String hint, int maxLength, gd.p_2 leadingContent, gd.r_2 trailingContent,
            gd.q_2 errorContent, gd.p_2 prefixContent, gd.l_2 validator) {
        this.label = label;
        this.hint = hint;
        this.maxLength = maxLength;
        this.leadingContent = (zc.i_2) leadingContent;
        this.trailingContent = (zc.i_2) trailingContent;
        this.errorContent = (zc.i_2) errorContent;
        this.prefixContent = (zc.i_2) prefixContent;
        this.validator = validator;
    }
}
