/*
 * Supplies a horizontal divider at the theme's divider thickness as a function object that takes a
 * composer and change flags.
 */
package app.auth

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import app.theme.Dimens
import app.ui3.runComposable

/** A list's dividing line as a composable body (ComposableLambdas.fallbackLambda). */
object DividerItemContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        HorizontalDivider(thickness = Dimens.dividerThickness)
    }
}
