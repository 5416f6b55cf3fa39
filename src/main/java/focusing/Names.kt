package focusing
import androidx.compose.ui.focus.*

// Renamed names (see /work/shared/names.tsv). Its d(direction) is in androidx/compose/ui/focus/Names.kt.

typealias FocusController = androidx.compose.ui.focus.FocusManager
