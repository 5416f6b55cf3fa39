/*
 * Lets Java callers use Compose UI modifiers, alignments and modifier nodes under short names,
 * with visibility checks suppressed so that internal node fields can be read. Extension properties
 * read a node's chain links and kind bits, b_2 keeps common alignments, and a_2 builds and expands
 * composed modifiers inside a running composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package i1
import modifier.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

// Renamed names of androidx.compose.ui (Modifier, Alignment, ComposedModifier).

typealias q_2 = Modifier
typealias d_2 = Alignment
typealias p_2 = Modifier.Node

/**
 * Order matters here: the receiver's elements come first and those of other follow, so a.h(b)
 * applies a before b.
 */
fun Modifier.h(other: Modifier): Modifier = then(other)

// Modifier.Node fields.
val Modifier.Node.c: Modifier.Node get() = node
val Modifier.Node.w: Boolean get() = isAttached
val Modifier.Node.m: Int get() = kindSet
/**
 * Unlike m, which holds only this node's own kind bits, this value gathers the bits of this node
 * and of the nodes after it in the chain, so a single check covers all of them.
 */
val Modifier.Node.n: Int get() = aggregateChildKindSet
val Modifier.Node.o: Modifier.Node? get() = parent
val Modifier.Node.p: Modifier.Node? get() = child

/** Modifier.Companion; `n_2.a` is the companion itself. */
typealias n_2 = Modifier.Companion
/**
 * Returning the receiver lets Java code reach the plain Modifier value as n_2.a, which serves as
 * the starting point for chains built with h.
 */
val Modifier.Companion.a: Modifier.Companion get() = this

/** Alignment.Companion. */
object b_2 {
    @JvmField val c: Alignment = Alignment.TopStart
    @JvmField val m: Alignment = Alignment.TopEnd
    @JvmField val o: Alignment = Alignment.Center
    @JvmField val t: Alignment.Vertical = Alignment.Top
    @JvmField val u: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val w: Alignment.Horizontal = Alignment.Start
    @JvmField val x: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** ComposedModifierKt. */
object a_2 {
    /** composed(factory); the factory is a composable `Modifier.() -> Modifier` in compiled form. */
    @JvmStatic fun a(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Any?>): Modifier =
        modifier.composed { factory(this, androidx.compose.runtime.currentComposer, 0) as Modifier }

    /**
     * Replaces each composed element of the modifier with what its factory produces in this
     * composer, so this call must run during composition.
     */
    @JvmStatic fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
