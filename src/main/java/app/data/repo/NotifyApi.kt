/*
 * Reads the notification counters and summary, and deletes notifications either all at once or one
 * summary row at a time; summary rows become NotifyUi values.
 */
package app.data.repo
import x.*

import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.unwrap
import app.ui3.AppUtils

class NotifyApi(
    val api: BeonApi
) {
    suspend fun getNotifyCounters() = unwrap(api.notifyCounters())

    suspend fun deleteAllNotifies() {
        unwrap(api.notifyDeleteAll())
    }

    /** Deletes one row of the summary: its type and group. */
    suspend fun deleteNotify(notify: NotifyUi) {
        unwrap(api.notifyDelete(notify.id, notify.grouped))
    }

    suspend fun getNotifySummary(): List<NotifyUi> {
        val out = unwrap(api.notifySummary()).notifys
        val mapped = out.map { x ->
            val firstText = x.notifyText?.firstOrNull()?.toString()
            // Blank texts are skipped in favour of the next candidate
            val text = (x.notifyTextOutput ?: x.text)?.takeIf { it.isNotBlank() }
                ?: firstText?.takeIf { it.isNotBlank() }
                ?: "Уведомление"
            NotifyUi(
                id = AppUtils.toIntegerOrNull(x.notifytypeId) ?: 0,
                grouped = x.notifyGrouped?.toString(),
                icon = AppUtils.normalizeLink(x.notifyIcon) ?: x.notifyIcon,
                url = x.notifyUrl,
                text = text
            )
        }
        return mapped
    }
}
