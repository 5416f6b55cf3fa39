/*
 * Starts a load of the community list in the view model's scope. Kind 0 maps to LoadingFlagLambda
 * kind 1, and any other kind maps to kind 0.
 */
package app.group.ui
import androidx.lifecycle.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Buttons of the community list: [kind] 0 is pull-to-refresh, any other kind retries the load. */
class GroupListCallback(private val owner: GroupListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        owner.viewModelScope.launch(block = LoadingFlagLambda(if (kind == 0) 1 else 0, owner))
    }
}
