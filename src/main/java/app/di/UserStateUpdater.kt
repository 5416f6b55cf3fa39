/*
 * Runs one auth-failure reaction on the shared AuthRepository, selected by action. Action 0 logs
 * out by clearing the token and the user and emitting logout, 1 flags the user for captcha, and
 * any other value flags verification. Both flag cases still emit their event when no user is
 * loaded.
 */
package app.di

import auth.AuthRepository

class UserStateUpdater(
    val session: AuthRepository,
    val container: AppContainer,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                session.tokenStore.clearToken()
                session.userState.value = null
                container.dispatcherHolder.logoutState.tryEmit(Unit)
            }
            1 -> {
                session.userState.value?.let { current ->
                    if (current.captcha != true) {
                        session.userState.value = current.copy(captcha = true)
                    }
                }
                container.dispatcherHolder.captchaState.tryEmit(Unit)
            }
            else -> {
                session.userState.value?.let { current ->
                    if (!current.needsMobileVerify) {
                        session.userState.value = current.copy(
                            needVerify = true,
                            mobileVerified = false,
                        )
                    }
                }
                container.dispatcherHolder.verifyState.tryEmit(Unit)
            }
        }
    }
}
