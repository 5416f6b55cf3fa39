/*
 * Clears the finish flag, notice, error text and pending state, then stores the int and file as
 * the pending upload pair.
 */
package app.chat

import androidx.compose.runtime.MutableState
import java.io.File

class FileImportCoroutine(private val vm: ChatViewModel, private val finish: MutableState<Boolean>) {
    suspend operator fun invoke(picN: File, picFun: Int) {
        finish.value = false
        vm.setNotice(null)
        vm.setErrorText(null)
        vm.resetPending()
        vm.pendingUpload.value = picFun to picN
    }
}
