/*
 * Gives the foundation KeyboardActionScope and the gestures DragScope shorter local names.
 */
package input
import androidx.compose.foundation.*

typealias KeyboardActionScope = androidx.compose.foundation.text.KeyboardActionScope
typealias ScrollReceiver = androidx.compose.foundation.gestures.DragScope
