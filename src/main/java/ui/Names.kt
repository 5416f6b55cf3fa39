/*
 * Readable aliases and holders for Modifier and Alignment constants, and a way to expand composed
 * modifiers with a given composer.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier as RealModifier

// Readable renamed names of androidx.compose.ui (Modifier, Alignment, ComposedModifier).

typealias Alignment = androidx.compose.ui.Alignment
typealias Modifier = androidx.compose.ui.Modifier

/** Alignment.Companion. */
object Alignments {
    /**
     * Start follows the layout direction: left in LTR, right in RTL.
     */
    @JvmField val defaultHorizontal: RealAlignment.Horizontal = RealAlignment.Start
    @JvmField val centerVertically: RealAlignment.Vertical = RealAlignment.CenterVertically
}

/** Modifier.Companion (the empty modifier). */
object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}

/** Modifier.Companion ($$INSTANCE). */
object ModifierCompanion {
    @JvmField val INSTANCE: RealModifier.Companion = RealModifier
}

/** ComposedModifierKt.materializeModifier. */
object ModifierMaterializer {
    /**
     * Replaces each composed element with the modifier its factory builds in this composer.
     * ModifierMaterializer and ComposedModifiers both do this the same way.
     */
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** ComposedModifierKt.materializeModifier. */
object ComposedModifiers {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
