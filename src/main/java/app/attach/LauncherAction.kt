/*
 * Wraps a launcher holder as a no-argument function, so opening the picker can be passed as a
 * plain callback.
 */
package app.attach
import app.ui.*

import app.ui.CoroutineScopeHolder
import app.ui.launch

/** Opens the picker of [launcher] (a contract that takes no input); [kind] tells call sites apart. */
class LauncherAction(private val launcher: CoroutineScopeHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch()
    }
}
