/*
 * Remembers a tracked composable lambda under the given key in the caller's composition, for Java
 * callers.
 */
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ui3.runComposable

/** ComposableLambdaKt. */
object ComposableLambdas {
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        runComposable(composer, 0) { rememberComposableLambda(key, true, block) }
}
