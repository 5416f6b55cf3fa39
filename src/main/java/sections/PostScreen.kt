/*
 * Composes the community page from a GroupDetailViewModel keyed by group id, with a top bar, a
 * snackbar, GroupScreenBody and two dialogs. The view model's isSaving and isBlocked flags decide
 * whether the invite-friends and block-list dialogs appear, and each dialog closes by setting its
 * flag back to false. The invite dialog loads the friends into local state and launches the
 * invitation coroutine in the view model's scope. The block dialog parses a numeric id and
 * launches LoadPageCoroutine with it. Errors from member actions reach the snackbar through
 * errorMessage.
 */
package sections
import text.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.BlogRepoHolder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.gift.ViewModelFactory
import app.group.ui.ContentLambda
import app.group.ui.FriendPickerContent
import app.group.ui.GroupDetailViewModel
import app.group.ui.GroupScreenBody
import app.group.ui.InviteAction
import app.group.ui.InviteSelectedMembersCoroutine
import app.group.ui.LoadPageCoroutine
import app.ui.components.TextInputField
import app.ui3.AppTopBar
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import com.brirevo.app.data.api.UserCardDto
import kotlinx.coroutines.launch

/**
 * Route "group/{id}": the community page — header, join/leave, members, join requests, block list
 * and topics. [onOpenTopic] and [onOpenUser] get ids, [onCreatePost] starts a topic, [onEdit]
 * (managers only) opens the settings.
 */
fun PostScreen(
    container: AppContainer,
    id: Int,
    onBack: () -> Unit,
    onOpenTopic: (Any?) -> Unit,
    onCreatePost: () -> Unit,
    onEdit: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // The key "group-$id" keeps one view model per group. The factory gets the container, the id
    // and a mode argument of 3.
    val viewModel: GroupDetailViewModel = viewModel(key = "group-$id", factory = ViewModelFactory(container, id, 3))
    val snackbar = rememberSnackbarHelper()
    // Back on the page (from its settings or a new topic) it loads anew.
    app.ui3.ReloadWhenShownAgain { viewModel.loadGroup() }
    // Errors of the member actions are shown once, then cleared.
    val error = viewModel.errorMessage.value
    // error holds the message captured in this composition, and clearing the state afterwards
    // reruns the effect with null, which does nothing.
    LaunchedEffect(error) {
        if (error != null) {
            viewModel.errorMessage.value = null
            snackbar.showMessage(error)
        }
    }
    // The title falls back to a fixed label while getGroup() returns null. The settings icon
    // appears only when canManage is true.
    Scaffold(
        topBar = {
            AppTopBar(
                title = viewModel.getGroup()?.title ?: "Сообщество",
                onBack = onBack,
                actions = {
                    if (viewModel.canManage) {
                        IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, contentDescription = "Настройки") }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar.snackbar) },
    ) { padding ->
        GroupScreenBody(viewModel, snackbar, onCreatePost, onOpenUser, onOpenTopic, 1).invoke(padding, currentComposer, 0)
    }
    // Each dialog is composed only while its flag is true. Their remembered local state is
    // therefore dropped on close and starts fresh on the next opening.
    if (viewModel.isSaving.value) InviteFriendsDialog(viewModel, container, snackbar)
    if (viewModel.isBlocked.value) BlockUserDialog(viewModel)
}

/** Friends to invite, with checkboxes; "Пригласить" sends the invitations. */
@Composable
private fun InviteFriendsDialog(viewModel: GroupDetailViewModel, container: AppContainer, snackbar: SnackbarHelper) {
    // loading starts true and friends starts empty until loadUsers fills them. selected collects
    // the chosen user ids.
    val loading = remember { mutableStateOf(true) }
    val friends = remember { mutableStateOf<List<*>>(emptyList<UserCardDto>()) }
    val selected = remember { mutableStateOf<Set<Int>>(emptySet()) }
    val inviting = remember { mutableStateOf(false) }
    // Keyed on Unit, the friends load once per opening of the dialog, not on every recomposition.
    LaunchedEffect(Unit) { BlogRepoHolder().loadUsers(container, friends, loading) }
    // Confirm needs at least one selected friend and inviting to be false. The click sets inviting
    // and hands it, along with selected, an error sink and an InviteAction callback, to
    // InviteSelectedMembersCoroutine.
    AlertDialog(
        onDismissRequest = { viewModel.isSaving.value = false },
        title = { Text("Пригласить друзей") },
        text = { FriendPickerContent(loading, friends, selected, 0).invoke(currentComposer, 0) },
        confirmButton = {
            TextButton(
                onClick = {
                    inviting.value = true
                    viewModel.viewModelScope.launch(
                        block = InviteSelectedMembersCoroutine(
                            { e -> snackbar.showError(e) },
                            container,
                            viewModel.groupId,
                            { InviteAction(viewModel, snackbar, 0).invoke() },
                            selected,
                            inviting,
                        ),
                    )
                },
                enabled = selected.value.isNotEmpty() && !inviting.value,
            ) { Text("Пригласить") }
        },
        dismissButton = { TextButton(onClick = { viewModel.isSaving.value = false }) { Text("Отмена") } },
    )
}

/** Adds a user to the community's block list by id. */
@Composable
private fun BlockUserDialog(viewModel: GroupDetailViewModel) {
    val text = remember { mutableStateOf("") }
    // The field keeps only digits, so "12a3" becomes "123" and parses to 123. An empty field, or a
    // number too large for Int such as "99999999999", gives null.
    val userId = text.value.trim().toIntOrNull()
    // The confirm button is enabled only for a positive parsed id, so userId is non-null whenever
    // its click runs. The label comes from ContentLambda with that id.
    AlertDialog(
        onDismissRequest = { viewModel.isBlocked.value = false },
        title = { Text("Чёрный список") },
        text = {
            Column {
                TextInputField(
                    value = text.value,
                    onValueChange = { value -> text.value = value.filter { it.isDigit() } },
                    modifier = Modifier.fillMaxWidth(),
                    label = "ID пользователя",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = { viewModel.viewModelScope.launch(block = LoadPageCoroutine(userId!!, 0, viewModel, null)) },
                enabled = userId != null && userId > 0,
            ) { ContentLambda(userId, 2).invoke(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onClick = { viewModel.isBlocked.value = false }) { Text("Отмена") } },
    )
}
