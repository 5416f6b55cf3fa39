package focus
import androidx.compose.ui.focus.*

// Renamed names of androidx.compose.ui.focus (see /work/shared/names.tsv).

typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
