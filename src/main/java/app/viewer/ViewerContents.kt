package app.viewer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.brirevo.app.R

/** Shared content lambdas of the full-screen image viewer. */
object ViewerContents {
    /** The close button's icon, white over the dimmed backdrop. */
    val close: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.cd_close), tint = Color.White)
    }
}
