/*
 * Kind 0 marks the chat read and hands onRead to markRead. Any other kind first sets sending to
 * true, then runs onRead in a coroutine on the view model scope.
 */
package app.chat
import androidx.lifecycle.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReadAllAction(private val kind: Int, private val vm: ChatViewModel, private val onRead: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            vm.markRead(onRead)
        } else {
            val notify = onRead
            vm.setSending(true)
            vm.viewModelScope.launch {
                notify()
            }
        }
    }
}
