/*
 * Loads the chat and notification push mute flags from a private preferences file into mutable
 * flows, each false when unset.
 */
package app.prefs

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PushPrefs(context: Context) {
    @JvmField val prefs = context.applicationContext.getSharedPreferences("beon_push_prefs", Context.MODE_PRIVATE)

    private val _muteChatPush = MutableStateFlow(prefs.getBoolean("mute_chat_push", false))

    private val _muteNotifyPush = MutableStateFlow(prefs.getBoolean("mute_notify_push", false))

    /**
     * Setting these flows does not persist anything, since this class never writes prefs.
     */
    @JvmField val muteChatPush: MutableStateFlow<Boolean> = _muteChatPush

    @JvmField val muteNotifyPush: MutableStateFlow<Boolean> = _muteNotifyPush
}
