package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

// Renamed names of androidx.compose.runtime.internal (see /work/shared/names.tsv).

/** A composable lambda of any arity. */
typealias ComposableBlock = ComposableLambda

/** ComposableLambdaKt. */
object BlockFactory {
    /** The remembered composable lambda of the current composition (tracked). */
    @JvmStatic fun rememberBlock(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
