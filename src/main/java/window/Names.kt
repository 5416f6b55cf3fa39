/*
 * Shows a Popup whose content lambda arrives untyped, is cast unchecked to a no-argument
 * composable, and is run through runComposable with the given composer. The changed Int is
 * ignored. The file also aliases the popup property and position provider types, and builds a
 * bound mutable property reference from its receiver, owner, name, signature and flags.
 */
@file:Suppress("UNCHECKED_CAST")

package window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.ui3.runComposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Readable renamed names of androidx.compose.ui.window and kotlin.jvm.internal (see /work/shared/names.tsv).

typealias PopupOptions = PopupProperties
typealias PositionProvider = PopupPositionProvider

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** AndroidPopup_androidKt. */
object PopupHost {
    /** Popup(popupPositionProvider, onDismissRequest = null, properties, content) in compiled form. */
    @JvmStatic fun popup(
        positionProvider: PopupPositionProvider, properties: PopupProperties, content: Function2<*, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // onDismissRequest is passed as null, so dismissal requests reach no callback through this
        // entry point.
        Popup(positionProvider, null, properties, content.cast<@Composable () -> Unit>())
    }
}

/**
 * MutablePropertyReference0Impl(receiver, owner, name, signature, flags): a bound property
 * reference (the first int is R8's merged-class kind).
 */
fun BoundPropertyRef(kind: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) =
    MutablePropertyReference0Impl(receiver, owner, name, signature, flags)
