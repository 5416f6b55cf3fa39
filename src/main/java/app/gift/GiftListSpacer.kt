/*
 * A shared composable object draws a padded 24 dp circular progress indicator as an item of a lazy
 * list.
 */
package app.gift
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ListItemPadding

/**
 * Small progress indicator shown as an item of a lazy list.
 */
class GiftListSpacer private constructor() {
    companion object {
        @JvmField
        val INSTANCE: GiftListSpacer = GiftListSpacer()
    }

    @Composable
    @Suppress("FunctionName")
    operator fun invoke(scope: LazyItemScope) {
        CircularProgressIndicator(
            modifier = Modifier.padding(ListItemPadding).size(24.dp),
        )
    }
}
