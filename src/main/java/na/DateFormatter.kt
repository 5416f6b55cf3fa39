/*
 * Gathers three unrelated helpers: a profile date formatter, a boolean-state setter, and a
 * composable row of friendship buttons. Each button runs one suspend call on the chat store
 * through a shared runner. That runner disables every button while a call is in flight and then
 * either reloads the profile or reports the error.
 */
package na
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.theme.Dimens
import com.brirevo.app.data.api.ProfileDto
import kotlinx.coroutines.launch

/**
 * A holder the shrinker merged: the profile's date text, the setter of a boolean state, and the
 * friendship actions of another user's profile.
 */
object DateFormatter {
    /** A profile date (seconds or milliseconds) as the app shows dates; null when there is none. */
    @JvmStatic fun format(date: Long?): String? = app.complaint.DateFormatter.formatDate(date).ifEmpty { null }

    /**
     * Writing the value makes every reader of the state recompose.
     */
    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * The friendship with the shown user: add, accept or reject a request, cancel the own request,
     * or remove the friend. After a change [onChanged] reloads the profile; a failure goes to the
     * snackbar.
     */
    @Composable
    fun ActionsRow(container: AppContainer, profile: ProfileDto, snackbar: SnackbarHelper, onChanged: () -> Unit) {
        val scope = rememberCoroutineScope()
        // Remembered once per composition and shared by every button, so one running call disables
        // them all.
        val busy = remember { mutableStateOf(false) }
        val friends = container.getChatStore()
        val userId = profile.userId
        // Sets busy before launching, so a second tap in the same frame already sees the buttons
        // disabled.
        fun run(action: suspend () -> Unit) {
            busy.value = true
            scope.launch {
                // onChanged runs only when the action returns normally; any thrown error goes to
                // the snackbar instead.
                runCatching { action() }
                    .onSuccess { onChanged() }
                    .onFailure { snackbar.showError(it) }
                // Reset after success and failure alike, so the buttons come back in both cases.
                busy.value = false
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.actionSpacing)) {
            // The flags are checked in this order, and a null flag counts as false. A profile
            // marked both friend and incoming therefore shows only the remove button, and one with
            // no flags set shows the add button.
            when {
                profile.isFriend == true ->
                    OutlinedButton(onClick = { run { friends.removeFriend(userId) } }, enabled = !busy.value) { Text("Удалить из друзей") }
                profile.requestIncoming == true -> {
                    Button(onClick = { run { friends.fetchFirstPage(userId) } }, enabled = !busy.value) { Text("Принять заявку") }
                    OutlinedButton(onClick = { run { friends.fetchPage(userId) } }, enabled = !busy.value) { Text("Отклонить") }
                }
                profile.requestOutgoing == true ->
                    OutlinedButton(onClick = { run { friends.fetchPageCount(userId) } }, enabled = !busy.value) { Text("Отменить заявку") }
                else ->
                    Button(onClick = { run { friends.addFriend(userId) } }, enabled = !busy.value) { Text("Добавить в друзья") }
            }
        }
    }
}
