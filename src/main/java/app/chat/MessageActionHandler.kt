/*
 * Passes one untyped argument to a chat view model call chosen by kind: search, notice, jumping to
 * a message, quoting a message into the query, or rate-limit wait text shown as a notice or an
 * error. Each kind casts the argument to its own expected type.
 */
package app.chat

import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import app.io.UriCopier

class MessageActionHandler(private val vm: ChatViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> vm.search(p as String)
            1 -> vm.setNotice(p as String)
            2 -> {
                val message = p as PmItemDto
                vm.setQueryInternal(message.text.orEmpty())
                vm.jumpTargetId.value = message.id
            }
            3 -> {
                val message = p as PmItemDto
                val author = message.name.orEmpty().trim().ifBlank { "…" }
                val quoted = UriCopier.quoteText(message.text.orEmpty())
                // An empty quoted text leaves the query unchanged. Otherwise the quote line and a
                // blank line go in front of the query, with the query's leading whitespace
                // trimmed.
                val quote = if (quoted.isEmpty()) "" else "> $author: $quoted\n\n"
                if (quote.isNotEmpty()) {
                    vm.jumpTargetId.value = null
                    vm.search(quote + vm.getQuery().trimStart())
                }
            }
            4, 5 -> vm.setNotice(OnlineRateLimitRetry.waitMessage(p as Int))
            else -> vm.setErrorText(OnlineRateLimitRetry.waitMessage(p as Int))
        }
    }
}
