/*
 * Routes one edited value into CreatePostViewModel, and `kind` decides where it goes: 0 sets the
 * title, 2 sets the description, 1 changes the step, and any other kind passes the value to
 * setError. The title and description paths replace `updateJob` with a new ViewModelCoroutine
 * launch after storing the text.
 */
package app.group.ui
import androidx.lifecycle.*
import qd.*
import w0.*

import app.coroutines.ViewModelCoroutine

class FieldChangeHandler(
    val viewModel: CreatePostViewModel,
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * `value` is cast to String for kinds 0, 2 and the fallback, and to Int for kind 1, so a value
     * of the wrong type throws ClassCastException before the view model is touched.
     */
    override fun invoke(value: Any) {
        val vm = viewModel
        when (kind) {
            0 -> {
                val s = value as String
                vm.title.value = s
                // Restart the pending update job for the new text
                vm.updateJob?.a(null)
                vm.updateJob = qd.z_2.p(androidx.lifecycle.u0_2.k(vm), null, ViewModelCoroutine(vm, null, 3), 3)
            }
            1 -> {
                val target = value as Int
                // Nothing happens when the target equals the current step. For example, if
                // `step.k()` is 2 and 2 arrives, clearPending is not called. Otherwise pending
                // state is cleared before the new step is stored.
                if (vm.step.k() != target) {
                    vm.clearPending()
                    vm.step.l(target)
                }
            }
            2 -> {
                val s = value as String
                vm.description.value = s
                // Restart the pending update job for the new text
                vm.updateJob?.a(null)
                vm.updateJob = qd.z_2.p(androidx.lifecycle.u0_2.k(vm), null, ViewModelCoroutine(vm, null, 3), 3)
            }
            else -> {
                val s = value as String
                vm.setError(s)
            }
        }
    }
}
