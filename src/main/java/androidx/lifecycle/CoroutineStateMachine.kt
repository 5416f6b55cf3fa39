/*
 * Runs one captcha submission as a suspend lambda that sets Compose state before and after the
 * repository call.
 */
package androidx.lifecycle

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import auth.AuthRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The captcha step of the auth screen: submits the solved captcha [token]; on success [onDone]
 * runs, on failure the error is shown, the token dropped and the captcha rebuilt (the attempt
 * counter moves on), since the same token is not sent again. Loading ends after both outcomes.
 */
class CoroutineStateMachine(
    private val repository: AuthRepository,
    private val token: String,
    private val onDone: () -> Any?,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val captchaToken: MutableState<*>,
    private val attempt: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (loading as MutableState<Boolean>).value = true
        (error as MutableState<String?>).value = null
        // runCatching catches every Throwable, CancellationException included, so a cancelled
        // submission also goes to onFailure. The error text is e.message, which is null for an
        // exception without a message.
        runCatching { repository.verifyCaptcha(token) }
            .onSuccess { onDone() }
            .onFailure { e ->
                error.value = e.message
                (captchaToken as MutableState<String?>).value = null
                // Each failure adds exactly one: two failed tokens leave the counter two higher
                // than before.
                attempt.intValue++
            }
        // Reached after both outcomes of verifyCaptcha, success or failure.
        loading.value = false
    }
}
