package w1

import androidx.compose.ui.hapticfeedback.HapticFeedback

// Renamed names of androidx.compose.ui.hapticfeedback (see /work/shared/names.tsv).

typealias a_2 = HapticFeedback
