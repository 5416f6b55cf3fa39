package app.comments2

import kotlinx.coroutines.delay

suspend fun flushNote(vm: NoteEditorViewModel) {
    vm.flush()
}

suspend fun saveNoteDraft(vm: NoteEditorViewModel) {
    // Delays the write by 400 ms; if the coroutine is cancelled during the delay, nothing is
    // saved.
    delay(400)
    // Title and body are joined with the record separator character
    val serialized = if (vm.subject.value.isEmpty() && vm.body.value.trim().isEmpty()) {
        ""
    } else {
        "${vm.subject.value}\u001e${vm.body.value}"
    }
    vm.repository.getRealtimeStore().saveDraft(vm.cacheKey, serialized)
}
