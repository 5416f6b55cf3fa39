/*
 * Provides stateless helpers for comment HTML, comment links and visibility rules. The precompiled
 * regexes are shared by all helpers. Blockquotes are matched by one pattern, which
 * stripBlockquotes, extractQuotedText and extractMention all reuse: one removes quotes, one keeps
 * only the first quote's text, and one ignores quoted text when looking for a mention. The other
 * helpers decide from flag bits or privacy levels whether an item is shown or can be commented on.
 */
package app.comments2;

import app.ui3.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class CommentParser {
    /**
     * The (?is) flags make the match case-insensitive and let . cross line breaks. The lazy .*?
     * stops at the nearest closing tag, so "<blockquote>a</blockquote>b<blockquote>c</blockquote>"
     * gives two matches, not one that swallows b.
     */
    public static final Regex blockquotePattern = new Regex("(?is)<blockquote\\b[^>]*>(.*?)</blockquote>");
    public static final Regex mentionPattern = new Regex("@([A-Za-z0-9_]+)");
    public static final Regex commentHashPattern = new Regex("#comment_(\\d+)");
    /**
     * A ? or & must come right before comment_id, so "xcomment_id=5" does not match.
     */
    public static final Regex commentIdPattern = new Regex("[?&]comment_id=(\\d+)");
    /**
     * Captures the src value in single or double quotes, at any position among the tag's
     * attributes.
     */
    public static final Regex imagePattern = new Regex("(?is)<img\\b[^>]*\\bsrc=[\"']([^\"']+)[\"'][^>]*>");

    /**
     * forceShow overrides the flags entirely. Flags 18 contain 16 and are shown, flags 2 are shown
     * only when allowFlagged is true, and flags 4 are hidden unless forced.
     */
    public static final boolean shouldShowItem(Integer flags, boolean forceShow, boolean allowFlagged) {
        if (forceShow) {
            return true;
        }
        // Empty flags or bits 0x20/0x10 show the item; otherwise bit 0x2 together with allowFlagged is required.
        if (flags != null && flags.intValue() != 0 && (flags.intValue() & 32) == 0
                && (flags.intValue() & 16) == 0) {
            return (flags.intValue() & 2) != 0 && allowFlagged;
        }
        return true;
    }

    /**
     * Whether the viewer may comment on a post with the comment privacy level [level]: always on
     * the own post; level 63 and above (or unknown) lets everyone comment, level 2 only friends.
     */
    public static final boolean canComment(Integer level, boolean isOwn, boolean isFriend) {
        if (isOwn || level == null || level.intValue() >= 63) {
            return true;
        }
        // Any level below 63 other than 2, such as 0 or 10, shuts out everyone except the owner,
        // friends included.
        return level.intValue() == 2 && isFriend;
    }

    /**
     * null is treated as empty text. Each blockquote becomes one space, and the outer whitespace
     * is trimmed, so "Hi <blockquote>x</blockquote>" gives "Hi".
     */
    public static final String stripBlockquotes(String html) {
        if (html == null) {
            html = "";
        }
        return StringsKt.trim(blockquotePattern.replace(html, " ")).toString();
    }

    /**
     * The #comment_ form is checked first. If its digits do not fit in an int, toIntOrNull gives
     * null and the ?/& form is tried. For "…?comment_id=42#comment_7" the result is 7. The query
     * form's result, even a null from overflow, is returned as it is.
     */
    public static final Integer extractCommentId(String url) {
        if (url != null && !StringsKt.isBlank(url)) {
            MatchResult hashMatch = commentHashPattern.find(url, 0);
            if (hashMatch != null) {
                String hashId = CollectionsKt.getOrNull(hashMatch.getGroupValues(), 1);
                if (hashId != null) {
                    Integer commentId = StringsKt.toIntOrNull(hashId);
                    if (commentId != null) {
                        return commentId;
                    }
                }
            }
            MatchResult queryMatch = commentIdPattern.find(url, 0);
            if (queryMatch != null) {
                String queryId = CollectionsKt.getOrNull(queryMatch.getGroupValues(), 1);
                if (queryId != null) {
                    return StringsKt.toIntOrNull(queryId);
                }
            }
        }
        return null;
    }

    /**
     * Only the first blockquote is read. Its content goes through AppUtils.unescapeHtml and then
     * AppUtils.stripHtml and is trimmed, and a blank result gives null rather than an empty
     * string.
     */
    public static final String extractQuotedText(String html) {
        if (html != null && !StringsKt.isBlank(html)) {
            MatchResult match = blockquotePattern.find(html, 0);
            if (match != null) {
                String quoted = CollectionsKt.getOrNull(match.getGroupValues(), 1);
                if (quoted != null) {
                    String text = StringsKt.trim(AppUtils.stripHtml(AppUtils.unescapeHtml(quoted))).toString();
                    if (!StringsKt.isBlank(text)) {
                        return text;
                    }
                }
            }
        }
        return null;
    }

    public static final String extractMention(String html) {
        if (html != null && !StringsKt.isBlank(html)) {
            // Blockquotes are removed before the search, so a mention that appears only inside
            // quoted text is not returned.
            String plainText = AppUtils.stripHtml(AppUtils.unescapeHtml(blockquotePattern.replace(html, " ")));
            MatchResult match = mentionPattern.find(plainText, 0);
            if (match != null) {
                // Only the first mention counts, and it is returned without the @.
                return CollectionsKt.getOrNull(match.getGroupValues(), 1);
            }
        }
        return null;
    }
}
