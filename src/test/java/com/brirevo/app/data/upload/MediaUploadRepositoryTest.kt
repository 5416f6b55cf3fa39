/*
 * Checks how MediaUploadRepository.uploadPmVoice reports failures. An OkHttp interceptor answers
 * every request with a fixed status, body and Retry-After, and each result must be an ApiException
 * with a given code and retry hint.
 */
package com.brirevo.app.data.upload

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import auth.TokenStore
import com.brirevo.app.data.api.ApiException
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class MediaUploadRepositoryTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private var calls = 0

    /** Uploads a voice file through a client whose every call gets [status], [body] and [retryAfter] back. */
    private fun upload(tokens: TokenStore, status: Int, body: String = "", retryAfter: String? = null): ApiException {
        // The interceptor never calls proceed, so no request reaches the network; it only counts
        // calls and builds the reply.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            calls++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("m")
                .apply { retryAfter?.let { header("Retry-After", it) } }
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val file = File(context.cacheDir, "v.ogg").apply { writeText("ogg") }
        // A successful upload leaves no exception, and the cast then fails the test.
        return runBlocking { runCatching { MediaUploadRepository(client, tokens).uploadPmVoice(file, 3) } }
            .exceptionOrNull() as ApiException
    }

    @Test
    fun failedUploadsBecomeApiExceptionsFromServerCodeOrStatus() {
        val tokens = TokenStore(context).apply { saveToken("tok") }
        // A non-empty error field in the body wins (500 gives file_too_large), while an empty
        // field or an HTML body falls back to the status. A numeric Retry-After becomes seconds,
        // and the HTTP-date form gives null.
        val cases = listOf(
            Triple(401, "", null) to ("forbidden" to null),
            Triple(404, "<html>gone</html>", null) to ("not_found" to null),
            Triple(408, "", null) to ("upload_error" to null),
            Triple(429, "", "17") to ("rate_limited" to 17),
            Triple(422, """{"error":""}""", null) to ("bad_params" to null),
            Triple(500, """{"error":"file_too_large"}""", null) to ("file_too_large" to null),
            Triple(503, "", "Wed, 21 Oct 2026 07:28:00 GMT") to ("upload_error" to null),
        )
        for ((response, expected) in cases) {
            val e = upload(tokens, response.first, response.second, response.third)
            assertEquals(response.toString(), expected, e.code to e.retryAfter)
        }
    }

    @Test
    fun missingTokenFailsWithAuthRequiredBeforeAnyRequest() {
        assertEquals("auth_required", upload(TokenStore(context), 200).code)
        // JUnit makes a new instance per test, so calls starts at 0 here and shows the token check
        // runs before any request.
        assertEquals(0, calls)
    }
}
