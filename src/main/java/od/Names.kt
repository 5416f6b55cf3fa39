package od
import text.*

// Renamed names of kotlin.text.

typealias d_2 = List<Any?>
typealias e_2 = MatchResult
typealias g_2 = Regex

/** Regex(pattern); the second argument is a merge artefact of the compiled class. */
fun g_2(pattern: String, @Suppress("UNUSED_PARAMETER") flags: Int): Regex = Regex(pattern)

fun MatchResult.a(): List<String> = groupValues
fun Regex.b(input: CharSequence?): MatchResult? = find(input!!)
fun Regex.f(input: CharSequence, replacement: String): String = replace(input, replacement)

/** StringsKt (StringsKt__StringsKt). */
object i_2 {
    @JvmStatic fun B0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun h0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun Y(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

/** StringsKt (number conversions, StringsJVM). */
object p_2 {
    @JvmStatic fun W(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun N(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
