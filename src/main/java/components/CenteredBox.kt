/*
 * A single composable that centres any content in a padded, full-width box.
 */
package components
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** A full-width row with [content] centred in it, padded like the other list rows. */
@Composable
fun CenteredBox(content: @Composable () -> Unit) {
    // The padding comes from Dimens.contentPadding, shared with the other rows. Only the width is
    // fixed, so the height follows the content plus padding.
    Box(Modifier.fillMaxWidth().padding(Dimens.contentPadding), contentAlignment = Alignment.Center) {
        content()
    }
}
