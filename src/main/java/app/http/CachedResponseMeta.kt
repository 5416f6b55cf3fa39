/*
 * Holds a cached HTTP response's metadata and saves it as lines of text. One constructor copies it
 * from a live OkHttp Response, and the other reads it back in the order writeTo writes it: sent
 * time, received time, handshake flag, header count, then one "name: value" line per header.
 * Cache-Control and Content-Type are parsed from the headers the first time they are read.
 */
package app.http

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource
import java.io.IOException

internal class CachedResponseMeta {
    /**
     * Computed once, on first access, with no locking, so two threads reading it for the first
     * time at once may each parse the headers.
     */
    val lazyCacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(headers)
    }
    val lazyContentType by lazy(LazyThreadSafetyMode.NONE) {
        headers["Content-Type"]?.toMediaTypeOrNull()
    }

    val headers: Headers
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val hasHandshake: Boolean

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        hasHandshake = response.handshake != null
        headers = response.headers
    }

    constructor(source: BufferedSource) {
        // A missing newline makes readUtf8LineStrict throw EOFException, and a line that is not a
        // number makes toLong throw NumberFormatException.
        sentRequestMillis = source.readUtf8LineStrict().toLong()
        receivedResponseMillis = source.readUtf8LineStrict().toLong()
        // Any positive number counts as true; writeTo only ever writes 1 or 0.
        hasHandshake = source.readUtf8LineStrict().toInt() > 0
        // For example, a stored "2" means exactly the next two lines are read as headers.
        val numberOfHeaderFields = source.readUtf8LineStrict().toInt()
        headers = Headers.Builder().apply {
            repeat(numberOfHeaderFields) {
                // Each line is "name: value"; the name is trimmed, the value kept as stored
                val line = source.readUtf8LineStrict()
                val index = line.indexOf(':')
                // A line with no colon throws IllegalArgumentException and stops the whole read.
                require(index != -1) { "Unexpected header: $line" }
                addUnsafeNonAscii(line.substring(0, index).trim(), line.substring(index + 1))
            }
        }.build()
    }

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        // 0x0a is the newline that readUtf8LineStrict needs at the end of each line when this data
        // is read back.
        sink.writeDecimalLong(sentRequestMillis).writeByte(0x0a)
        sink.writeDecimalLong(receivedResponseMillis).writeByte(0x0a)
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L).writeByte(0x0a)
        sink.writeDecimalLong(headers.size.toLong()).writeByte(0x0a)
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeByte(0x0a)
        }
    }
}
