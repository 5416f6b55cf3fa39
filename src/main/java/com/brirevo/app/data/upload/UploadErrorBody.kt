/*
 * JSON error reply of an upload; only its error string is read.
 */
package com.brirevo.app.data.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class UploadErrorBody(val error: String? = null)
