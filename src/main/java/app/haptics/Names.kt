package app.haptics

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Renamed names (see /work/shared/names.tsv).

typealias Feedback = HapticFeedback
/** performHapticFeedback(HapticFeedbackType(type)) (0 LongPress). */
fun Feedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
