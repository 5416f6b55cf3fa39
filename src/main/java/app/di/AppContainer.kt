/*
 * Holds the app's shared object graph. Most services are Lazy fields whose factory is a numbered
 * ServiceFactory case, and an instance is created on the first read of its value. Dependencies are
 * built on demand as a chain: reading the session builds the API, which builds Retrofit, which
 * builds the OkHttp client, which needs the token store. Many functions and properties are extra
 * names over the same Lazy fields, so callers that use different names still share one instance.
 * The companion set drives the caching rule in CacheControlInterceptor.
 */
package app.di
import t7.*

import android.content.Context
import com.brirevo.app.BeonApp
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.offline.OfflineQueueStore
import com.brirevo.app.data.upload.MediaUploadRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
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
import app.ui3.UiHelpers
import auth.AuthRepository
import auth.TokenStore
import retrofit2.Retrofit
import lb.DispatcherHolder
import okhttp3.OkHttpClient
import t7.ExecutorConfig

/**
 * Lazy singletons for Retrofit stack, auth storage, and repositories.
 */
class AppContainer(
    app: BeonApp,
) {
    /**
     * Application context handed to every store that takes a context. It outlives any single
     * screen, so long-lived singletons can keep it.
     */
    val appContext: Context = app.applicationContext

    var lastRequestTag: String? = null

    /**
     * Token store (case 0), shared by the AuthInterceptor on the OkHttp client, the media uploader
     * and the AuthRepository, so all three use one instance.
     */
    val authInterceptor: Lazy<TokenStore> = UiHelpers.createLazy(ServiceFactory(this, 0))

    val sessionLazy: Lazy<ThemeSettings> = UiHelpers.createLazy(ServiceFactory(this, 2))

    val fileStore: Lazy<AppLockSettings> = UiHelpers.createLazy(ServiceFactory(this, 12))

    val dbStore: Lazy<NotificationUxSettings> = UiHelpers.createLazy(ServiceFactory(this, 13))

    val keyValueStore: Lazy<PushPrefs> = UiHelpers.createLazy(ServiceFactory(this, 14))

    @get:JvmName("mediaCacheLazy") // Java callers of getMediaCache() mean the fun below
    val mediaCache: Lazy<ImDraftStore> = UiHelpers.createLazy(ServiceFactory(this, 15))

    val realtimeStore: Lazy<ComposerDraftStore> = UiHelpers.createLazy(ServiceFactory(this, 16))

    /** Auth-failure event flows (logout, captcha, verification). */
    val dispatcherHolder: DispatcherHolder = DispatcherHolder(3)

    val executorConfig: ExecutorConfig = ExecutorConfig(14, false)

    /**
     * Built directly rather than through ServiceFactory. The Retrofit converter and the offline
     * queue both take this one Moshi instance.
     */
    val moshi: Lazy<Moshi> = UiHelpers.createLazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    @get:JvmName("offlineQueueLazy") // Java callers of getOfflineQueue() mean the fun below
    val offlineQueue: Lazy<OfflineQueueStore> = UiHelpers.createLazy(ServiceFactory(this, 17))

    /**
     * Shared by Retrofit and the media uploader, so uploads use the same disk cache, timeouts and
     * auth interceptor as API calls.
     */
    val httpClient: Lazy<OkHttpClient> = UiHelpers.createLazy(ServiceFactory(this, 18))

    val retrofit: Lazy<Retrofit> = UiHelpers.createLazy(ServiceFactory(this, 11))

    /**
     * The Retrofit proxy (case 19). The API-backed repositories and the AuthRepository are
     * constructed around it, so the first read of any of them also builds Retrofit and the HTTP
     * client.
     */
    private val api: Lazy<BeonApi> = UiHelpers.createLazy(ServiceFactory(this, 19))

    /**
     * Building this (case 23) is where the container installs the AuthFailureBridge callbacks, so
     * the container has not installed them until something first reads the session, for example
     * getCurrentUserId.
     */
    private val session: Lazy<AuthRepository> = UiHelpers.createLazy(ServiceFactory(this, 23))

    val draftStore: Lazy<HomeRepository> = UiHelpers.createLazy(ServiceFactory(this, 24))

    private val uploadStore: Lazy<BeonApiRepository> = UiHelpers.createLazy(ServiceFactory(this, 25))

    private val feedStore: Lazy<LikeApi> = UiHelpers.createLazy(ServiceFactory(this, 26))

    private val notifyStore: Lazy<UserRepository> = UiHelpers.createLazy(ServiceFactory(this, 27))

    private val chatStore: Lazy<AlphaRepository> = UiHelpers.createLazy(ServiceFactory(this, 28))

    private val syncStore: Lazy<GroupRepository> = UiHelpers.createLazy(ServiceFactory(this, 29))

    private val profileStore: Lazy<BlogApi> = UiHelpers.createLazy(ServiceFactory(this, 1))

    val groupStore: Lazy<SubscriptionRepository> = UiHelpers.createLazy(ServiceFactory(this, 3))

    private val postStore: Lazy<ImRemoteSource> = UiHelpers.createLazy(ServiceFactory(this, 4))

    val friendStore: Lazy<NotifyApi> = UiHelpers.createLazy(ServiceFactory(this, 5))

    val searchStore: Lazy<GiftRepository> = UiHelpers.createLazy(ServiceFactory(this, 6))

    val messageStore: Lazy<ReportApi> = UiHelpers.createLazy(ServiceFactory(this, 7))

    val likeStore: Lazy<BlockApi> = UiHelpers.createLazy(ServiceFactory(this, 8))

    private val commentStore: Lazy<AccountApi> = UiHelpers.createLazy(ServiceFactory(this, 9))

    private val mediaUploader: Lazy<MediaUploadRepository> = UiHelpers.createLazy(ServiceFactory(this, 10))

    /**
     * Returns the signed-in user id. It uses the loaded user's userId when a user is in memory,
     * otherwise the "uid" int from the token store's prefs, where 0 means none. For example, no
     * loaded user with uid 0 gives null, and uid 42 gives 42. Reading the session here builds the
     * whole auth chain if it does not exist yet.
     */
    fun getCurrentUserId(): Int? {
        val repository = getSession()
        val user = repository.userState.value
        return when {
            user != null -> user.userId
            else -> {
                val prefs = repository.tokenStore.rawPrefs()
                val persistedUserId = prefs.getInt("uid", 0)
                val candidate = persistedUserId.takeIf { integer -> integer != 0 }
                candidate
            }
        }
    }

    fun getCommentStore(): AccountApi = commentStore.value

    fun getApi(): BeonApi = this.api.value

    fun getProfileStore(): BlogApi = profileStore.value

    fun getRealtimeStore(): ComposerDraftStore = realtimeStore.value

    fun getChatStore(): AlphaRepository = chatStore.value

    fun getSyncStore(): GroupRepository = syncStore.value

    fun getPostStore(): ImRemoteSource = postStore.value

    fun getFeedStore(): LikeApi = feedStore.value

    /**
     * Returns the AppLockSettings held in fileStore, not the ImDraftStore held in the mediaCache
     * property.
     */
    fun getMediaCache(): AppLockSettings = fileStore.value

    fun getMediaUploader(): MediaUploadRepository = mediaUploader.value

    fun getOfflineQueue(): OfflineQueueStore = offlineQueue.value

    /**
     * Property form of getOfflineQueue. Both read the same Lazy, so they return the same instance.
     */
    val offlineQueueStore: OfflineQueueStore get() = offlineQueue.value

    fun getUploadStore(): BeonApiRepository = uploadStore.value

    fun getSession(): AuthRepository = session.value

    fun getNotifyStore(): UserRepository = notifyStore.value

    // Names the group screens and their view models use for the same repositories.
    val groupsApi: GroupRepository get() = syncStore.value

    val groupApi: GroupRepository get() = syncStore.value

    /**
     * groups, groupRepository and getGroupRepository, like the two properties above, all read
     * syncStore, so every group screen gets one shared GroupRepository.
     */
    fun groups(): GroupRepository = syncStore.value

    fun groupRepository(): GroupRepository = syncStore.value

    fun getGroupRepository(): GroupRepository = syncStore.value

    fun uploads(): MediaUploadRepository = mediaUploader.value

    fun offlineQueue(): OfflineQueueStore = offlineQueue.value
    /**
     * Comment posting and the general offline queue share the same OfflineQueueStore instance.
     */
    fun commentQueue(): OfflineQueueStore = offlineQueue.value

    /** The friends repository, under the name the invite dialog uses. */
    val usersApi: AlphaRepository get() = chatStore.value

    /** The composer drafts, under the name the topic and comment composers use. */
    fun draftStore(): ComposerDraftStore = realtimeStore.value

    // Names the post, topic and chat screens and their view models use.
    fun blogRepository(): BeonApiRepository = uploadStore.value

    /**
     * blogRepository, beonApiRepository and beonApi all read uploadStore despite their different
     * names, and return one BeonApiRepository.
     */
    val beonApiRepository: BeonApiRepository get() = uploadStore.value

    fun beonApi(): BeonApiRepository = uploadStore.value

    fun friendRepository(): AlphaRepository = chatStore.value

    /**
     * likeRepository, likeApi and likesApi all share feedStore.
     */
    fun likeRepository(): LikeApi = feedStore.value

    fun likeApi(): LikeApi = feedStore.value

    val likesApi: LikeApi get() = feedStore.value

    /**
     * Same ComposerDraftStore as draftStore() and getRealtimeStore().
     */
    fun commentDrafts(): ComposerDraftStore = realtimeStore.value

    fun userRepository(): UserRepository = notifyStore.value

    fun chatRepo(): ImRemoteSource = postStore.value

    // Names the shell (MainActivity's content, the navigation graph) uses.
    fun getAuth(): AuthRepository = session.value

    /** The theme preferences (app.preferences().state). */
    val state: Lazy<ThemeSettings> get() = sessionLazy

    /**
     * Like state, this returns the Lazy itself rather than its value, so reading the property does
     * not create the settings.
     */
    val notificationSettings: Lazy<NotificationUxSettings> get() = dbStore

    val pushPrefs: Lazy<PushPrefs> get() = keyValueStore

    /** The token store, which the phone-verification gate hands to its web page as a cookie. */
    val friendsState: Lazy<TokenStore> get() = authInterceptor

    // Names the settings, account, gift and profile screens use.
    val appLockSettings: AppLockSettings get() = fileStore.value

    /**
     * getAccountApi and getCommentStore both read commentStore.
     */
    fun getAccountApi(): AccountApi = commentStore.value

    fun getAuthRepository(): AuthRepository = session.value

    /**
     * Unlike the Lazy-returning properties above, this getter reads the value, so the first access
     * builds GiftRepository along with the API chain.
     */
    val giftRepository: GiftRepository get() = searchStore.value

    /** The open-chat state (BeonMessagingService: content.activeConvoId). */
    val content: chat.OpenChatState get() = chat.OpenChatState

    /**
     * NON_CACHEABLE_ACTS is matched exactly against the request's act query parameter in
     * CacheControlInterceptor. A GET whose act is listed gets Cache-Control no-store.
     */
    companion object {
        /**
         * Comment list actions whose responses are never cached, and the blog categories, which
         * are reloaded right after the user creates, renames or deletes one.
         */
        val NON_CACHEABLE_ACTS =
            setOf(
                "post_comments_list",
                "group_post_comments_list",
                "profile_comments_list",
                "blog_cats",
                "group_get",
                "group_members",
                "group_post_get",
                "group_blacklist_list",
                "post_get",
                "user_get",
                "gift_received",
                "friend_check",
                "friend_list",
                "friend_requests",
                "friend_requests_outgoing",
                "subs_list",
                "block_list",
                "group_list",
            )
    }
}
