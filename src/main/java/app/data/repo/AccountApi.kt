package app.data.repo

import app.di.AppContainer
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.unwrap

class AccountApi(
    val api: BeonApi
) {
    companion object {
        /**
         * Registers the device's push [token] for the signed-in user (device_register). Without a
         * token there is nothing to send; a failed request is only logged, the token is sent again
         * at the next sign-in or token refresh.
         */
        suspend fun registerDevice(container: AppContainer, token: String?) {
            if (token == null) return
            try {
                unwrap(container.getApi().deviceRegister(token))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.w("AccountApi", "device_register failed", e)
            }
        }
    }

    /**
     * Only the email is trimmed; the passwords below are sent exactly as given.
     */
    suspend fun changeAccountEmail(email: String) = unwrap(api.accountEmailChange(email.trim()))

    suspend fun changeAccountPassword(currentPassword: String, newPassword: String, confirmNewPassword: String) =
        unwrap(api.accountPasswordChange(currentPassword, newPassword, confirmNewPassword))

    suspend fun deleteAccount() = unwrap(api.accountDelete())

    suspend fun getAccountNotify() = unwrap(api.accountNotifyGet())

    /**
     * The server takes the flag as 1 or 0, not as a boolean.
     */
    suspend fun setAccountNotify(field: String, enabled: Boolean) = unwrap(
        api.accountNotifySet(
            name = field,
            enabled = if (enabled) 1 else 0
        )
    )

    suspend fun getAccountPrivacy() = unwrap(api.accountPrivacyGet())

    /**
     * Each privacy setting is nullable and passed through as is, so callers can send only the
     * fields they change.
     */
    suspend fun setAccountPrivacy(
        userList: Int?,
        forums: Int?,
        banner: Int?,
        profile: Int?,
        responseForum: Int?,
        responseBanner: Int?,
        responseUser: Int?
    ) = unwrap(
        api.accountPrivacySet(
            privacy = userList,
            comments = forums,
            search = banner,
            invisible = profile,
            saveviews = responseForum,
            showNsfw = responseBanner,
            blockNsfw = responseUser
        )
    )
}
