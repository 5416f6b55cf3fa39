/*
 * Copies chosen files and avatar images into local storage and updates view model state. Also
 * holds a tab-based enable flag and a player check. Copy errors become notice or message text
 * instead of propagating.
 */
package app.chat
import t6.*
import g1.*
import androidx.lifecycle.*
import u6.*
import i3.*

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.comments2.CommentComposerViewModel
import app.data.repo.ImRemoteSource
import app.files.UriFileHelper
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun ConvoViewModel.onFileChosen(
    file: File,
    isSending: MutableState<Boolean>,
) {
    // Earlier status is cleared first, so only the newly chosen file is left pending.
    isSending.value = false
    setErrorText(null)
    setNotice(null)
    resetPending()
    pendingFile.value = file
}

internal suspend fun ConvoViewModel.copyPickedFile(
    context: Context,
    uri: Uri,
) {
    try {
        val source = UriFileHelper.copyToOutbox(context, uri)
        // Status flags change only after the copy succeeds. The next step runs in a new
        // viewModelScope coroutine, so this function returns without waiting for it.
        setSending(true)
        setNotice(null)
        setErrorText(null)
        viewModelScope.launch { copyToOutbox(source) }
    } catch (e: Exception) {
        setNotice(e.message)
    }
}

private suspend fun ProfileViewModel.pickAvatar(
    context: Context,
    uri: Uri,
) {
    // uploadingAvatar is reset in finally, so it returns to false whether the copy succeeds or
    // throws.
    uploadingAvatar.value = true
    errorMessage.value = null
    try {
        // The previous avatar copy is removed before the new one is made
        avatarFile.value?.delete()
        val file = UriFileHelper.copyToOutbox(context, uri)
        avatarFile.value = file
        photoUrl.value = avatarFile.value!!.toURI().toString()
        isAvatarDirty.value = true
    } catch (error: Exception) {
        errorMessage.value = error.message
        snackbarMessage.value = error.message
    } finally {
        uploadingAvatar.value = false
    }
}
private suspend fun CommentComposerViewModel.refreshEnabled(selectedTab: MutableIntState, local: ProfileViewModel2) {
    val enabled = when {
        // Enabled only on tab index 1 and only while the local profile is not hidden; every other
        // tab disables.
        selectedTab.intValue == 1 -> !local.isProfileHidden()
        else -> false
    }
    isEnabled = enabled
}

suspend fun applyPlayerState(
    player: ExoPlayer?,
    isPlaying: MutableState<Boolean>,
    isMuted: MutableState<Boolean>,
) {
    // Acts on the player only when it is playing and not muted; the safe calls skip a null player.
    if (!isMuted.value && isPlaying.value) {
        (player as i3.o_2?)?.p()
    }
}
