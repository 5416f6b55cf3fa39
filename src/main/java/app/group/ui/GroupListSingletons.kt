/*
 * Holds ComposableLambda instances that capture no state. Each is created once and shared across
 * compositions, so the slot arguments stay equal between recompositions. Each has a fixed key and
 * is not tracked. The footer takes one argument, which it ignores; the search icon takes none.
 */
package app.group.ui
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui3.runComposable

/** Fixed slot contents of the community list. */
object GroupListSingletons {
    /** Last list item while the next page loads: a small spinner. */
    @JvmField
    val footerItem: ComposableLambda = composableLambdaInstance(-1327416420, false) { _: Any?, composer: Composer, changed: Int ->
        runComposable(composer, changed) {
            // Dimens.contentPadding on every side keeps the spinner clear of the last loaded row.
            Box(Modifier.fillMaxWidth().padding(Dimens.contentPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Holds the search field's leading icon, shared the same way. Its content description is null, so
 * accessibility services skip the icon.
 */
object CommunityScreenSingletons {
    /** Leading icon of the search field. */
    @JvmField
    val searchFieldContent: ComposableLambda = composableLambdaInstance(1590447427, false) { composer: Composer, changed: Int ->
        runComposable(composer, changed) { Icon(Icons.Filled.Search, contentDescription = null) }
    }
}
