/*
 * Offers several static entry points that each remember a tracked composable lambda under the
 * given key in the caller's composition.
 */
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ui3.runComposable

// Renamed names of androidx.compose.runtime.internal (composable lambdas).

typealias ComposableBlock = ComposableLambda

/** ComposableLambdaKt. */
object ComposableBlocks {
    /**
     * Runs with a changed value of 0, so no argument-change hints reach the composition.
     */
    @JvmStatic fun block(key: Int, block: Any, composer: Composer): ComposableLambda =
        runComposable(composer, 0) { rememberComposableLambda(key, true, block) }
}

/** ComposableLambdaKt. */
object ComposableLambdaFactory {
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        runComposable(composer, 0) { rememberComposableLambda(key, true, block) }

    /**
     * Identical to create and to ComposableBlocks.block; the three differ only in name.
     */
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        runComposable(composer, 0) { rememberComposableLambda(key, true, block) }
}
