/*
 * Turns a failed upload's HTTP status, optional server code and Retry-After header into an
 * ApiException, preferring a non-blank server code over one derived from the status.
 */
package com.brirevo.app.data.upload

import com.brirevo.app.data.api.ApiException

internal object UploadErrorMapper {
    private fun codeForStatus(status: Int): String = when (status) {
        401, 403 -> "forbidden"
        404 -> "not_found"
        // 408 is matched before the 400..499 range, so a timeout maps to upload_error rather than
        // bad_params.
        408 -> "upload_error"
        429 -> "rate_limited"
        in 400..499 -> "bad_params"
        else -> "upload_error"
    }

    /**
     * A Retry-After value that is not a plain integer yields a null retryAfter.
     */
    fun toApiException(status: Int, serverCode: String?, retryAfterHeader: String? = null): ApiException =
        ApiException(
            code = serverCode?.takeIf { it.isNotBlank() } ?: codeForStatus(status),
            retryAfter = retryAfterHeader?.toIntOrNull(),
        )
}
