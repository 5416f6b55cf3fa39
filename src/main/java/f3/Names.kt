/*
 * Names Compose popup types and reaches the internal popup layout to read its window parameters,
 * reposition it and push new parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package f3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

// Renamed names of androidx.compose.ui.window (see /work/shared/names.tsv).

typealias a0_2 = PopupPositionProvider
typealias b0_2 = PopupProperties

/** PopupLayout. */
typealias x_2 = PopupLayout
/**
 * The window layout parameters of the popup.
 */
val x_2.y get() = params
fun x_2.m() = updatePosition()
/**
 * Every parameter except onDismissRequest must be non-null; a null dismiss callback becomes a
 * no-op.
 */
fun x_2.j(onDismissRequest: (() -> Any?)?, properties: PopupProperties?, testTag: String?, layoutDirection: LayoutDirection?) =
    updateParameters({ onDismissRequest?.invoke() }, properties!!, testTag!!, layoutDirection!!)

/** The result of the Popup's DisposableEffect(positionProvider): nothing to undo. */
fun h_2(): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {}
}
