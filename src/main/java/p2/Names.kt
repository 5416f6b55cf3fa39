@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

// Renamed names of androidx.compose.ui.text. TextRange and Offset travel as packed Longs.

typealias c_2 = AnnotatedString.Builder
typealias d_2<T> = AnnotatedString.Range<T>
typealias f0_2 = TextLayoutResult
typealias f_2 = AnnotatedString
typealias i0_2 = androidx.compose.ui.text.TextStyle
typealias k_2 = LinkAnnotation.Url
typealias l_2 = LinkAnnotation

fun AnnotatedString.Builder.b(text: AnnotatedString) = append(text)
fun AnnotatedString.Builder.c(): AnnotatedString = toAnnotatedString()

val <T> AnnotatedString.Range<T>.a: T get() = item

/** The text of an annotated string. */
val AnnotatedString.c: String get() = text
/** getStringAnnotations(tag, start, end). */
fun AnnotatedString.c(start: Int, end: Int, tag: String) = getStringAnnotations(tag, start, end)

val TextLayoutResult.b: MultiParagraph get() = multiParagraph
fun MultiParagraph.e(position: Long): Int = getOffsetForPosition(Offset(position))

val LinkAnnotation.Url.a: String get() = url

/** TextRange on packed values. */
object h0_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = TextRange(first) == TextRange(second)
    @JvmStatic fun d(packed: Long): Int = TextRange(packed).max
    @JvmStatic fun e(packed: Long): Int = TextRange(packed).min
}
