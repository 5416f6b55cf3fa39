/*
 * Draws a full-width padded box with a centered CircularProgressIndicator as a lazy-list item. The
 * companion exposes two shared instances that differ only by kind.
 */
package app.ui.screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** Элемент списка с индикатором загрузки по центру. */
class PlaceholderItem(private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both branches build the same box, so LOADING and LOADING_OR_EMPTY look identical.
        // Changing the look of one kind means editing only its branch.
        when (kind) {
            0 -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.spacing),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
            else -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.spacing),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Kind 0 backs LOADING, while kind 1, like any other value, takes the else branch and backs
     * LOADING_OR_EMPTY.
     */
    companion object {
        val LOADING = PlaceholderItem(0)
        val LOADING_OR_EMPTY = PlaceholderItem(1)
    }
}
