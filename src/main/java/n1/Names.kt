/*
 * Gives FocusRequester a short alias; b asks it for focus.
 */
package n1
import androidx.compose.ui.focus.*

import androidx.compose.ui.focus.FocusRequester

// Renamed names of androidx.compose.ui.focus.

typealias n_2 = FocusRequester

fun FocusRequester.b() = requestFocus()
