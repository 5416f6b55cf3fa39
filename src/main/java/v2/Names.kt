/*
 * Gives short aliases to the text-input types: the input service, IME options, the
 * input-connection wrapper, offset mapping, the password transformation and the field value.
 * Accessors read their parts, and k_2 hands its ImeAction back unchanged. The selection accessor b
 * packs start and end into one Long with packInts; for example, a selection from 2 to 5 gives (2
 * shl 32) or 5, which is 8589934597.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.util.packInts

// Renamed names of androidx.compose.ui.text.input (see /work/shared/names.tsv).

typealias a0_2 = TextInputService
typealias l_2 = ImeOptions
typealias n_2 = NullableInputConnectionWrapper
typealias s_2 = OffsetMapping
typealias t_2 = PasswordVisualTransformation
typealias z_2 = TextFieldValue

/** ImeAction.box-impl: the ImeAction as an object. */
fun k_2(action: ImeAction): ImeAction = action

/** ImeOptions.imeAction. */
val ImeOptions.e: ImeAction get() = imeAction

/** OffsetMapping.originalToTransformed. */
fun OffsetMapping.l(offset: Int): Int = originalToTransformed(offset)

/** TextFieldValue.selection, packed as in compiled code (start in the high 32 bits, end in the low). */
val TextFieldValue.b: Long get() = packInts(selection.start, selection.end)

/** TextFieldValue.annotatedString. */
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

/** TextFieldValue.composition. */
val TextFieldValue.c: TextRange? get() = composition
