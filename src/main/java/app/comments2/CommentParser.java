package app.comments2;

import app.ui3.AppUtils;
import od.e_2;
import od.g_2;

public abstract class CommentParser {
    public static final g_2 blockquotePattern = new g_2("(?is)<blockquote\\b[^>]*>(.*?)</blockquote>");
    public static final g_2 mentionPattern = new g_2("@([A-Za-z0-9_]+)");
    public static final g_2 commentHashPattern = new g_2("#comment_(\\d+)", 0);
    public static final g_2 commentIdPattern = new g_2("[?&]comment_id=(\\d+)", 0);
    public static final g_2 imagePattern = new g_2("(?is)<img\\b[^>]*\\bsrc=[\"']([^\"']+)[\"'][^>]*>");

    /**
     * forceShow overrides every flag check.
     */
    public static final boolean shouldShowItem(Integer flags, boolean forceShow, boolean allowFlagged) {
        if (forceShow) {
            return true;
        }
        // Empty flags or bits 0x20/0x10 show the item; otherwise bit 0x2 together with allowFlagged is required.
        if (flags != null && flags.intValue() != 0 && (flags.intValue() & 32) == 0
                && (flags.intValue() & 16) == 0) {
            // Reached only for nonzero flags lacking bits 0x20 and 0x10; for example flags 0x2
            // shows only when allowFlagged is true, flags 0x4 never shows.
            return (flags.intValue() & 2) != 0 && allowFlagged;
        }
        return true;
    }

    public static final String stripBlockquotes(String html) {
        if (html == null) {
            html = "";
        }
        // Each quoted block is replaced by a space so text on both sides does not run together;
        // the result is trimmed. Null input yields an empty string.
        return od.i_2.B0(blockquotePattern.f(html, " ")).toString();
    }

    /**
     * Returns null for null, blank or unmatched URLs.
     */
    public static final Integer extractCommentId(String url) {
        if (url != null && !od.i_2.h0(url)) {
            // A "#comment_N" fragment wins over a "comment_id=N" query parameter;
            // "?comment_id=5#comment_7" gives 7.
            e_2 hashMatch = commentHashPattern.b(url);
            if (hashMatch != null) {
                String hashId = (String) uc.p_2.a0(1, hashMatch.a());
                if (hashId != null) {
                    // A digit run too long for an int falls through to the query form instead of
                    // failing.
                    Integer commentId = od.p_2.W(hashId);
                    if (commentId != null) {
                        return commentId;
                    }
                }
            }
            e_2 queryMatch = commentIdPattern.b(url);
            if (queryMatch != null) {
                String queryId = (String) uc.p_2.a0(1, queryMatch.a());
                if (queryId != null) {
                    return od.p_2.W(queryId);
                }
            }
        }
        return null;
    }

    public static final String extractQuotedText(String html) {
        if (html != null && !od.i_2.h0(html)) {
            // Only the first blockquote is used; a quote that is blank after unescaping and tag
            // stripping yields null.
            e_2 match = blockquotePattern.b(html);
            if (match != null) {
                String quoted = (String) uc.p_2.a0(1, match.a());
                if (quoted != null) {
                    String text = od.i_2.B0(AppUtils.stripHtml(AppUtils.unescapeHtml(quoted))).toString();
                    if (!od.i_2.h0(text)) {
                        return text;
                    }
                }
            }
        }
        return null;
    }

    public static final String extractMention(String html) {
        if (html != null && !od.i_2.h0(html)) {
            // Quoted text is removed first so a mention inside a quote is never picked up; only
            // the first mention is returned.
            String plainText = AppUtils.stripHtml(AppUtils.unescapeHtml(blockquotePattern.f(html, " ")));
            e_2 match = mentionPattern.b(plainText);
            if (match != null) {
                return (String) uc.p_2.a0(1, match.a());
            }
        }
        return null;
    }
}
