/*
 * Returns 0 when the direction is Ltr, otherwise p1 itself (7 gives 7).
 */
package app.ui.lambdas
import b3.*

object LayoutOffsetCalc : Function2<Int, b3.k_2, Int> {
    override fun invoke(
        p1: Int,
        p2: b3.k_2
    ): Int {
        return Math.round((1 + (if (p2 != b3.k_2.Ltr) -1.0f * -1 else -1.0f)) * (p1 / 2.0f))
    }
}
