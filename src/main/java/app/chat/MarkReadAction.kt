/*
 * Builds a click handler that clears a conversation's unread count in the list state and then
 * reports its id.
 */
package app.chat
import c.*

import com.brirevo.app.data.api.ConvoItemDto

fun MarkReadAction(
    convo: ConvoItemDto,
    listViewModel: ItemListViewModel,
    convos: List<ConvoItemDto>,
    onDone: (Int?) -> Unit,
): () -> Unit {
    return {
        // The list is rewritten only when there is something to clear, and it is built from the
        // convos passed in, not read back from state; onDone runs in both cases.
        if (convo.unread > 0) {
            listViewModel.convos.value = convos.map { c ->
                if (c.id == convo.id) c.copy(unread = 0) else c
            }
        }
        onDone(convo.id)
    }
}
