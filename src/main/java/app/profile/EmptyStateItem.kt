package app.profile
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.runComposable
import com.brirevo.app.R

/** Fixed slot contents of the profile screen. */
object EmptyStateItem {
    /** Text of the profile menu's report item. */
    @JvmField
    val menuItemLabel: ComposableLambda = composableLambdaInstance(-1420151522, false) { composer: Composer, changed: Int ->
        runComposable(composer, changed) { Text(stringResource(R.string.comment_report)) }
    }

    /** The spinner shown while the profile loads. */
    @JvmField
    val FIRST: @Composable () -> Unit = { CircularProgressIndicator() }

    /** The small spinner under the list while the next page loads. */
    @JvmField
    val SECOND: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) }
}
