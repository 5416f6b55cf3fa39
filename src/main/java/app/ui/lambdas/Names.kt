/*
 * Holds two small helper objects, one for Compose group bookkeeping and one for finishing a
 * StringBuilder, plus an alias for the layout PaddingValues type.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer

// Renamed names (not in names.tsv; read from their callers in app/nav).

/**
 * The shrinker's outline of a step that compiled Compose code repeats between two remembered values:
 * it closes the current group, opens the replace group [key] and reports whether [value] changed.
 */
object v0_2 {
    @JvmStatic
    fun u(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        // isNode decides what is closed: a node, or the currently open replace group.
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        // The key identifies the new group to the composer, so its content is matched with the
        // same group on the next recomposition.
        composer.startReplaceGroup(key)
        // changedInstance compares by identity, so the result is true when value is a different
        // instance than the one recorded at the last composition.
        return composer.changedInstance(value)
    }
}

/** The padding that a Scaffold hands to its content. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/**
 * The shrinker's outline of the tail of a generated toString: appends the last field [value] and
 * the closing [end] character to [builder] and returns the text.
 */
object SectionTitle {
    @JvmStatic
    fun appendField(builder: StringBuilder, value: Int, end: Char): String {
        // For example, a builder holding "Foo(x=" with value 3 and end ')' returns "Foo(x=3)".
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }
}
