/*
 * Adapts one conversation row to the lazy list's item signature. It casts the list entry at the
 * index to a ConvoItemDto and wraps the click in MarkReadAction with the full conversation list.
 * ConvoRow then gets fixed values for the arguments this list does not use.
 */
package app.chat
import app.ui.*
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui3.runComposable
import com.brirevo.app.data.api.ConvoItemDto

/**
 * The row of the conversation list at a given index, as a compiled-form list item (the list in
 * app.ui.screens.BackLambda): [ConvoRow], whose tap marks the conversation read here and hands
 * its id to [onItemClick].
 */
@Suppress("UNCHECKED_CAST")
class ConvoItemRow(
    private val items: List<*>,
    private val viewModel: ItemListViewModel,
    private val convos: List<*>,
    private val onItemClick: Function1<*, *>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // The list entries must be ConvoItemDto, or this cast throws.
        val convo = items[index] as ConvoItemDto
        val onClick = onItemClick as (Any?) -> Any?
        ConvoRow(
            convo = convo,
            isSelected = false,
            userId = (viewModel.container.getCurrentUserId() ?: 0).toLong(),
            nowMillis = System.currentTimeMillis(),
            lastSeenMillis = 0L,
            context = LocalContext.current,
            onClick = MarkReadAction(convo, viewModel, convos as List<ConvoItemDto>) { onClick(it) },
            onOpenImage = null,
            onOpenVoice = null,
            onOpenVideo = null,
        )
    }
}
