/*
 * Renders the liked-by list from three states owned by the caller, choosing one of four views on
 * each recomposition. Rows hand their clicks to the dismiss and select callbacks, in that order.
 */
package app.likes
import items.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirevo.app.data.api.LikeUserDto

/**
 * Body of the "who liked" dialog: a spinner while [isLoading], the [error] text, or the users that
 * liked; a click on a user closes the dialog and hands the user id to [onSelect].
 */
@Composable
fun LikesDialogContent(
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
    items: MutableState<List<LikeUserDto>>,
) {
    val message = error.value
    val users = items.value
    when {
        // The spinner shows only while nothing has loaded yet. When loading runs with users
        // already present, the list (or an error) stays visible instead.
        isLoading.value && users.isEmpty() -> CircularProgressIndicator(Modifier.padding(16.dp))
        // An error outranks both the list and the empty text, but not the first-load spinner.
        message != null -> Text(message, color = MaterialTheme.colorScheme.error)
        // Reached only when loading has finished with no users and no error.
        users.isEmpty() -> Text("Пока никому не понравилось")
        else -> LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
            // The list is capped at 360 dp, so long lists scroll inside the dialog. Rows are not
            // keyed and are matched by position.
            items(users) { user -> LikeUserRow(user, onDismiss, onSelect) }
        }
    }
}

/** A user of the likes list: a tap closes the dialog, then hands the user id to [onSelect]. */
@Composable
internal fun LikeUserRow(user: LikeUserDto, onDismiss: () -> Any?, onSelect: (Int) -> Any?) {
    // The label falls back from a non-blank display name to the username, then to "#" plus the id,
    // for example "#42".
    Text(
        user.displayname?.takeIf { it.isNotBlank() } ?: user.username ?: "#${user.userId}",
        modifier = Modifier.fillMaxWidth()
            .clickable(enabled = user.userId != null) {
                // Dismiss runs before select, so the dialog closes first. Rows without an id are
                // not clickable at all.
                onDismiss()
                user.userId?.let(onSelect)
            }
            .padding(vertical = 10.dp),
    )
}
