/*
 * Stores message drafts for each conversation in a private preferences file, keyed by the current
 * user id (0 when absent) and the peer id.
 */
package app.prefs
import text.*

import android.content.Context
import androidx.core.content.edit
import app.di.ServiceFactory

class ImDraftStore(
    context: Context,
    private val session: ServiceFactory<Int?>,
) {
    private val prefs = context.applicationContext.getSharedPreferences("beon_im_drafts", Context.MODE_PRIVATE)

    /**
     * The key is rebuilt on each call, so after a user switch the drafts of another user are read.
     */
    fun draftKey(peerId: Int): String =
        "draft_${session.container.getCurrentUserId() ?: 0}_$peerId"

    /** The stored draft of the conversation [peerId], or null when there is none. */
    fun restoreDraft(peerId: Int): String? = prefs.getString(draftKey(peerId), null)

    fun clearDraft(peerId: Int) {
        prefs.edit { remove(draftKey(peerId)) }
    }

    /**
     * Blank text deletes the draft, and other text is kept untrimmed, with no cap on the number of
     * drafts.
     */
    fun saveDraft(peerId: Int, text: String) {
        val value = text.trim()
        prefs.edit {
            if (value.isEmpty()) {
                remove(draftKey(peerId))
            } else {
                putString(draftKey(peerId), text)
            }
        }
    }
}
