/*
 * Concatenates strings and steps a Composer from one group to the next. a and b first close the
 * group the caller is in, as a node when isNode is true and as a replace group otherwise, then
 * open a replace group under key. Callers must therefore already be inside an open group of the
 * kind they name, and later close the new group themselves.
 */
package v2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Small helpers that compiled-form screens share: string building, and the group bookkeeping that
 * closes one group and opens the next.
 */
object p_2 {
    /** [prefix] + [value] + [suffix], e.g. `Created(postId=5)`. */
    @JvmStatic fun c(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /**
     * A null part is appended as the text "null", because String plus a nullable value writes it
     * out; e("a", null, "b") gives "anullb".
     */
    @JvmStatic fun e(first: String, second: String?, third: String?): String = first + second + third

    /** Ends the current group, starts a replace group under [key] and returns its remembered value. */
    @JvmStatic fun a(composer: Composer, isNode: Boolean, key: Int): Any? {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        // The remembered value belongs to the newly started group, so it is read only after the
        // switch; reading it before startReplaceGroup would return the slot of the group just
        // closed.
        return composer.rememberedValue()
    }

    /** Ends the current group, starts a replace group under [key] and reads [state]. */
    @JvmStatic fun <T> b(composer: Composer, isNode: Boolean, key: Int, state: State<T>): T {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        return state.value
    }

    /** Ends three groups, innermost first. */
    @JvmStatic fun k(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        // Each flag says whether its level is a node, so the three arguments must follow the
        // actual nesting; a wrong flag pairs endNode with a replace group and the composer's group
        // stack goes out of step.
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
}
