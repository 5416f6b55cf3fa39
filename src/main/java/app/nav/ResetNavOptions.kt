/*
 * Sets up a given e0_2 object: b is always set to true. When restoreState is true, d is also set
 * to 0 and e and f are copied from a new q0. Both when branches run the same steps, so key does
 * not change the result.
 */
package app.nav
import t6.*

import t6.e0_2
import t6.q0

internal class ResetNavOptions(private val restoreState: Boolean, private val key: Int) : (e0_2) -> Unit {
    override fun invoke(options: e0_2) {
        options.run {
            when (key) {
                0 -> {
                    b = true
                    if (restoreState) {
                        d = 0
                        e = false
                        val popUp = q0()
                        popUp.a = true
                        // e takes the true just set on popUp.a, replacing the false above, while f
                        // gets whatever q0 starts with.
                        e = popUp.a
                        f = popUp.b
                    }
                }
                else -> {
                    b = true
                    if (restoreState) {
                        d = 0
                        e = false
                        val popUp = q0()
                        popUp.a = true
                        e = popUp.a
                        f = popUp.b
                    }
                }
            }
        }
    }
}
