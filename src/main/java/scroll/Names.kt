package scroll
import modifier.*
import androidx.compose.foundation.*

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

// Readable renamed names of androidx.compose.foundation (see /work/shared/names.tsv).

/** ScrollKt. */
object ScrollModifiers {
    /** verticalScroll(state) with the other parameters defaulted. */
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
