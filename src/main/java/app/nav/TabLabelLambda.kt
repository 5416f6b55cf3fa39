/*
 * Fits a tab badge into the three-argument slot type (BoxScope, Composer, Int) by holding the
 * count and kind.
 */
package app.nav
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.ui3.runComposable

/** The badge slot of a bottom-bar tab (ScreenContent2): the count drawn by [BadgeContent]. */
class TabLabelLambda(private val badgeCount: Int, private val kind: Int) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * Each invoke builds BadgeContent from the captured count and applies it to the given scope.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { BadgeContent(badgeCount, kind)(scope) }
}
