package viewmodel

import androidx.navigation.NavBackStackEntry

// Readable renamed names (see /work/shared/names.tsv).

/** NavBackStackEntry (misnamed: the cast target of LocalOwnersProvider's receiver). */
typealias ScreenViewModel = NavBackStackEntry
