/*
 * Keeps the auth token in a lazily created encrypted preferences store, and keeps a has-token hint
 * and the user id in a plain preferences file. The token is read from encrypted storage at most
 * once per instance. After that, the cached copy and tokenLoaded answer every read, while save and
 * clear update the cache, both stores and the hint.
 */
package auth

import android.content.Context

class TokenStore(context: Context) {
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS_FAST, Context.MODE_PRIVATE)
    private val lock = Any()

    /**
     * Opened only on first use, so construction avoids this cost whenever the hint already exists.
     */
    private val encryptedPrefs by lazy {
        createSecurePrefs(appContext)
    }

    @Volatile
    private var tokenLoaded = false

    @Volatile
    private var cachedToken: String? = null

    /**
     * With no hint yet, the token is read now so the hint is written for later launches.
     */
    init {
        if (!prefs.contains(KEY_HAS_TOKEN)) {
            getToken()
        }
    }

    fun getToken(): String? {
        if (tokenLoaded) return cachedToken
        // The volatile fields let the fast path skip locking, and the lock makes concurrent first
        // calls read the encrypted store once.
        synchronized(lock) {
            if (!tokenLoaded) {
                // A failing read counts as no token.
                cachedToken = runCatching { encryptedPrefs.getString(KEY_TOKEN, null) }.getOrNull()
                tokenLoaded = true
                prefs.edit().putBoolean(KEY_HAS_TOKEN, !cachedToken.isNullOrBlank()).apply()
            }
        }
        return cachedToken
    }

    val isTokenLoaded: Boolean get() = tokenLoaded

    /**
     * Does not trigger loading; it is null until getToken or saveToken has run.
     */
    val cachedTokenOrNull: String? get() = cachedToken

    fun rawPrefs(): android.content.SharedPreferences = prefs

    fun saveToken(value: String) {
        // The cache is set before the asynchronous apply writes, so readers see the new token at
        // once.
        cachedToken = value
        tokenLoaded = true
        encryptedPrefs.edit().putString(KEY_TOKEN, value).apply()
        prefs.edit().putBoolean(KEY_HAS_TOKEN, true).apply()
    }

    fun clearToken() {
        cachedToken = null
        tokenLoaded = true
        if (tokenLoaded || prefs.getBoolean(KEY_HAS_TOKEN, false)) {
            try {
                encryptedPrefs.edit().remove(KEY_TOKEN).apply()
            } catch (_: Throwable) {
                // Ошибки защищённого хранилища игнорируем.
            }
        }
        prefs.edit()
            .putBoolean(KEY_HAS_TOKEN, false)
            .remove(KEY_USER_ID)
            .apply()
    }

    companion object {
        private const val PREFS_FAST = "beon_auth_hint"
        private const val KEY_TOKEN = "token"
        const val KEY_HAS_TOKEN = "has"
        const val KEY_USER_ID = "uid"
    }
}
