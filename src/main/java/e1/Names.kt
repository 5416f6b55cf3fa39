package e1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Renamed names of androidx.compose.runtime.internal (see /work/shared/names.tsv).

/** ComposableLambdaImpl, seen through its public interface. */
typealias a_2 = ComposableLambda

/** ComposableLambdaImpl(key, tracked, block), called with the block before the flag. */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt. */
object f_2 {
    /** The remembered composable lambda of the current composition (tracked). */
    @JvmStatic fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
