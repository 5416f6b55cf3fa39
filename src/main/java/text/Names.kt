/*
 * Readable aliases and forwarders over Compose text types, plus a text-field entry that callers
 * invoke with an explicit composer. A selection arrives as a packed Long and is rebuilt into a
 * TextRange, with the composition left null. Trimming and blank checks forward to Kotlin's string
 * functions. basicField runs the String overload of BasicTextField inside runComposable, with the
 * decoration box cast to its composable slot type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text
import androidx.compose.foundation.*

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
    /**
     * True when start equals end: a caret with no selected text.
     */
    @JvmStatic fun collapsed(range: TextRange): Boolean = range.collapsed
    /**
     * Max minus min, so a reversed selection still has a positive length; for example, start 7 and
     * end 3 give 4.
     */
    @JvmStatic fun length(range: TextRange): Int = range.length
}

/** StringsKt. */
object StringTrimmer {
    /**
     * Removes leading and trailing characters for which isWhitespace holds.
     */
    @JvmStatic fun trim(text: String): CharSequence = (text as CharSequence).trim()
    /**
     * True for an empty string and for one made only of whitespace.
     */
    @JvmStatic fun isBlank(text: String): Boolean = text.isBlank()
}

typealias FieldKeyboardOptions = androidx.compose.foundation.text.KeyboardOptions
typealias FieldKeyboardActions = androidx.compose.foundation.text.KeyboardActions

/** BasicTextFieldKt: the String overload of BasicTextField, called in compiled form. */
object TextFields {
    /**
     * Arguments pass through in BasicTextField's own order, and onValueChange receives each edited
     * string. The decoration box cast is unchecked, so a function object of the wrong shape fails
     * only when the field composes it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun basicField(
        value: String, onValueChange: Function1<Any?, Unit>, modifier: androidx.compose.ui.Modifier,
        enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: androidx.compose.ui.text.input.VisualTransformation,
        onTextLayout: Function1<Any?, Unit>,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        cursorBrush: androidx.compose.ui.graphics.Brush, decorationBox: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = app.ui3.runComposable(composer, changed) {
        androidx.compose.foundation.text.BasicTextField(
            value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions,
            singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
            decorationBox as @androidx.compose.runtime.Composable (@androidx.compose.runtime.Composable () -> Unit) -> Unit
        )
    }
}
