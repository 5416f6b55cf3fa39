package app.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Rewrites Cache-Control on GET responses: comment lists, blog categories, home, IM and notify
 * actions are never stored, everything else may be cached for five seconds.
 */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        // Only GET responses are rewritten. Other methods pass through unchanged.
        if (!originalRequest.method.equals("GET", ignoreCase = true)) return response
        // A missing act parameter becomes "", which matches no rule and so gets the five-second
        // policy.
        val act = originalRequest.url.queryParameter("act").orEmpty()
        val isNonCacheable = act in AppContainer.NON_CACHEABLE_ACTS ||
            act == "home_list" ||
            act.startsWith("im_") ||
            act.startsWith("notify_")
        val cacheControl = if (isNonCacheable) {
            "no-store"
        } else {
            "public, max-age=5"
        }
        return response.newBuilder()
            .header("Cache-Control", cacheControl)
            .removeHeader("Pragma")
            .build()
    }
}
