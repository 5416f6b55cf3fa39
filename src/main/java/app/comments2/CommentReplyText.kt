/*
 * Builds the text that a new comment or reply is sent with.
 */
package app.comments2
import text.*

/**
 * The body of a comment as sent: the trimmed text, and for a reply the quoted text in a
 * blockquote followed by the @mention of its author, the form [CommentParser.extractQuotedText]
 * and [CommentParser.extractMention] read back.
 */
fun buildReplyText(text: String, target: CommentReplyTarget?): String {
    val body = text.trim()
    if (target == null) return body
    val quote = if (target.quote.isBlank()) "" else "<blockquote>${target.quote}</blockquote>"
    // For example, text " hi " with quote "ok" and username "ann" gives
    // "<blockquote>ok</blockquote>@ann, hi". A blank quote drops the blockquote and gives "@ann,
    // hi".
    return "$quote@${target.username}, $body"
}
