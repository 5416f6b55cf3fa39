package app.complaint;

/**
 * Holds patterns shared by the complaint screens.
 */
public abstract class MentionPatterns {
    // Matches an "@name" mention being typed at the end of the text.
    public static final kotlin.text.Regex MENTION_REGEX = new kotlin.text.Regex("@([a-zA-Z0-9_]*)$");
}
