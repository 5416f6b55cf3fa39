/*
 * Turns a link string into one ConvoKey destination by trying patterns in a fixed order and
 * returning on the first that yields a value. Password-reset, gift-sending and notify links are
 * checked before a comment id is extracted. Group, blog and UrlParser matches then reuse that
 * comment id. Any remaining http or https link becomes ExternalLink.
 */
package app.deeplink

import app.comments2.CommentParser
import java.net.URLDecoder

object DeepLinkParser {
    private val groupTopicPattern = Regex("[?&](?:grouptopic_id|topic_id)=(\\d+)", RegexOption.IGNORE_CASE)
    private val groupIdPattern = Regex("[?&]group_id=(\\d+)", RegexOption.IGNORE_CASE)
    private val groupDiscussionPattern = Regex("group_discussion(?:_view)?\\.php|group\\.php", RegexOption.IGNORE_CASE)
    private val lostPasswordPattern = Regex("lostpass_reset\\.php\\?[^#]*user=([^&]+)&r=([A-Za-z0-9]+)", RegexOption.IGNORE_CASE)
    private val blogPattern = Regex("(?:^|/)blog/(\\d+)(?:/|$|\\?)", RegexOption.IGNORE_CASE)
    private val groupDiscussionPathPattern = Regex("(?:^|/)group/(\\d+)/discussion/(\\d+)(?:/|$|\\?)", RegexOption.IGNORE_CASE)
    private val groupPattern = Regex("(?:^|/)group/(\\d+)(?:/|$|\\?)", RegexOption.IGNORE_CASE)
    private val groupTopicPathPattern = Regex("(?:^|/)grouptopic/(\\d+)(?:/|$|\\?)", RegexOption.IGNORE_CASE)
    private val giftsSendPattern = Regex("mf_gifts_send\\.php|gifts_send\\.php|/gifts?/send", RegexOption.IGNORE_CASE)
    private val userParamPattern = Regex("[?&](?:to|user|username)=([^&#]+)", RegexOption.IGNORE_CASE)
    private val userIdParamPattern = Regex("[?&](?:to_id|to_user_id|user_id)=(\\d+)", RegexOption.IGNORE_CASE)
    private val notifyPattern = Regex("(?:^|/)(?:notifys?\\.php|user_notify\\.php|notify(?:/|$|\\?))", RegexOption.IGNORE_CASE)

    /**
     * Returns null for null or blank input, and for unrecognized input that is not http or https.
     * Surrounding whitespace is trimmed before any matching.
     */
    fun parse(url: String?): ConvoKey? {
        if (url == null || url.isBlank()) return null
        val trimmedUrl = url.trim()

        // A malformed percent escape in user makes the whole parse return null instead of trying
        // later patterns. For example, lostpass_reset.php?user=a%40b&r=X1 gives
        // PasswordReset("a@b", "X1").
        lostPasswordPattern.find(trimmedUrl)?.let { match ->
            val user = try { URLDecoder.decode(match.groupValues[1], Charsets.UTF_8.name()) } catch (e: IllegalArgumentException) { return null }
            val code = match.groupValues[2]
            return PasswordReset(user, code)
        }

        if (giftsSendPattern.containsMatchIn(trimmedUrl)) {
            // A numeric to_id, to_user_id or user_id wins over a name parameter. A value too large
            // for Int falls through to the name check.
            userIdParamPattern.find(trimmedUrl)?.let { match ->
                val value = match.groupValues.getOrNull(1)
                if (value != null) {
                    value.toIntOrNull()?.let { return GiftCatalog(userId = it) }
                }
            }
            userParamPattern.find(trimmedUrl)?.let { match ->
                val raw = match.groupValues.getOrNull(1)
                if (raw != null) {
                    val decoded = try { URLDecoder.decode(raw, Charsets.UTF_8.name()) } catch (e: IllegalArgumentException) { return GiftCatalog() }
                    val cleaned = decoded.trim()
                    if (cleaned.isNotEmpty()) {
                        val id = cleaned.toIntOrNull()
                        // An all-digit name such as to=17 becomes userId 17, while to=bob becomes
                        // username "bob".
                        return if (id != null) GiftCatalog(userId = id) else GiftCatalog(username = cleaned)
                    }
                }
            }
            // A gift page with no usable recipient still returns an empty GiftCatalog.
            return GiftCatalog()
        }

        // Runs before comment extraction and the group and blog patterns, so notification pages
        // always yield NoLink.
        if (notifyPattern.containsMatchIn(trimmedUrl)) {
            return NoLink
        }

        val commentId = CommentParser.extractCommentId(trimmedUrl)

        groupTopicPattern.find(trimmedUrl)?.let { match ->
            val value = match.groupValues.getOrNull(1)
            if (value != null) {
                value.toIntOrNull()?.let { return GroupPost(it, commentId) }
            }
        }
        // Takes the second number, so group/5/discussion/77 gives GroupPost(77, commentId). This
        // must run before groupPattern, which would also match this path as GroupId(5).
        groupDiscussionPathPattern.find(trimmedUrl)?.let { match ->
            val groupId = match.groupValues.getOrNull(2)
            if (groupId != null) {
                groupId.toIntOrNull()?.let { return GroupPost(it, commentId) }
            }
        }
        groupTopicPathPattern.find(trimmedUrl)?.let { match ->
            val value = match.groupValues.getOrNull(1)
            if (value != null) {
                value.toIntOrNull()?.let { return GroupPost(it, commentId) }
            }
        }
        
        if (groupDiscussionPattern.containsMatchIn(trimmedUrl)) {
            groupTopicPattern.find(trimmedUrl)?.let { match ->
                val value = match.groupValues.getOrNull(1)
                if (value != null) {
                    value.toIntOrNull()?.let { return GroupPost(it, commentId) }
                }
            }
            groupIdPattern.find(trimmedUrl)?.let { match ->
                val value = match.groupValues.getOrNull(1)
                if (value != null) {
                    value.toIntOrNull()?.let { return GroupId(it) }
                }
            }
        }
        // group/12 or group/12?x gives GroupId(12). The required slash, end or question mark after
        // the digits stops group/12abc from matching.
        groupPattern.find(trimmedUrl)?.let { match ->
            val value = match.groupValues.getOrNull(1)
            if (value != null) {
                value.toIntOrNull()?.let { return GroupId(it) }
            }
        }
        blogPattern.find(trimmedUrl)?.let { match ->
            val value = match.groupValues.getOrNull(1)
            if (value != null) {
                value.toIntOrNull()?.let { return Post(it, commentId) }
            }
        }

        // A comment id found by UrlParser takes precedence over the one from CommentParser.
        when (val parsed = UrlParser.parse(trimmedUrl)) {
            is PostRef -> return Post(parsed.postId, parsed.commentId ?: commentId)
            is UserRef -> return UserMention(parsed.userId, parsed.commentId ?: commentId, parsed.username)
            is ConvoChatId -> return PmChatId(parsed.convoId)
            null -> {
            }
        }

        // This scheme check is case-sensitive, unlike the IGNORE_CASE patterns above.
        if (trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://")) {
            return ExternalLink(trimmedUrl)
        }

        return null
    }
}
