/*
 * Sends images, circle files and voice files to server PHP endpoints as multipart POSTs and parses
 * the JSON replies with Moshi. Each public suspend function moves to Dispatchers.IO, builds a form
 * body and passes it to execute. execute attaches the stored token and turns non-success HTTP
 * codes into ApiException through UploadErrorMapper. Successful replies are checked per kind: a
 * missing url, a non-null error or a zero id also becomes ApiException, with "upload_error" as the
 * fallback code. Images go through ImageCompress first, and any temp file it creates is deleted
 * when the upload ends.
 */
package com.brirevo.app.data.upload
import n.*

import com.brirevo.app.BuildConfig
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.UploadCircleResult
import com.brirevo.app.data.api.UploadImageResult
import com.brirevo.app.data.api.UploadVoiceResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import auth.TokenStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class MediaUploadRepository(
    private val client: OkHttpClient,
    private val tokenStore: TokenStore,
) {
    /**
     * Reflection-based adapters let UploadErrorBody, whose code generation is off, be parsed
     * without generated adapters.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private fun execute(path: String, body: MultipartBody): String {
        // Without a token the upload fails with "auth_required" before any network call.
        val token = tokenStore.getToken() ?: throw ApiException("auth_required")
        // Trimming the slashes means a base ending in "api/" and the path "/a.php" join as
        // "api/a.php", not "api//a.php".
        val url = BuildConfig.API_BASE_URL.trimEnd('/') + "/" + path.trimStart('/')
        val request = Request.Builder()
            .url(url)
            .header("X-Auth-Token", token)
            .header("Authorization", "Bearer $token")
            .post(body)
            .build()
        // This is a blocking call. The body is read before the status check so that error replies
        // can be parsed, and use closes the response on every path.
        client.newCall(request).execute().use { resp ->
            val text = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) {
                throw uploadError(resp.code, text, resp.header("Retry-After"))
            }
            return text
        }
    }

    private fun uploadError(httpCode: Int, rawBody: String, retryAfterHeader: String?): ApiException {
        // A body that is not JSON, or has no error field, gives null, so the mapper works from the
        // HTTP code and Retry-After alone.
        val parsedError = runCatching {
            val adapter = moshi.adapter(UploadErrorBody::class.java)
            adapter.fromJson(rawBody)?.error
        }.getOrNull()
        return UploadErrorMapper.toApiException(httpCode, parsedError, retryAfterHeader)
    }

    suspend fun uploadPmCircle(file: File): UploadCircleResult = withContext(Dispatchers.IO) {
        uploadCircle("upload_circle.php", file)
    }

    suspend fun uploadBlogCircle(file: File): UploadCircleResult = withContext(Dispatchers.IO) {
        uploadCircle("upload_blog_circle.php", file)
    }

    suspend fun uploadImage(file: File): String = withContext(Dispatchers.IO) {
        val toSend = ImageCompress.compressForUpload(file)
        try {
            // A different object means ImageCompress wrote a temp JPEG. Its name is forced to end
            // in .jpg, while an untouched file keeps its own name even though the part is always
            // labelled image/jpeg.
            val name = if (toSend !== file) {
                toSend.name.removeSuffix(".tmp").ifBlank { "image.jpg" }
                    .let { n -> if (n.endsWith(".jpg", ignoreCase = true)) n else "$n.jpg" }
            } else {
                file.name
            }
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image_file", name, toSend.asRequestBody("image/jpeg".toMediaType()))
                .build()
            val raw = execute("upload_image.php", body)
            val parsed = moshi.adapter(UploadImageResult::class.java).fromJson(raw)
                ?: throw ApiException("upload_error")
            val url = parsed.url
            // A reply with ok set but a blank url still counts as a failure.
            if (!parsed.ok || url.isNullOrBlank()) {
                throw ApiException(parsed.error ?: "upload_error")
            }
            url
        } finally {
            // The temp file is removed on both success and failure; the caller's original is never
            // deleted.
            if (toSend !== file) {
                toSend.delete()
            }
        }
    }

    private fun uploadCircle(path: String, file: File): UploadCircleResult {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("circle_file", file.name, file.asRequestBody("video/*".toMediaType()))
            .build()
        val raw = execute(path, body)
        val parsed = moshi.adapter(UploadCircleResult::class.java).fromJson(raw)
            ?: throw ApiException("upload_error")
        // A circle id of 0 counts as a failed upload even when the server reports no error.
        if (parsed.error != null || parsed.circleId == 0) {
            throw ApiException(parsed.error ?: "upload_error")
        }
        return parsed
    }

    suspend fun uploadPmVoice(file: File, durationSec: Int): UploadVoiceResult = withContext(Dispatchers.IO) {
        uploadVoice("upload_voice.php", file, durationSec)
    }

    suspend fun uploadBlogVoice(file: File, durationSec: Int): UploadVoiceResult = withContext(Dispatchers.IO) {
        uploadVoice("upload_blog_voice.php", file, durationSec)
    }

    private fun uploadVoice(path: String, file: File, durationSec: Int): UploadVoiceResult {
        // The duration in seconds travels as a separate plain form field next to the audio part.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("voice_file", file.name, file.asRequestBody("audio/*".toMediaType()))
            .addFormDataPart("duration", durationSec.toString())
            .build()
        val raw = execute(path, body)
        val parsed = moshi.adapter(UploadVoiceResult::class.java).fromJson(raw)
            ?: throw ApiException("upload_error")
        // As with circles, a zero voiceId is treated as failure.
        if (parsed.error != null || parsed.voiceId == 0) {
            throw ApiException(parsed.error ?: "upload_error")
        }
        return parsed
    }
}
