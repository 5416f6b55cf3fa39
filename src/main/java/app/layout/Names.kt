/*
 * Exposes two foundation layout helpers as static members. One is the column measure policy, run
 * through runComposable with an explicit composer. The other is IME padding for a modifier. The
 * file-wide suppression lets it call library members directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.ui3.runComposable

// Renamed names of androidx.compose.foundation.layout (see /work/shared/names.tsv).

/** ColumnKt. */
object ColumnLayout {
    /**
     * The caller supplies the composer and changed mask, and the composable columnMeasurePolicy is
     * evaluated inside runComposable with them.
     */
    @JvmStatic fun measurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        runComposable(composer, changed) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** WindowInsetsPadding_androidKt. */
object ContentModifiers {
    /**
     * Adds imePadding at the end of base's chain, so content moves clear of the on-screen
     * keyboard.
     */
    @JvmStatic fun extend(base: Modifier): Modifier = base.imePadding()
}
