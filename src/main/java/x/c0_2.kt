/*
 * Acts as a suspend function over a CoroutineScope and, when invoked, hands the reset inputs and
 * the state holders to confirmPasswordReset. The password and repeat states are read at
 * invocation, not at construction, so the text the user typed last is what gets submitted. The
 * completion argument is discarded.
 */
package x

import androidx.compose.runtime.MutableState
import app.core.confirmPasswordReset
import app.di.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The new-password screen's confirm (LoginAction kind 1): resets the password of [user] with the
 * mailed [code] to the one typed twice, showing [busy] and the failure in [message]; [onDone]
 * once the server accepts it. (The short name also stands for a foundation gesture coroutine that
 * only the library copies build.)
 */
class c0_2(
    private val container: AppContainer,
    private val user: String,
    private val code: String?,
    private val onDone: Function0<*>,
    private val password: MutableState<String>,
    private val repeat: MutableState<String>,
    private val message: MutableState<String?>,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. onDone is wrapped in a lambda so that the Function0's return value is
     * dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        confirmPasswordReset(container, password.value, repeat.value, { onDone() }, busy, message, user, code)
}
