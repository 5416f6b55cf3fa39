/*
 * Runs one profile-screen action picked by action. Values 0, 1 and 2 launch coroutines in the view
 * model's scope, and 3 clears page. Any other value returns whether the profile is not hidden, and
 * every other branch returns Unit.
 */
package app.profile
import androidx.lifecycle.*

import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ProfileDto
import kotlinx.coroutines.launch

/** Действие на профилния екран, избрано по [action]. */
class ViewModelAction(
    private val container: ProfileViewModel2,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                container.viewModelScope.launch(block = BlogListLoadCoroutine(1, container))
                return Unit
            }
            1 -> {
                // updating is set before the launch, so it is already true when invoke returns.
                container.updating = true
                container.viewModelScope.launch(block = ProfileRefreshLoop(container, 3))
                return Unit
            }
            2 -> {
                // A null profile also counts as not self, so in that case the refresh is launched.
                val data: ProfileDto? = container.profile
                // Собственият профил не се опреснява.
                if (data?.isSelf != true) {
                    container.viewModelScope.launch(block = ProfileRefreshLoop(container, 4))
                }
                return Unit
            }
            3 -> {
                container.page = null
                return Unit
            }
            else -> return !container.isProfileHidden()
        }
    }
}
