/*
 * Builds one container service per call, chosen by caseId, and pulls each dependency back through
 * the container's Lazy fields, so asking for one service first builds what it needs. Cases 20 to
 * 22 are not wrapped in Lazy fields; they are handed uninvoked to stores as user id providers. The
 * result is cast to T unchecked, so a caseId paired with the wrong Lazy type fails only where the
 * value is used.
 */
package app.di

import auth.AuthInterceptor
import auth.AuthRepository
import auth.TokenStore
import app.data.repo.AccountApi
import app.data.repo.AlphaRepository
import app.data.repo.BeonApiRepository
import app.data.repo.BlockApi
import app.data.repo.BlogApi
import app.data.repo.GiftRepository
import app.data.repo.GroupRepository
import app.data.repo.HomeRepository
import app.data.repo.ImRemoteSource
import app.data.repo.LikeApi
import app.data.repo.NotifyApi
import app.data.repo.ReportApi
import app.data.repo.SubscriptionRepository
import app.data.repo.UserRepository
import app.prefs.AppLockSettings
import app.prefs.ComposerDraftStore
import app.prefs.ImDraftStore
import app.prefs.NotificationUxSettings
import app.prefs.PushPrefs
import app.prefs.ThemeSettings
import app.config.BASE_URL
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.brirevo.app.data.api.AuthFailureBridge
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.offline.OfflineQueueStore
import com.brirevo.app.data.upload.MediaUploadRepository
import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ServiceFactory<T>(
    val container: AppContainer,
    val caseId: Int,
) : Function0<T> {
    override fun invoke(): T = when (caseId) {
        0 -> TokenStore(container.appContext)
        1 -> BlogApi(container.getApi())
        2 -> ThemeSettings(container.appContext)
        3 -> SubscriptionRepository(container.getApi())
        4 -> ImRemoteSource(container.getApi())
        5 -> NotifyApi(container.getApi())
        6 -> GiftRepository(container.getApi())
        7 -> ReportApi(container.getApi())
        8 -> BlockApi(container.getApi())
        9 -> AccountApi(container.getApi())
        // Takes the shared HTTP client and the token store rather than the Retrofit API.
        10 -> MediaUploadRepository(
            container.httpClient.value,
            container.authInterceptor.value,
        )
        11 -> {
            // Assembles the Retrofit instance with the Moshi converter.
            val baseUrl = BASE_URL.toHttpUrl()
            Objects.requireNonNull(baseUrl, "baseUrl == null")
            val pathSegments = baseUrl.pathSegments
            // An empty last path segment means the URL ends in a slash. A base path of api/ yields
            // the segments api and empty and passes, while api without the slash throws.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            val client = container.httpClient.value
            Objects.requireNonNull(client, "client == null")
            // There are no custom call adapter factories, so Retrofit uses only the platform
            // defaults built around the callback executor.
            // Order decides converter priority. Retrofit.Builder puts its built-in converters
            // first, then Moshi, then the platform defaults, so Moshi never handles types the
            // built-ins claim.
            Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(container.moshi.value))
                .build()
        }
        12 -> AppLockSettings(container.appContext)
        13 -> NotificationUxSettings(container.appContext)
        14 -> PushPrefs(container.appContext)
        // ServiceFactory case 20 is passed uninvoked, so the draft store looks up the current user
        // id when it calls it, not when the store is built. The same holds for cases 21 and 22
        // below.
        15 -> ImDraftStore(container.appContext, ServiceFactory(container, 20))
        16 -> ComposerDraftStore(container.appContext, ServiceFactory(container, 21))
        17 -> OfflineQueueStore(
            container.appContext,
            container.moshi.value,
            ServiceFactory(container, 22),
        )
        // Uses a 20,971,520-byte (20 × 1024 × 1024) disk cache in cacheDir/http.
        // CacheControlInterceptor is a network interceptor, so its rewritten Cache-Control reaches
        // the cache before the response is stored. AuthInterceptor, as an application interceptor,
        // runs once per call even when the cache answers.
        18 -> OkHttpClient.Builder()
            .cache(
                Cache(
                    File(container.appContext.cacheDir, "http"),
                    20 * 1024 * 1024L,
                ),
            )
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(container.authInterceptor.value))
            .addNetworkInterceptor(CacheControlInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Level NONE makes the logging interceptor write nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .build()
        19 -> {
            // Validates the service interface, then builds its dynamic proxy.
            val retrofitInstance = container.retrofit.value
            if (!BeonApi::class.java.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Breadth-first walk over BeonApi and every interface it extends. If any of them has
            // type parameters, creation fails with an error that names it.
            val pending = ArrayDeque<Class<*>>(1)
            pending.add(BeonApi::class.java)
            while (pending.isNotEmpty()) {
                val current = pending.removeFirst()
                if (current.typeParameters.isNotEmpty()) {
                    val detail = StringBuilder("Type parameters are unsupported on ").append(current.name)
                    if (current != BeonApi::class.java) {
                        detail.append(" which is an interface of ").append(BeonApi::class.java.name)
                    }
                    throw IllegalArgumentException(detail.toString())
                }
                Collections.addAll(pending, *current.interfaces)
            }
            // create returns a proxy whose methods map to HTTP calls through the Retrofit instance
            // above.
            retrofitInstance.create(BeonApi::class.java)
        }
        // Cases 20 to 22 give the nullable user id and serve as the provider that the draft stores
        // and the offline queue call.
        20 -> container.getCurrentUserId()
        21 -> container.getCurrentUserId()
        22 -> container.getCurrentUserId()
        23 -> {
            val api = container.getApi()
            val tokenStore = container.authInterceptor.value
            val sessionRepository = AuthRepository(api, tokenStore)
            // Each failure kind gets its own UserStateUpdater action: 0 for logout, 1 for captcha
            // and 2 for verification. Assigning replaces whatever callbacks the bridge held, and
            // this happens each time case 23 runs, which is when the session Lazy builds its
            // value.
            AuthFailureBridge.onAuthRequired = UserStateUpdater(sessionRepository, container, 0)
            AuthFailureBridge.onCaptchaRequired = UserStateUpdater(sessionRepository, container, 1)
            AuthFailureBridge.onVerificationRequired = UserStateUpdater(sessionRepository, container, 2)
            sessionRepository
        }
        24 -> HomeRepository(container.getApi())
        25 -> BeonApiRepository(container.getApi())
        26 -> LikeApi(container.getApi())
        27 -> UserRepository(container.getApi())
        // After case 28, the else branch serves case 29 (syncStore) and any other unmatched id
        // with a GroupRepository.
        28 -> AlphaRepository(container.getApi())
        else -> GroupRepository(container.getApi())
    } as T
}
