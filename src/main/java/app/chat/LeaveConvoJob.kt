/*
 * Leaves or deletes the current peer's conversation through the post store, calls the given
 * callback only on success, and shows the error otherwise.
 */
package app.chat

suspend fun ChatViewModel.leaveConvo(
    onLeft: () -> Unit,
) {
    runCatching { appContainer.getPostStore().leave(peerId) }
        .onSuccess { onLeft() }
        .onFailure { e -> showError(e) }
}

suspend fun ChatViewModel.deleteConvo(
    onDeleted: () -> Unit,
) {
    runCatching { appContainer.getPostStore().deleteConvo(peerId) }
        .onSuccess { onDeleted() }
        .onFailure { e -> showError(e) }
}
