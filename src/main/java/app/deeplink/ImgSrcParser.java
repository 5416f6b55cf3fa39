/*
 * Pulls the first img tag's src out of an HTML string and pairs it with the tag-stripped text in a
 * ParsedDisplayName.
 */
package app.deeplink;

import app.ui3.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ImgSrcParser {
    /**
     * Group 1 is the src value in single or double quotes, so the value itself cannot contain
     * either quote character.
     */
    public static final Regex IMG_SRC_PATTERN = new Regex("<img\\b[^>]*\\bsrc\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>");

    public static ParsedDisplayName parseImage(String str) {
        // Null or blank input skips parsing and yields empty text with a null link.
        if (str == null || StringsKt.isBlank(str)) {
            return new ParsedDisplayName("", null);
        }
        MatchResult match = IMG_SRC_PATTERN.find(str, 0);
        String src = match != null ? CollectionsKt.getOrNull(match.getGroupValues(), 1) : null;
        String normalizedLink = src != null ? AppUtils.normalizeLink(src) : null;
        // If normalization gives null, the raw src is kept; with no img tag the link stays null.
        if (normalizedLink == null) {
            normalizedLink = src;
        }
        return new ParsedDisplayName(AppUtils.stripHtml(str), normalizedLink);
    }
}
