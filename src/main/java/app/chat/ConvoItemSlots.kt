/*
 * Draws a conversation's unread count as the text inside the row's badge.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui3.runComposable
import com.brirevo.app.data.api.ConvoItemDto

/**
 * Slot content of a conversation row, called in compiled form inside the row's Badge; kind 0 (the
 * only one callers use) is the unread count, as [ConvoRow] shows it.
 */
class ConvoItemSlots(private val item: ConvoItemDto, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // The raw count as decimal text, e.g. 12 gives "12".
        Text(item.unread.toString())
    }
}
