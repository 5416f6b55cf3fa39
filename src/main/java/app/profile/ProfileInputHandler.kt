/*
 * Routes incoming text by variant: variant 0 stores it as the query and restarts the refresh
 * coroutine in viewModelScope, and any other variant queues it as an offline comment for the
 * current profile.
 */
package app.profile
import androidx.lifecycle.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileInputHandler(val viewModel: ProfileViewModel2, val variant: Int) : (String) -> Any? {

    override fun invoke(data: String): Any? {
        return when(variant) {
            0x00 -> {
                viewModel.query.value = data
                // Cancelling before relaunching means the previously tracked refresh job stops
                // when the query changes.
                viewModel.job?.cancel()
                viewModel.job = viewModel.viewModelScope.launch(
                    block = ProfileRefreshLoop(viewModel = viewModel, variant = 2)
                )
                Unit
            }
            else -> {
                viewModel.repository.getOfflineQueue().enqueueProfileComment(viewModel.profileId, data)
            }
        }
    }
}
