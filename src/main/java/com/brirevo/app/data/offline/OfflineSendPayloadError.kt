package com.brirevo.app.data.offline

/** A queued item's payload can't be sent (e.g. its attachment file is gone). */
sealed class OfflineSendPayloadError(message: String) : Exception(message) {
    /**
     * The path may be null, giving "attachment_missing:null".
     */
    class MissingAttachment(path: String?) :
        OfflineSendPayloadError("attachment_missing:$path")

    class MissingField(field: String) :
        OfflineSendPayloadError("missing_field:$field")
}
