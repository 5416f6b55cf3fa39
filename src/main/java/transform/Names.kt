/*
 * Readable aliases for the password mask and the visual transformation interface that text fields
 * use.
 */
package transform

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

// Readable renamed names of androidx.compose.ui.text.input (see /work/shared/names.tsv).

typealias MaskTransformation = PasswordVisualTransformation
typealias VisualTransform = VisualTransformation
