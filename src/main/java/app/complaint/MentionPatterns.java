package app.complaint;

/**
 * Holds patterns shared by the complaint screens.
 */
public abstract class MentionPatterns {
    // Matches an "@name" mention being typed at the end of the text.
    public static final od.g_2 MENTION_REGEX = new od.g_2("@([a-zA-Z0-9_]*)$");
}
