/*
 * An OkHttp interceptor that reads the token from tokenStore again for every request and adds it
 * in two headers.
 */
package auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored API token with each request, in the same two headers that
 * MediaUploadRepository sets on its uploads. Without a token the request goes out unchanged.
 */
class AuthInterceptor(private val tokenStore: TokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenStore.getToken()
        // A null, empty or whitespace-only token sends the request without either header.
        if (token.isNullOrBlank()) return chain.proceed(request)
        // header replaces any existing value of the same name, so auth headers the request already
        // carried are overwritten.
        return chain.proceed(
            request.newBuilder()
                .header("X-Auth-Token", token)
                .header("Authorization", "Bearer $token")
                .build(),
        )
    }
}
