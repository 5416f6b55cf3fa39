/*
 * Exposes two footer rows for lazy lists, both rendered by the same private body: a progress
 * indicator centered across the full width.
 */
package app.ui.screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** The loading rows shown below the last loaded entry of the user and profile lists. */
object ScreenComposables {
    val userListLoadingItem: @Composable LazyItemScope.() -> Unit = { LoadingRow() }

    val profileListLoadingItem: @Composable LazyItemScope.() -> Unit = { LoadingRow() }

    @Composable
    private fun LoadingRow() {
        // Full width with Dimens.spacingMedium padding on every side centers the spinner in its
        // own row below the entries.
        Box(Modifier.fillMaxWidth().padding(Dimens.spacingMedium), contentAlignment = Alignment.Center) {
            // The indicator's size is fixed to Dimens.progressIndicatorSize rather than its
            // default size.
            CircularProgressIndicator(Modifier.size(Dimens.progressIndicatorSize))
        }
    }
}
