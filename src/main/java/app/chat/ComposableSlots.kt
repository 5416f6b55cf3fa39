/*
 * Holds fixed composable lambdas that screens pass as slot content. Three of them centre a
 * progress spinner across the full width of a lazy list item, and one supplies the text label for
 * a row-scoped button. Each lambda is created once as a val, so every use shares the same
 * instance.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

// Общие Composable-лямбды экранов чата.
object ComposableSlots {
    /**
     * This is the compact variant: a 20 dp spinner with a 2 dp stroke and themed padding, against
     * the 16 dp padding and default spinner size used below.
     */
    val SMALL_LOADING_ITEM: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(Dimens.spacing),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        }
    }

    val DELETE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Удалить")
    }

    /**
     * LOADING_ITEM and LOADING_MORE_ITEM build identical content, so either one can be used where
     * a full-size spinner row is needed.
     */
    val LOADING_ITEM: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    val LOADING_MORE_ITEM: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
