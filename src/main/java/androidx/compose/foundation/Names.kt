package androidx.compose.foundation

import androidx.compose.ui.Modifier

// Renamed holders of androidx.compose.foundation that the first commit calls.

/** ClickableKt. */
object a_2 {
    /** clickable(enabled, onClickLabel, onClick = onClick) with defaults (mask 1 enabled, 2 onClickLabel). */
    @JvmStatic fun f(mod: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        mod.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = { onClick() }
        )
}
