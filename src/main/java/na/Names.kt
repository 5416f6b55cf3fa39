package na

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui3.runComposable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** R8-merged static holder: icon getters and caches, ProduceKt.awaitClose, rememberLauncherForActivityResult. */
object a_2 {
    /** The cache of the Close icon, filled by the code that builds it. */
    @JvmField var g_3: ImageVector? = null

    /** The caches of the AutoMirrored ArrowBack and Outlined Visibility icons, filled by the code that builds them. */
    @JvmField var f: ImageVector? = null
    @JvmField var j_2: ImageVector? = null

    /** Icons.Filled.MoreVert. */
    @JvmStatic fun H(): ImageVector = Icons.Filled.MoreVert

    /** ProducerScope.awaitClose(onClose), called from a compiled state machine with its continuation. */
    @JvmStatic fun x(producer: ProducerScope<*>, onClose: () -> Unit, cont: Continuation<Any?>): Any? =
        suspend { producer.awaitClose(onClose) }.startCoroutineUninterceptedOrReturn(cont)

    @JvmStatic fun <I, O> V(contract: ActivityResultContract<I, O>, onResult: Function1<O, Any?>, composer: Composer): ManagedActivityResultLauncher<I, O> =
        runComposable(composer, 0) { rememberLauncherForActivityResult(contract) { onResult(it) } }
}
