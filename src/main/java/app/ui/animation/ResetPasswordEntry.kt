package t
import app.ui.*

import androidx.compose.runtime.Composer
import app.di.AppContainer
import app.ui.animation.UiHelpers

// (Package t, the name the navigation graph calls; kept beside UiHelpers.PasswordScreen, the
// screen it opens, which builds only with this folder.)

/** The new-password screen as the navigation graph calls it. */
object k0_2 {

    /**
     * Route "reset_password?user&code" (the link from the reset mail): UiHelpers.PasswordScreen for
     * account [user] with the mailed [code]; [onDone] after the new password is saved, [onBack]
     * to leave.
     */
    @JvmStatic
    fun d(container: AppContainer, user: String, code: String, onDone: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
        UiHelpers.PasswordScreen(container, user, code, onDone, onBack, composer, changed)
}
