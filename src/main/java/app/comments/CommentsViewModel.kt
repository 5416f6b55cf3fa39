/*
 * Holds a submitting flag for its callers.
 */
package app.comments

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.di.AppContainer

/**
 * The view model that ViewModelFactory kind 8 creates and ShopActionDispatcher kind 10 submits.
 * No screen asks for kind 8 and the first commit holds none of its body, so it keeps only the
 * submitting flag that those callers set; [submit] ends the submission.
 */
class CommentsViewModel(val container: AppContainer) : ViewModel() {
    val isSubmitting = mutableStateOf(false)

    fun setSubmitting(value: Boolean) {
        isSubmitting.value = value
    }

    suspend fun submit() {
        // Only clears the flag; nothing is sent, so a flag raised by a caller is down once this
        // returns.
        setSubmitting(false)
    }
}
