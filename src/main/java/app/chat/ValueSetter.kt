/*
 * Works as a callback of type (Any?) -> Unit that writes its argument into a Compose state. The
 * kind fixed at construction picks the type the value is cast to. A mismatched type, or a null
 * passed to a non-null cast, throws instead of writing. Kinds 22 and above turn layout coordinates
 * into a visibility flag.
 */
package app.chat
import e2.*
import androidx.compose.ui.layout.*

import androidx.compose.runtime.MutableState
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.PmItemDto
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class ValueSetter(
    state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    /** The state, written with the type each kind casts the value to (callers pass typed states). */
    @Suppress("UNCHECKED_CAST")
    val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as PmItemDto
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as CommentDto
            5 -> state.value = value as CommentDto
            6 -> state.value = value as CommentDto
            7 -> state.value = value as CommentDto
            8 -> state.value = value as CommentDto
            9 -> state.value = value as CommentDto
            10 -> state.value = value as String
            11 -> state.value = value as String
            12 -> state.value = value as String
            13 -> state.value = value as String
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as String
            19 -> state.value = value as Boolean
            // Kind 20 ignores its argument and flips the Boolean already held in the state. The
            // state must already hold a Boolean, or the cast throws.
            20 -> state.value = !(state.value as Boolean)
            21 -> state.value = value as String
            22 -> {
                val coords = value as LayoutCoordinates
                // The flag is true when the bounds overlap the root's height. For example, with a
                // root 800 px high, top -50 and bottom 10 give true, while top 800 gives false.
                val bounds = e2.w0_2.e(coords)
                // Видим ли элемент в пределах корневого контейнера по вертикали.
                state.value = bounds.bottom > 0f && bounds.top < coords.findRootCoordinates().size.height.toFloat()
            }
            else -> {
                // Every kind not listed above, including negative values, takes this branch, which
                // computes the same visibility test as kind 22.
                val coords = value as LayoutCoordinates
                val bounds = e2.w0_2.e(coords)
                state.value = bounds.bottom > 0f && bounds.top < coords.findRootCoordinates().size.height.toFloat()
            }
        }
    }
}
