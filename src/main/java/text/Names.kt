@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

// Readable renamed names of androidx.compose.ui.text and kotlin.text (see /work/shared/names.tsv).

typealias AnnotationRange = AnnotatedString.Range<*>
typealias LinkItem = LinkAnnotation
typealias SpanFormat = SpanStyle
typealias TextFormat = TextStyle
typealias FieldValue = TextFieldValue

/**
 * TextFieldValue(text, selection, composition, mask): the selection packed as in compiled code;
 * mask bit 2 defaults the composition (null), which R8 dropped.
 */
fun FieldValue(mask: Int, text: String, selection: Long): TextFieldValue = TextFieldValue(text, TextRange(selection))

/** LinkAnnotation.styles. */
fun LinkAnnotation.styles(): TextLinkStyles? = styles

/** TextRange. */
object SelectionRanges {
    @JvmStatic fun collapsed(range: TextRange): Boolean = range.collapsed
    @JvmStatic fun length(range: TextRange): Int = range.length
}

/** StringsKt. */
object StringTrimmer {
    @JvmStatic fun trim(text: String): CharSequence = (text as CharSequence).trim()
    @JvmStatic fun isBlank(text: String): Boolean = text.isBlank()
}
