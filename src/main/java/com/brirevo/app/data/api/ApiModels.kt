package com.brirevo.app.data.api

/**
 * Returns the result or throws. A failed response with no error code throws "unknown". An ok
 * response with a null result throws "empty_result".
 */
fun <T> Resp<T>.unwrap(): T {
    if (!ok) {
        val code = error ?: "unknown"
        // The listeners fire before the throw, so the UI can react even if the caller swallows the
        // exception.
        AuthFailureBridge.notifyIfNeeded(code)
        throw ApiException(code, retryAfter = retryAfter)
    }
    return result ?: throw ApiException("empty_result")
}

/**
 * Same as unwrap, except that an ok response with a null result returns null instead of throwing.
 */
@Throws(ApiException::class)
fun <T> Resp<T>.unwrapOrNull(): T? {
    if (!ok) {
        val code = error ?: "unknown"
        AuthFailureBridge.notifyIfNeeded(code)
        throw ApiException(code, retryAfter = retryAfter)
    }
    return result
}

/**
 * The same as [unwrap] on the receiver, in the form the repositories call it: `unwrap(api.x(...))`.
 */
@JvmName("unwrapResp")
fun <T> unwrap(resp: Resp<T>): T = resp.unwrap()
