/*
 * Moshi maps this voice upload response; a missing voice_id leaves 0, other fields null.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class UploadVoiceResult(
    @Json(name = "voice_id") val voiceId: Int = 0,
    val url: String? = null,
    val duration: Int? = null,
    val error: String? = null,
)
