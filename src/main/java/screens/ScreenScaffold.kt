/*
 * Provides one static composable that lays out simple form screens. It builds a Scaffold whose top
 * bar carries the title, an optional subtitle and the back action. Below the bar sits a padded,
 * vertically scrolling column that runs the caller's content lambda.
 */
package screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui3.AppTopBar
import app.ui3.runComposable

/** The scaffold of a simple form screen, as compiled-form callers (UiHelpers.PasswordScreen) call it. */
object ScreenScaffold {

    /**
     * A top bar with [title], [subtitle] and a back arrow ([onBack]) over a scrolling column that
     * holds [content]. Bit 2 of [default] leaves the subtitle out.
     */
    @JvmStatic
    fun screen(
        title: String,
        onBack: () -> Any?,
        subtitle: String?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runComposable(composer, changed) {
        // Example: default = 4 gives 4 and 4 = 4, so the subtitle is dropped even when one was
        // passed. default = 3 gives 0, so the subtitle is kept. Whatever onBack returns is
        // discarded by the wrapping lambda.
        Scaffold(topBar = { AppTopBar(title, { onBack() }, subtitle = if (default and 4 != 0) null else subtitle) }) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            ) {
                // The ColumnScope is passed as the receiver so the content can use column
                // modifiers. The change flags passed to it are 0.
                content.invoke(this, currentComposer, 0)
            }
        }
    }
}
