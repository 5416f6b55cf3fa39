/*
 * Turns chat message text into a short single-line quote.
 */
package app.io
import text.*

/** Text helpers of the chat composer. */
object UriCopier {
    /**
     * The text of a message as a reply quote: tags and the message's own quote lines ("> …")
     * dropped, lines joined by spaces, at most 200 characters (then "…"); blank gives "".
     */
    @JvmStatic
    fun quoteText(text: String): String {
        // Tags become spaces before lines are split, so "a<br>b" yields "a b". Quote lines are
        // dropped per line, before joining.
        val plain = text.replace(Regex("<[^>]+>"), " ")
            .lines()
            .filterNot { it.trimStart().startsWith(">") }
            .joinToString(" ") { it.trim() }
            .replace(Regex("\\s+"), " ")
            .trim()
        // Counts UTF-16 chars: a 250-char text keeps its first 200, trims trailing spaces, then
        // adds the ellipsis.
        return if (plain.length > 200) plain.take(200).trimEnd() + "…" else plain
    }
}
