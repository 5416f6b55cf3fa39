/*
 * Wraps the IM calls of BeonApi and unwraps each response. For people, photo links are rewritten
 * through AppUtils.normalizeLink, and the original link is kept when that returns null. For
 * messages, the text is replaced by the MessageBodyParser preview, and the raw text is kept when
 * the preview is blank. Other calls only unwrap. The class holds nothing but the api, so its calls
 * have no required order.
 */
package app.data.repo
import items.*
import r.*

import app.message.MessageBodyParser
import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.ConvoItemDto
import com.brirevo.app.data.api.HistoryResult
import com.brirevo.app.data.api.ImAddPeersResult
import com.brirevo.app.data.api.ImRemovePeerResult
import com.brirevo.app.data.api.ImSearchItemDto
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.unwrap

/**
 * Запросы личных сообщений (IM) к [BeonApi]: распаковка ответа,
 * разбор текста сообщений и нормализация ссылок на фото.
 */
class ImRemoteSource(private val api: BeonApi) {

    /** Добавить участников в чат. */
    suspend fun addPeers(convoId: Int, peerIds: List<Int>): ImAddPeersResult =
        api.imAddPeers(convoId, peerIds.joinToString(",")).unwrap().let { peers ->
            peers.copy(peers = peers.peers.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) })
        }

    /**
     * Loads one page of conversations. Each item's last message becomes its parsed preview, and
     * each item's user photo is normalized.
     */
    suspend fun loadConvos(page: Int): List<ConvoItemDto> {
        val items = api.imLoadUsers(page).unwrap().items
        return items.map { dto ->
            val raw = dto.message
            val parsed = MessageBodyParser.parseBody(raw, null)
            // если после разбора текст пустой, остаётся исходное сообщение
            val text = parsed.preview.ifBlank { raw }
            dto.copy(
                message = text,
                userPhoto = AppUtils.normalizeLink(dto.userPhoto) ?: dto.userPhoto,
            )
        }
    }

    /**
     * The unwrapped value is discarded. Only the request and its unwrap step run here; the same
     * holds for deletePm, editPm, markRead and sendTyping.
     */
    suspend fun deleteConvo(id: Int) {
        api.imDeleteConvo(id).unwrap()
    }

    /** Удалить сообщение. */
    suspend fun deletePm(id: Int) {
        api.imDeletePm(id).unwrap()
    }

    suspend fun editPm(id: Int, text: String) {
        api.imEditPm(id, text).unwrap()
    }

    /**
     * Inside the let, the name page refers to the unwrapped result and shadows the Int parameter.
     * Photos are normalized in both the message items and the peers.
     */
    suspend fun loadHistory(id: Int, page: Int): HistoryResult =
        api.imShowHistory(id, page).unwrap().let { page ->
            page.copy(
                items = page.items.map { dto -> dto.copy(photo = AppUtils.normalizeLink(dto.photo) ?: dto.photo) },
                peers = page.peers.map { dto -> dto.copy(photo = AppUtils.normalizeLink(dto.photo) ?: dto.photo) },
            )
        }

    /** Покинуть чат. */
    suspend fun leave(id: Int) = api.imLeave(id).unwrap()

    suspend fun markRead(id: Int) {
        api.imMarkRead(id).unwrap()
    }

    /** Убрать участника из чата. */
    suspend fun removePeer(id: Int, peerId: Int): ImRemovePeerResult =
        api.imRemovePeer(id, peerId).unwrap().let { r -> r.copy(peers = r.peers.map { p -> p.copy(photo = AppUtils.normalizeLink(p.photo) ?: p.photo) }) }

    /**
     * The query is passed before the conversation id, the reverse of this method's parameter
     * order. Each body becomes its preview, or stays raw when the preview is blank.
     */
    suspend fun searchMessages(id: Int, query: String): List<ImSearchItemDto> {
        val items = api.imSearch(query, id).unwrap().items
        return items.map { dto ->
            val raw = dto.body
            val parsed = MessageBodyParser.parseBody(raw, null)
            val body = parsed.preview.ifBlank { raw }
            dto.copy(body = body)
        }
    }

    /**
     * The messages of conversation [id] that match [query] (up to 100 found over all
     * conversations), in the history's shape: id, date, text and author of each.
     */
    suspend fun syncHistorySearch(id: Int, query: String): HistoryResult {
        // Filtering happens after the 100-item limit. For example, if 100 hits come back and only
        // 30 belong to this conversation, the result has 30 items even though more matches may
        // exist.
        val items = api.imSearch(query, 0, 100).unwrap().items.filter { it.convoId == id }
        return HistoryResult(
            convoId = id,
            items = items.map { dto ->
                val parsed = MessageBodyParser.parseBody(dto.body, null)
                // Each search hit is mapped into the fields PmItemDto takes: pmId becomes id, date
                // becomes dateRaw and authorUserId becomes userId.
                PmItemDto(id = dto.pmId, dateRaw = dto.date, text = parsed.preview.ifBlank { dto.body }, userId = dto.authorUserId)
            },
        )
    }

    suspend fun sendMessage(id: Int, body: String, attachment: String) =
        api.imSend(id, body, attachment).unwrap()

    suspend fun sendCircle(id: Int, ratio: Int, path: String) = api.imSendCircle(id, ratio, path).unwrap()

    suspend fun sendVoice(id: Int, durationSec: Int, path: String) = api.imSendVoice(id, durationSec, path).unwrap()

    suspend fun setSubject(id: Int, subject: String) = api.imSetSubject(id, subject).unwrap()

    /**
     * Only the new conversation's id is taken from the response.
     */
    suspend fun startConvo(userId: Int): Int = api.imStart(userId).unwrap().convoId

    /**
     * Ids are joined with commas, so [3, 7] is sent as "3,7". A blank subject is sent as null, and
     * a null subject stays null.
     */
    suspend fun startGroup(userIds: List<Int>, subject: String?): Int =
        api.imStartGroup(userIds.joinToString(","), subject?.ifBlank { null }).unwrap().convoId

    suspend fun sendTyping(id: Int) {
        api.imTyping(id).unwrap()
    }

    suspend fun getTyping(id: Int) = api.imTypingGet(id).unwrap().items

    /**
     * Returns only the total field of the unread-count response.
     */
    suspend fun getUnreadTotal(): Int = api.imUnreadTotal().unwrap().total
}
