/*
 * Runs one signup attempt as a suspend lambda over a CoroutineScope, using form state held in s0_2
 * holders and a w0_2 attempt counter. It raises isLoading and clears errorMessage, then sends the
 * form values and captcha token to AuthRepository.signup. On success it either marks the account
 * as created or calls onSuccess. API errors are sorted by code into a username request, a captcha
 * retry or a generic error; other exceptions become a fallback message, and isLoading is lowered
 * in a finally block on every exit.
 */
package app.login
import w0.*

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import auth.AuthRepository
import auth.AuthResult
import w0.s0_2
import w0.w0_2
import app.complaint.SnackbarHelper

/** Регистрация; при ошибке капчи токен сбрасывается, а счётчик попыток увеличивается. */
class RegisterSubmitAction(
    val authRepository: AuthRepository,
    val onSuccess: () -> Unit,
    val errorLogger: SnackbarHelper,
    val isLoading: s0_2<Boolean>,
    val errorMessage: s0_2<String?>,
    val email: s0_2<String>,
    val password: s0_2<String>,
    val confirmPassword: s0_2<String>,
    val username: s0_2<String>,
    val termsAccepted: s0_2<Boolean>,
    val inviteCode: s0_2<String>,
    val captchaToken: s0_2<String?>,
    val accountCreated: s0_2<Boolean>,
    val usernameRequired: s0_2<Boolean>,
    val captchaAttempts: w0_2
) : suspend (CoroutineScope) -> Unit {
    /** Compiled form: the callers pass a completion continuation last, which is not kept. */
    constructor(
        authRepository: AuthRepository, onSuccess: () -> Unit, errorLogger: SnackbarHelper, isLoading: s0_2<Boolean>,
        errorMessage: s0_2<String?>, email: s0_2<String>, password: s0_2<String>, confirmPassword: s0_2<String>,
        username: s0_2<String>, termsAccepted: s0_2<Boolean>, inviteCode: s0_2<String>, captchaToken: s0_2<String?>,
        accountCreated: s0_2<Boolean>, usernameRequired: s0_2<Boolean>, captchaAttempts: w0_2, completion: Continuation<*>?,
    ) : this(
        authRepository, onSuccess, errorLogger, isLoading, errorMessage, email, password, confirmPassword, username,
        termsAccepted, inviteCode, captchaToken, accountCreated, usernameRequired, captchaAttempts,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        this.isLoading.value = true
        this.errorMessage.value = null
        try {
            try {
                val signupOutcome: AuthResult = this.authRepository.signup(
                    this.email.value.trim(),
                    this.password.value,
                    this.confirmPassword.value,
                    this.username.value.trim().ifBlank { null },
                    this.termsAccepted.value,
                    this.inviteCode.value.trim().ifBlank { null },
                    this.captchaToken.value
                )
                // When verifyRequired is true, accountCreated is set and onSuccess is not called.
                if (signupOutcome.verifyRequired) {
                    this.accountCreated.value = true
                } else {
                    onSuccess.invoke()
                }
            } catch (apiException: ApiException) {
                val code = apiException.code
                // Only this branch sets usernameRequired, and it is the one API error path that
                // does not pass the exception to errorLogger.
                if (code == "username_required") {
                    this.usernameRequired.value = true
                    this.errorMessage.value = userMessage(apiException)
                } else if (code == "captcha_failed") {
                    this.errorMessage.value = userMessage(apiException)
                    this.captchaToken.value = null
                    val attempts = this.captchaAttempts
                    // attempts.l is given attempts.k() + 1, for example 3 when k() returns 2.
                    attempts.l(attempts.k() + 1)
                    this.errorLogger.showError(apiException)
                } else {
                    this.errorMessage.value = userMessage(apiException)
                    this.errorLogger.showError(apiException)
                }
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown before the general Exception catch so it never becomes
                // an error message; the finally block still resets isLoading.
                throw cancellation
            } catch (exception: Exception) {
                // When the exception has no message, the fixed text "Ошибка регистрации" is shown
                // instead.
                this.errorMessage.value = exception.message ?: "Ошибка регистрации"
                this.errorLogger.showError(exception)
            }
        } finally {
            this.isLoading.value = false
        }
    }
}
