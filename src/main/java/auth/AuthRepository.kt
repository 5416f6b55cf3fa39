/*
 * Manages the signed-in user over the API. Login, signup and captcha verification obtain a token,
 * store it in TokenStore, resolve the user from the response or a follow-up authMe call, and
 * publish it through userState, with the user id copied into the plain preferences. restoreSession
 * and fetchCurrentUser recheck the stored session against authMe. logout, and restoreSession on a
 * rejected session, clear both the token and the published user. onLoggedIn runs after a
 * successful login or signup, and onBeforeLogout runs before the token is revoked.
 */
package auth

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.UserDto
import com.brirevo.app.data.api.unwrap
import com.brirevo.app.data.api.unwrapOrNull
import app.ui3.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthRepository(
    private val api: BeonApi,
    val tokenStore: TokenStore
) {
    /**
     * Current user, or null when signed out; userFlow exposes it read-only.
     */
    val userState = MutableStateFlow<UserDto?>(null)
    val userFlow: StateFlow<UserDto?> = userState.asStateFlow()

    /**
     * Answers without forcing a read of the encrypted store: once loaded, the cached token
     * decides, otherwise the hint flag that TokenStore updates on every load, save and clear.
     */
    fun hasStoredSession(): Boolean {
        return if (tokenStore.isTokenLoaded) {
            !tokenStore.cachedTokenOrNull.isNullOrBlank()
        } else {
            // Пока токен не загружен, смотрим флаг в обычных настройках.
            tokenStore.rawPrefs().getBoolean(TokenStore.KEY_HAS_TOKEN, false)
        }
    }

    var onLoggedIn: (() -> Unit)? = null
    var onBeforeLogout: (() -> Unit)? = null

    suspend fun login(username: String, password: String): UserDto {
        val phone = username.trim()
        val tokenResult = api.tokenIssue(phone, password).unwrap()
        tokenStore.saveToken(tokenResult.token)
        // If neither the token response nor authMe yields a user, the token stays saved but
        // empty_result is thrown and onLoggedIn is not called.
        var user = tokenResult.user?.let(::withResolvedPhoto)
            ?: api.authMe().unwrapOrNull()?.let(::withResolvedPhoto)
            ?: throw ApiException("empty_result")
        saveUser(user)
        onLoggedIn?.invoke()
        return user
    }

    suspend fun logout() {
        // Any failure, including one from onBeforeLogout or the revoke call, is swallowed, and
        // finally still wipes the local token and user.
        try {
            onBeforeLogout?.invoke()
            if (hasStoredSession()) {
                api.tokenRevoke()
            }
        } catch (e: Exception) {
            // ignore
        } finally {
            tokenStore.clearToken()
            userState.value = null
        }
    }

    /**
     * Returns null with no session, on any exception, or when authMe gives no user or userId 0;
     * unlike restoreSession, it never clears the token.
     */
    suspend fun fetchCurrentUser(): UserDto? {
        if (!hasStoredSession()) return null
        return try {
            val user = api.authMe().unwrapOrNull()?.let(::withResolvedPhoto)
            if (user == null || user.userId == 0) return null
            saveUser(user)
            user
        } catch (e: Exception) {
            null
        }
    }

    suspend fun restoreSession(): UserDto? {
        if (!hasStoredSession()) {
            userState.value = null
            return null
        }
        return try {
            val current = api.authMe().unwrapOrNull()?.let(::withResolvedPhoto)
            // A userId of 0 counts as no user, so the session is dropped.
            if (current != null && current.userId != 0) {
                saveUser(current)
                current
            } else {
                tokenStore.clearToken()
                userState.value = null
                null
            }
        } catch (e: ApiException) {
            // Токен стираем только при auth_required.
            if (e.code == "auth_required") {
                tokenStore.clearToken()
                userState.value = null
            }
            // Other API errors keep the token so a later call can still restore the session.
            null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun signup(
        username: String,
        password: String,
        firstName: String,
        lastName: String?,
        passwordConfirm: Boolean,
        phone: String?,
        emailCode: String?
    ): AuthResult {
        val response = api.authSignup(
            email = username.trim(),
            password = password,
            password2 = firstName,
            username = lastName,
            agree = if (passwordConfirm) 1 else 0,
            inviteCode = phone,
            captcha = emailCode
        ).unwrap()
        // Either flag means the account is not signed in yet, so no token is stored.
        if (response.verifyRequired || !response.loggedIn) {
            return AuthResult(verifyRequired = true)
        }
        // A missing or blank token in the response falls back to issuing one with the same trimmed
        // login and password.
        val token = response.token?.takeIf { it.isNotBlank() }
            ?: api.tokenIssue(username.trim(), password).unwrap().token
        tokenStore.saveToken(token)
        val me = response.user?.let(::withResolvedPhoto)
            ?: api.authMe().unwrapOrNull()?.let(::withResolvedPhoto)
            ?: throw ApiException("empty_result")
        saveUser(me)
        onLoggedIn?.invoke()
        return AuthResult(verifyRequired = false)
    }

    /** Asks the server to mail a reset link for the account with this email or login. */
    suspend fun requestPasswordReset(login: String) {
        // The response is discarded, so the caller gets no result.
        api.passwordResetRequest(login).unwrapOrNull()
    }

    suspend fun verifyCaptcha(captcha: String): UserDto {
        // Publishes the captcha result first, then fetchCurrentUser may overwrite it; the fresher
        // user is returned when present.
        val result = api.accountCaptchaSubmit(captcha).unwrap().let(::withResolvedPhoto)
        saveUser(result)
        fetchCurrentUser()
        return userState.value ?: result
    }

    private fun saveUser(user: UserDto) {
        userState.value = user
        val prefs = tokenStore.rawPrefs().edit()
        // Id 0 removes the stored id rather than saving 0.
        if (user.userId != 0) {
            prefs.putInt(TokenStore.KEY_USER_ID, user.userId)
        } else {
            prefs.remove(TokenStore.KEY_USER_ID)
        }
        prefs.apply()
    }

    private fun withResolvedPhoto(user: UserDto): UserDto {
        // The normalized link replaces the photo only when it is non-null.
        return user.copy(photo = AppUtils.normalizeLink(user.photo) ?: user.photo)
    }
}
