/*
 * Static helpers: one checks whether EmojiCompat is configured, and one casts a listener to the
 * accessibility services listener type.
 */
package compat

import android.view.accessibility.AccessibilityManager
import androidx.emoji2.text.EmojiCompat

// Renamed names (see /work/shared/names.tsv).

object FeatureCheck {
    @JvmStatic fun isEnabled() = EmojiCompat.isConfigured()
}

/** The shrinker's API outline: the listener as an AccessibilityServicesStateChangeListener. */
object ListenerAdapters {
    /**
     * A null or differently typed listener makes the cast throw.
     */
    @JvmStatic fun wrap(listener: Any?) = listener as AccessibilityManager.AccessibilityServicesStateChangeListener
}
