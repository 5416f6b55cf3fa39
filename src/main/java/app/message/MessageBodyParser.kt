/*
 * Turns a raw message body into a ParsedBody that pairs a Voice, Circle or Text kind with a short
 * preview string. parseBody trims the body and searches it for the bracketed voice and circle
 * markers. It decodes their Base64 payload fields through decodeBase64. Previews for plain text
 * come from stripHtml, which drops markers and tags and collapses whitespace.
 */
package app.message

import android.util.Base64

object MessageBodyParser {
    /**
     * Groups are the id digits, a required Base64 url, optional duration digits, then two optional
     * Base64 fields that may be empty; for example "[voice:7:abc=:12]" gives id 7 and duration 12.
     */
    @JvmField
    val VOICE_PATTERN = Regex(
        """\[voice:(\d+):([A-Za-z0-9+/=]+)(?::(\d+))?(?::([A-Za-z0-9+/=]*))?(?::([A-Za-z0-9+/=]*))?\]"""
    )

    /**
     * Same layout as the voice marker but without a duration group, so its two optional fields are
     * groups 3 and 4.
     */
    @JvmField
    val CIRCLE_PATTERN = Regex(
        """\[circle:(\d+):([A-Za-z0-9+/=]+)(?::([A-Za-z0-9+/=]*))?(?::([A-Za-z0-9+/=]*))?\]"""
    )

    @JvmStatic
    fun decodeBase64(encoded: String): String {
        // Any decode failure returns the input unchanged, so a malformed payload appears as its
        // raw encoded text.
        return try {
            String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
        } catch (_: Exception) {
            encoded
        }
    }

    @JvmStatic
    fun parseBody(body: String?, messageType: Int?): ParsedBody {
        val raw = body?.trim().orEmpty()
        if (raw.isEmpty()) {
            return ParsedBody(Text(""), "")
        }
        val voiceMatch = VOICE_PATTERN.find(raw)
        val circleMatch = CIRCLE_PATTERN.find(raw)
        // Either the type code or a marker in the text selects a kind; voice is checked first, so
        // a body holding both markers becomes a Voice.
        val isVoice = messageType == 1 || voiceMatch != null
        val isCircle = messageType == 2 || circleMatch != null
        if (isVoice) {
            // A voice type without a voice marker is shown as plain text
            if (voiceMatch == null) {
                return ParsedBody(Text(raw), stripHtml(raw))
            }
            // The id group matches digits only; an id beyond Int range shows the body as plain text.
            val voiceId = voiceMatch.groupValues[1].toIntOrNull()
                ?: return ParsedBody(Text(raw), stripHtml(raw))
            val url = decodeBase64(voiceMatch.groupValues[2])
            // A missing duration group or one beyond Int range gives 0.
            val duration = voiceMatch.groupValues[3].toIntOrNull() ?: 0
            // Empty optional groups become null rather than an empty decoded string.
            val preview = voiceMatch.groupValues[4].takeIf { it.isNotBlank() }?.let { decodeBase64(it) }
            val author = voiceMatch.groupValues[5].takeIf { it.isNotBlank() }?.let { decodeBase64(it) }
            return ParsedBody(Voice(voiceId, url, duration, preview, author), "Голосовое сообщение")
        }
        // A circle type code with no circle marker falls through to plain text.
        if (isCircle && circleMatch != null) {
            val circleId = circleMatch.groupValues[1].toIntOrNull()
                ?: return ParsedBody(Text(raw), stripHtml(raw))
            val url = decodeBase64(circleMatch.groupValues[2])
            val preview = circleMatch.groupValues[3].takeIf { it.isNotBlank() }?.let { decodeBase64(it) }
            val author = circleMatch.groupValues[4].takeIf { it.isNotBlank() }?.let { decodeBase64(it) }
            return ParsedBody(Circle(circleId, url, preview, author), "Видеосообщение")
        }
        return ParsedBody(Text(raw), stripHtml(raw))
    }

    @JvmStatic
    fun stripHtml(text: String): String {
        var result = text
        result = result.replace(VOICE_PATTERN, "")
        result = result.replace(CIRCLE_PATTERN, "")
        // Line breaks and then every other tag become spaces before whitespace runs collapse, so
        // "a<br/>b <i>c</i>" yields "a b c".
        result = result.replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), " ")
        result = result.replace(Regex("<[^>]+>"), " ")
        result = result.replace(Regex("\\s+"), " ")
        // Preview is limited to 160 characters
        return result.trim().take(160)
    }
}
