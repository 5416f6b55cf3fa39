/*
 * A function object that recomposes the password screen. It keeps the arguments of the first call
 * and, when the runtime invokes it with a composer, calls PasswordScreen again with them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accounts
import app.ui.*

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.animation.UiHelpers
import models.DataSource

// (Package accounts; kept beside UiHelpers.PasswordScreen, whose restart it is.)

/** Recomposes UiHelpers.PasswordScreen with the arguments it was first called with. */
class PasswordRestart(
    private val dataSource: DataSource?,
    private val accountName: String,
    private val accountKey: String?,
    private val onDone: () -> Any?,
    private val onBack: () -> Any?,
    private val changedFlags: Int,
    private val selector: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit of the stored flags marks the call as forced, as Compose restart
        // lambdas do. updateChangedFlags then adjusts the flags for the restarted call.
        UiHelpers.PasswordScreen(dataSource, accountName, accountKey, onDone, onBack, composer, updateChangedFlags(changedFlags or 1))
    }
}
