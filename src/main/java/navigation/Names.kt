package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph

// Renamed names of androidx.navigation.

typealias Destination = NavDestination
typealias DestinationGraph = NavGraph
typealias NavControllerRef = NavController
typealias NavEntry = androidx.navigation.NavBackStackEntry
typealias NavOptionsSpec = androidx.navigation.NavOptionsBuilder
typealias PopUpSpec = androidx.navigation.PopUpToBuilder

fun NavController.currentDestination(): NavDestination? = currentDestination
fun NavController.graph(): NavGraph = graph

/** NavDestination.Companion.hierarchy. */
object Hierarchies {
    @JvmStatic fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

/** The step of NavGraph.findStartDestination(): a graph's start node, or null past a leaf. */
object StartLookup {
    @JvmField val startOf: (NavDestination) -> NavDestination? = { (it as? NavGraph)?.findNode(it.startDestinationId) }
}
