package app.deeplink;

import app.ui3.AppUtils;

import collections.ListUtils;

import text.RegexMatch;
import text.RegexPattern;
import text.StringTrimmer;

public abstract class ImgSrcParser {
    /**
     * Group 1 captures the first quoted src value of an img tag, in single or double quotes.
     */
    public static final RegexPattern IMG_SRC_PATTERN = new RegexPattern("<img\\b[^>]*\\bsrc\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>", 0);

    public static ParsedDisplayName parseImage(String str) {
        // Null or blank input gives an empty display text and no image link.
        if (str == null || StringTrimmer.isBlank(str)) {
            return new ParsedDisplayName("", null);
        }
        RegexMatch match = IMG_SRC_PATTERN.find(str);
        String src = match != null ? (String) ListUtils.getOrNull(1, match.groupValues()) : null;
        String normalizedLink = src != null ? AppUtils.normalizeLink(src) : null;
        // If normalizing returns null, the raw src is kept, so a found src is never dropped.
        if (normalizedLink == null) {
            normalizedLink = src;
        }
        // The display text is the whole input with HTML stripped, not only the part outside the
        // tag.
        return new ParsedDisplayName(AppUtils.stripHtml(str), normalizedLink);
    }
}
