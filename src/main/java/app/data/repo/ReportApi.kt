/*
 * Sends one report about an item of a given type and id, passing its optional fields straight
 * through.
 */
package app.data.repo

import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.unwrap

class ReportApi(
    val api: BeonApi
) {
    suspend fun sendReport(
        type: String,
        id: Int,
        text: String,
        optionId: Int?,
        note: String?,
        noteId: Int?
    ) {
        unwrap(api.reportSend(type, id, text, optionId, note, noteId))
    }
}
