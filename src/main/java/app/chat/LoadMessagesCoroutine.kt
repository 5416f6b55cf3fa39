/*
 * Runs onRead in a new coroutine on the chat view model's scope, so invoke returns without waiting
 * for it.
 */
package app.chat
import androidx.lifecycle.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadMessagesCoroutine(private val vm: ChatViewModel, private val onRead: () -> Unit) {
    suspend operator fun invoke() {
        val notify = onRead
        vm.viewModelScope.launch {
            notify()
        }
    }
}
