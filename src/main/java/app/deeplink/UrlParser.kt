/*
 * Tries the link forms in a fixed order and returns at the first one whose id parses as an Int. If
 * a page matches but its id is missing or not numeric, the search goes on to the later forms
 * instead of stopping.
 */
package app.deeplink

import app.comments2.CommentParser
import app.navigation.DeepLinkTarget
import java.net.URLDecoder

/**
 * Reads the site's own page links by the [UrlPatterns]: a blog entry page, a messages page, a
 * profile page or a user/N path. Returns null when the url is none of them.
 */
object UrlParser {
    fun parse(url: String): DeepLinkTarget? {
        // Extracted once; it is attached to post and user results, while a conversation result
        // does not carry it.
        val commentId = CommentParser.extractCommentId(url)
        // A blog entry link may carry user= as well, so it is read before the profile forms.
        if (UrlPatterns.BLOG_PAGE_PATTERN.containsMatchIn(url)) {
            UrlPatterns.BLOG_ENTRY_ID_PATTERN.find(url)?.groupValues?.get(1)?.toIntOrNull()
                ?.let { return PostRef(it, commentId) }
        }
        if (UrlPatterns.MESSAGES_PAGE_PATTERN.containsMatchIn(url)) {
            UrlPatterns.CONVO_ID_PATTERN.find(url)?.groupValues?.get(1)?.toIntOrNull()
                ?.let { return ConvoChatId(it) }
        }
        // A user/N path needs no page match and is checked before the profile-page forms.
        UrlPatterns.PROFILE_USER_PATTERN.find(url)?.groupValues?.get(1)?.toIntOrNull()
            ?.let { return UserRef(it, commentId) }
        if (UrlPatterns.PROFILE_PAGE_PATTERN.containsMatchIn(url)) {
            // A numeric id parameter wins over a user name on the same profile link.
            UrlPatterns.USER_ID_PATTERN.find(url)?.groupValues?.get(1)?.toIntOrNull()
                ?.let { return UserRef(it, commentId) }
            // Only a name is known here, so userId keeps its default of 0.
            UrlPatterns.USER_PARAM_PATTERN.find(url)?.groupValues?.get(1)
                ?.let { URLDecoder.decode(it, Charsets.UTF_8.name()).trim() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { return UserRef(commentId = commentId, username = it) }
        }
        // Also reached when a page matched but its id was absent or too large for an Int, since
        // toIntOrNull then gives null.
        return null
    }
}
