/*
 * Holds two ready-made icon contents as composable lambdas, each with a content description from
 * string resources. Also declares the interface that reports whether a screen is loading.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirevo.app.R

/** Icon contents of the optional action button and the dismiss button of ChatComposeLambda case 0. */
internal object ChatButtonContents {
    val action: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, stringResource(R.string.cd_more))
    }
    val dismiss: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.cd_close))
    }
}

/** A screen state that reports whether a load is running (ChatComposeLambda case 0 hides its buttons then). */
interface ScreenState {
    /**
     * Returns true while a load runs, and the chat content checks it before showing these buttons.
     */
    fun isLoading(): Boolean
}
