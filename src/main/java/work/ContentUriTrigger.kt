/*
 * Value type pairing a content Uri with a descendants flag, and both fields take part in equality
 * and hashing.
 */
package work

import android.net.Uri

class ContentUriTrigger(
    val triggerForDescendants: Boolean,
    val uri: Uri
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes, not using an is-check, keeps subclass instances unequal to this
        // class.
        if (other == null || javaClass != other.javaClass) return false

        other as ContentUriTrigger

        if (uri != other.uri) return false
        return triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}
