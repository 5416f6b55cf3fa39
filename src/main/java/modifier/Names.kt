/*
 * Exposes Compose UI modifier and alignment values as static fields.
 */
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Renamed names of androidx.compose.ui (Modifier, Alignment).

typealias ModifierChain = Modifier

/** Alignment.Companion defaults of Column and Box. */
object Alignments {
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
}

/** ComposedModifierKt.materializeModifier(composer, modifier). */
object Materializer {
    /**
     * Expands any composed elements of the modifier against the given composer, so it must run
     * during composition.
     */
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Modifier.Companion. */
object ModifierRoot {
    /**
     * Holds the empty Modifier companion, the usual start of a modifier chain.
     */
    @JvmField val empty: Modifier = Modifier
}
