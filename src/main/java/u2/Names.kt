/*
 * Bridges between raw Int forms and Compose font types. The resolve call takes style and synthesis
 * as Ints and rebuilds them, and the a properties read them back. Two FontWeight constants and a
 * weight comparison are also exposed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u2

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

// Renamed names of androidx.compose.ui.text.font (see /work/shared/names.tsv).

typealias h_2 = FontFamily.Resolver
typealias j = FontFamilyResolverImpl
typealias s_2 = FontWeight

/** FontFamily.Resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis), the last two raw. */
fun FontFamily.Resolver.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), fontSynthesis(fontSynthesis))

/** FontSynthesis from its raw value: 0 None, 1 All, 2 Weight, 3 Style. */
private fun fontSynthesis(value: Int): FontSynthesis = when (value) {
    // Any other value, including 1, falls back to All; for example, 7 resolves with full
    // synthesis.
    0 -> FontSynthesis.None
    2 -> FontSynthesis.Weight
    3 -> FontSynthesis.Style
    else -> FontSynthesis.All
}

/** FontStyle's raw value. */
val FontStyle.a: Int get() = value

/** FontSynthesis's raw value: 0 None, 1 All, 2 Weight, 3 Style. */
val FontSynthesis.a: Int get() = when (this) {
    // The reverse of fontSynthesis, so a value read here and passed back into resolve gives the
    // same synthesis.
    FontSynthesis.None -> 0
    FontSynthesis.Weight -> 2
    FontSynthesis.Style -> 3
    else -> 1
}

val FontWeight.Companion.o: FontWeight get() = Normal
val FontWeight.Companion.n: FontWeight get() = W600
/**
 * Compares by weight number: negative when lighter than other, 0 when equal, positive when
 * heavier.
 */
fun FontWeight.a(other: FontWeight): Int = compareTo(other)
