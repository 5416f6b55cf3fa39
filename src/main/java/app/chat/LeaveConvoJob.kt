package app.chat

private suspend fun ConvoViewModel.leaveConvo(
    onLeft: () -> Unit,
) {
    // Any failure, including an exception from the call, goes to showError instead of propagating.
    runCatching { repo.api().leave(convoId) }
        .onSuccess { onLeft() }
        .onFailure { e -> showError(e) }
}

private suspend fun ConvoViewModel.deleteConvo(
    onDeleted: () -> Unit,
) {
    runCatching { repo.api().delete(convoId) }
        .onSuccess { onDeleted() }
        .onFailure { e -> showError(e) }
}
