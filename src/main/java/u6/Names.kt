/*
 * Forwarders over Compose Navigation. They prepare an entry for its transition, pop an entry from
 * either navigator, and build a composable destination from a route and an untyped content
 * function. The content cast is unchecked, so a function object of the wrong shape fails only when
 * the destination composes.
 */
@file:Suppress("UNCHECKED_CAST")

package u6
import androidx.compose.animation.*

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.DialogNavigator

// Renamed names of androidx.navigation.compose (see /work/shared/names.tsv).

typealias i_2 = ComposeNavigator
typealias m_2 = DialogNavigator

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

fun ComposeNavigator.g(entry: NavBackStackEntry) = prepareForTransition(entry)
/**
 * The entry is required despite the nullable type: a null throws NullPointerException here, before
 * the navigator is reached.
 */
fun ComposeNavigator.e(entry: NavBackStackEntry?, savedState: Boolean) = popBackStack(entry!!, savedState)
/**
 * savedState true asks the navigator to keep the popped entry's state for a later restore.
 */
fun DialogNavigator.e(entry: NavBackStackEntry?, savedState: Boolean) = popBackStack(entry!!, savedState)

/** ComposeNavigatorDestinationBuilder(navigator, route, content). */
fun j(navigator: ComposeNavigator, route: String, content: Function4<*, *, *, *, *>) =
    ComposeNavigatorDestinationBuilder(
        navigator, route, content.cast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
    )

/** ComposeNavigatorDestinationBuilder.build(). */
fun ComposeNavigatorDestinationBuilder.a(): ComposeNavigator.Destination = build()
