/*
 * Renders a settings row for Java callers, with an optional trailing composable, inside the
 * caller's composition.
 */
package items

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui3.runComposable
import app.widgets.textButton

/** A settings entry (app.widgets.textButton) in compiled form, restarted from app/settings/ComposableCallback.java. */
object SettingsItem {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(title: String, onClick: () -> Any?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, changed1: Int) =
        runComposable(composer, changed) {
            // When trailing is given, it is wrapped and called with the current composer and a
            // changed value of 0; changed1 is never read.
            textButton(title, { onClick() }, trailing?.let { t -> { (t as (Composer, Int) -> Any?)(currentComposer, 0) } })
        }
}
