/*
 * Image upload response; fields absent from the reply default to false or null.
 */
package com.brirevo.app.data.api

data class UploadImageResult(
    val ok: Boolean = false,
    val url: String? = null,
    val error: String? = null,
)
