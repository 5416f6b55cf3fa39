/*
 * Adapts one activity result contract class over three platform contracts chosen by an integer
 * kind, and holds shared statics: cached icons, a back handler and a tracing check. Every contract
 * call is forwarded to the contract picked at construction, with input and output erased to Any?.
 */
@file:Suppress("UNCHECKED_CAST")

package g

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tracing.Trace
import app.ui3.runComposable

// Renamed names (see /work/shared/names.tsv): the shrinker merged the activity result contracts
// of the app into one class chosen by a kind, and gave it static members of other classes.

/** The activity result contract of a kind: 0 CaptureVideo, 1 GetContent, 3 RequestPermission. */
class a_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Picked once at construction; kind 2 or any value outside 0, 1 and 3 throws
     * IllegalArgumentException, so no object is built.
     */
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        0 -> ActivityResultContracts.CaptureVideo()
        1 -> ActivityResultContracts.GetContent()
        3 -> ActivityResultContracts.RequestPermission()
        else -> throw IllegalArgumentException("contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    /**
     * The input is the Uri to write for kind 0, the MIME type string for kind 1, and the
     * permission name for kind 3.
     */
    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    /**
     * The result is a Boolean for kinds 0 and 3 and a nullable Uri for kind 1.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    /**
     * Non-null only when the contract can answer without starting an activity, such as when a
     * permission is already granted.
     */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    companion object {
        /** Cached icons (material icons' lazily built ImageVectors). */
        @JvmField var h: ImageVector? = null
        @JvmField var d_3: ImageVector? = null

        /** BackHandler(enabled, onBack). */
        @JvmStatic fun a(enabled: Boolean, onBack: (() -> Any?)?, composer: Composer, changed: Int) =
            runComposable(composer, changed) { BackHandler(enabled) { onBack?.invoke() } }

        /** androidx.tracing.Trace.isEnabled(). */
        @JvmStatic fun I(): Boolean = Trace.isEnabled()
    }
}
