/*
 * Gives one- and two-letter names to navigation types and members, for navigating, reading
 * back-stack entries, building NavOptions and NavArguments, and looking up navigators. Two
 * NavOptionsBuilder flags cannot be set directly, so e and f write through popUpTo and rebuild
 * NavOptions to read back the other flag. b_2.r is the step that walks nested graphs down to their
 * start destination.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package t6

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavigatorState
import androidx.navigation.PopUpToBuilder

// Renamed names of androidx.navigation (see /work/shared/names.tsv).

typealias b0_2 = NavController
typealias l_2 = NavBackStackEntry
typealias w_2 = NavDestination
typealias y_2 = NavGraph
typealias z_2 = NavGraphBuilder
typealias e0_2 = NavOptionsBuilder
typealias q0 = PopUpToBuilder
typealias h_2 = NavArgumentBuilder
typealias e_2 = NamedNavArgument
typealias g_2 = NavArgument
typealias n_2 = NavigatorState

// NavController
fun NavController.m(route: String) = navigate(route)
/**
 * k applies builder to the NavOptionsBuilder, for example popUpTo or launchSingleTop, before
 * navigating.
 */
fun NavController.k(route: String, builder: (NavOptionsBuilder) -> Unit) = navigate(route, builder)
/**
 * n returns false when nothing could be popped.
 */
fun NavController.n(): Boolean = popBackStack()
/**
 * g throws when no graph has been set on the controller.
 */
fun NavController.g(): NavGraph = graph

/** navigate$default(controller, route, navOptions, navigatorExtras, mask): mask bits 1 and 2 = defaults (null). */
fun NavController.Companion.m(controller: NavController, route: String, navOptions: NavOptions?, mask: Int) =
    controller.navigate(route, if (mask and 2 != 0) null else navOptions)

// NavBackStackEntry, NavDestination
val NavBackStackEntry.l: NavDestination get() = destination
/**
 * d may return null when the entry carries no arguments bundle.
 */
fun NavBackStackEntry.d(): Bundle? = arguments
/**
 * p is the numeric destination id, the value that d and popUpTo take.
 */
val NavDestination.p: Int get() = id

/** The static read of NavGraph.Companion left over from a findStartDestination call. */
val NavGraph.Companion.x: NavGraph.Companion get() = this

/** NavGraph.findStartDestination's `next` step: a graph goes on to its start destination. */
object b_2 {
    /**
     * For a plain destination it returns null, which ends a generateSequence walk; for a graph it
     * returns the start node. Example: root graph, then a nested graph, then its first screen,
     * then null.
     */
    @JvmField val r: (NavDestination) -> NavDestination? =
        { (it as? NavGraph)?.findNode(it.startDestinationId) }
}

// NavOptionsBuilder: b launchSingleTop, c restoreState, d popUpToId, e inclusive, f saveState
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }
var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) { restoreState = value }
/**
 * d writes popUpToId through a setter that is not public, which the file's INVISIBLE_SETTER
 * suppression permits.
 */
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) { popUpToId = value }
/** NavOptionsBuilder.inclusive is private: set through popUpTo, keeping the saveState set so far. */
var NavOptionsBuilder.e: Boolean
    get() = build().isPopUpToInclusive()
    set(value) {
        // popUpTo sets both flags from a fresh PopUpToBuilder whose saveState defaults to false,
        // so the current saveState is read back first. Example: with saveState true, e = true sets
        // inclusive and keeps saveState true.
        val saveState = build().shouldPopUpToSaveState()
        popUpTo(popUpToId) { inclusive = value; this.saveState = saveState }
    }
/** NavOptionsBuilder.saveState is private: set through popUpTo, keeping the inclusive set so far. */
var NavOptionsBuilder.f: Boolean
    get() = build().shouldPopUpToSaveState()
    set(value) {
        // Mirror of e: inclusive is read back first so that setting saveState keeps it.
        val inclusive = build().isPopUpToInclusive()
        popUpTo(popUpToId) { this.inclusive = inclusive; saveState = value }
    }
/**
 * a hands the PopUpToBuilder to a plain function and ignores its return value.
 */
fun NavOptionsBuilder.a(id: Int, popUpToBuilder: (PopUpToBuilder) -> Any?) = popUpTo(id) { popUpToBuilder(this) }

// PopUpToBuilder: a inclusive, b saveState
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }
var PopUpToBuilder.b: Boolean
    get() = saveState
    set(value) { saveState = value }

/**
 * NavArgumentBuilder: `a` is its NavArgument.Builder, whose type `c` NavArgumentBuilder.type sets;
 * a(value) is defaultValue.
 */
val NavArgumentBuilder.a: NavArgumentBuilder get() = this
/**
 * c sets the NavType that the argument is parsed with.
 */
var NavArgumentBuilder.c: NavType<*>
    get() = type
    set(value) { type = value }
/**
 * Sets the value the argument takes when the route leaves it out.
 */
fun NavArgumentBuilder.a(value: Any?) { defaultValue = value }

/** NavType. */
object m0_2 {
    @JvmField val a: NavType<Int> = NavType.IntType
    /**
     * StringType is nullable, so a string argument may arrive as null.
     */
    @JvmField val i: NavType<String?> = NavType.StringType
}

// NamedNavArgument: a name, b argument
val NamedNavArgument.a: String get() = name
val NamedNavArgument.b: NavArgument get() = argument

// NavGraphBuilder: f provider, h its destinations (added through addDestination)
val NavGraphBuilder.f: NavigatorProvider get() = provider
val NavGraphBuilder.h: NavGraphBuilder get() = this
/**
 * add registers the destination in the graph being built.
 */
fun NavGraphBuilder.add(destination: NavDestination) = addDestination(destination)

/** NavigatorProvider.Companion. */
object f_2 {
    // Returns the name from the class's Navigator.Name annotation; the lookup throws when the
    // class has none.
    @JvmStatic fun d(navigatorClass: Class<out Navigator<*>>): String =
        NavigatorProvider.getNameForNavigator(navigatorClass)
}

/** NavigatorState.markTransitionComplete. */
fun NavigatorState.d(entry: NavBackStackEntry?) = markTransitionComplete(entry!!)

/** NavigatorProvider.getNavigator(name). */
fun NavigatorProvider.b(name: String): Navigator<*> = getNavigator<Navigator<*>>(name)
