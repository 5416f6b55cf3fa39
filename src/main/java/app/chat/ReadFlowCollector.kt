/*
 * Each time the flow emits a number whose int value equals picFun, launches onRead in a new
 * view-model-scope coroutine. Other numbers are ignored, and a value that is not a number fails
 * the cast.
 */
package app.chat
import androidx.lifecycle.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ReadFlowCollector(private val picFun: Int, private val vm: ChatViewModel, private val onRead: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as Number).toInt() == picFun) {
            val notify = onRead
            vm.viewModelScope.launch {
                notify()
            }
        }
    }
}
