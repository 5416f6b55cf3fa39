/*
 * Both aliases name PointerInputChange, so values pass freely between them.
 */
package pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerInput = androidx.compose.ui.input.pointer.PointerInputChange
