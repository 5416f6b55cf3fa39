/*
 * Checks MessageBodyParser.parseBody on voice and circle markers, whose fields after the id are
 * Base64, and on plain or malformed bodies, which come back as Text with a preview stripped of
 * tags. It runs under HostRunner because it uses android.util.Base64.
 */
package app.message

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class MessageBodyParserTest {
    /**
     * NO_WRAP puts no line breaks inside a marker field.
     */
    private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
    private fun parse(body: String?, type: Int? = null) = MessageBodyParser.parseBody(body, type)

    @Test
    fun voiceAndCircleMarkersDecodeTheirBase64Parts() {
        val url = b64("https://cdn/v.ogg")
        val avatar = b64("https://cdn/a.png")
        val name = b64("Анна")
        // Fields run id:url:duration:avatar:name. The text around the marker is dropped, and the
        // preview is a fixed label rather than the body.
        assertEquals(
            ParsedBody(Voice(7, "https://cdn/v.ogg", 12, "https://cdn/a.png", "Анна"), "Голосовое сообщение"),
            parse(" hey [voice:7:$url:12:$avatar:$name] ", 1),
        )
        // With only an id and a url, the duration falls back to 0 and the avatar and name to null.
        assertEquals(ParsedBody(Voice(7, "https://cdn/v.ogg", 0, null, null), "Голосовое сообщение"), parse("[voice:7:$url]"))
        // An empty avatar field between two colons gives null.
        assertEquals(ParsedBody(Circle(3, "https://cdn/c.mp4", null, "Анна"), "Видеосообщение"), parse("[circle:3:${b64("https://cdn/c.mp4")}::$name]"))
        // When both markers are present, Voice is chosen even though the type argument is 2.
        assertEquals(Voice(7, "https://cdn/v.ogg", 0, null, null), parse("[circle:3:$url] [voice:7:$url]", 2).kind)
    }

    @Test
    fun textAndMalformedMarkersGiveTextWithATagFreePreview() {
        assertEquals(ParsedBody(Text(""), ""), parse("   ", 1))
        // The body is only trimmed and keeps its tags. The preview drops the tags, turns the BR
        // into a space and collapses runs of whitespace.
        assertEquals(ParsedBody(Text("<p>Hi<BR/>there</p>  <b>you</b>"), "Hi there you"), parse("  <p>Hi<BR/>there</p>  <b>you</b> "))
        // Previews are cut to 160 characters.
        assertEquals(160, parse("a".repeat(200)).preview.length)
        // A non-numeric id, an unclosed bracket and a circle with no url all stay plain text, with
        // the raw body as the preview.
        for (raw in listOf("[voice:x:QQ==]", "[voice:1:QQ==", "[circle:5]")) {
            assertEquals(ParsedBody(Text(raw), raw), parse(raw, if (raw.contains("voice")) 1 else 2))
        }
        // Base64 that doesn't decode is kept as the url text.
        assertEquals(Circle(4, "QUJDR", null, null), parse("[circle:4:QUJDR]").kind)
        // An id beyond the Int range gives Text with an empty preview.
        for (raw in listOf("[voice:99999999999:QQ==]", "[circle:99999999999:QQ==]")) assertEquals(ParsedBody(Text(raw), ""), parse(raw))
    }
}
