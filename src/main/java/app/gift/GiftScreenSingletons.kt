/*
 * A composable lambda for the gift grid's sending spinner, created once and exposed as a JvmField
 * so every use shares the same instance. It ignores its first argument and draws through
 * runComposable.
 */
package app.gift
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui3.runComposable

/** Fixed slot contents of the gift shop grid. */
object GiftScreenSingletons {
    /** Full-line grid item while a gift is being sent: a small spinner. */
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1946126245, false) { _: Any?, composer: Composer, changed: Int ->
        runComposable(composer, changed) {
            // The box fills the cell's width and centres the spinner, so in a full-line item the
            // spinner sits in the middle of the row.
            Box(Modifier.fillMaxWidth().padding(Dimens.contentPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
