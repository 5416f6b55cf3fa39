/*
 * Closes the open composer group and opens a replace group under the given key in one call, then
 * reads the slot remembered there. The order matters, because rememberedValue reads at the new
 * group's position. It returns Composer.Empty when nothing has been remembered yet.
 */
package text

import androidx.compose.runtime.Composer

// (Package text, the name UiHelpers calls; kept beside UiHelpers, its only caller.)

/** The group step the compiled remember blocks of UiHelpers share. */
object GroupHelpers {
    /**
     * Ends the current group (a node when [isNode], else a replace group), opens the replace group
     * [key] and returns the value remembered there.
     */
    @JvmStatic
    fun endGroupAndRemember(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
