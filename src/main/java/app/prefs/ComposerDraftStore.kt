/*
 * Keeps composer drafts in a private preferences file under keys that join the current user id
 * with a caller suffix, and trims the file when too many drafts pile up.
 */
package app.prefs
import text.*

import android.content.Context
import androidx.core.content.edit
import app.di.ServiceFactory

class ComposerDraftStore(
    context: Context,
    private val session: ServiceFactory<Int?>,
) {
    private val prefs =
        context.applicationContext.getSharedPreferences("beon_composer_drafts", Context.MODE_PRIVATE)

    /**
     * The user id is read on every call, and null becomes 0, so user 42 with suffix "post" gives
     * "draft_42_post".
     */
    fun draftKey(suffix: String): String =
        "draft_${session.container.getCurrentUserId() ?: 0}_$suffix"

    fun getDraft(key: String): String = prefs.getString(draftKey(key), null).orEmpty()

    fun saveDraft(key: String, text: String) {
        val k = draftKey(key)
        // The trimmed text only decides whether to remove the draft, and the untrimmed text is
        // what gets stored.
        val value = text.trim()
        prefs.edit {
            if (value.isEmpty()) {
                remove(k)
            } else {
                putString(k, text)
            }
        }
        // Blank saves only delete, so pruning runs only after a real draft has been written.
        if (value.isEmpty()) return
        val p = prefs
        // The prefix match counts drafts of every user in the file, not only the current one.
        val draftKeys = p.all.keys.filter { it.startsWith("draft_") && it != k }
        // Keep at most MAX_DRAFTS_PER_USER drafts including the one just saved.
        val excess = draftKeys.size - MAX_DRAFTS_PER_USER + 1
        if (excess > 0) {
            p.edit {
                // Keys are sorted as strings, so with 100 other drafts the one that comes first
                // alphabetically is removed, not the oldest.
                draftKeys.sorted().take(excess).forEach { remove(it) }
            }
        }
    }

    fun deleteDraft(key: String) {
        val k = draftKey(key)
        prefs.edit { remove(k) }
    }

    private companion object {
        const val MAX_DRAFTS_PER_USER = 100
    }
}
