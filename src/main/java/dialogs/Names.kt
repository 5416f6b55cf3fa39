package dialogs

import androidx.compose.ui.window.DialogProperties

// Renamed names of androidx.compose.ui.window (see /work/shared/names.tsv).

/** DialogProperties(usePlatformDefaultWidth = ...), the other properties left to their defaults. */
fun DialogOptions(usePlatformDefaultWidth: Boolean) = DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth)
