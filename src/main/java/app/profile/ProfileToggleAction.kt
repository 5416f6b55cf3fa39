/*
 * Toggles a subscription for actionId as a suspending coroutine body. It takes the repository from
 * the container's groupStore, adds or removes the subscription, then reloads the profile. Any
 * throwable, including a failed cast, is passed to errorSink.showError and not rethrown.
 */
package app.profile

import app.complaint.SnackbarHelper
import app.data.repo.SubscriptionRepository
import app.di.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProfileToggleAction(
    val enabled: Boolean,
    val sessionHolder: AppContainer,
    val actionId: Int,
    val viewModel: ProfileViewModel2,
    val errorSink: SnackbarHelper,
) : suspend (CoroutineScope) -> Unit {

    /** Compiled-form callers pass the lambda's completion last; it is unused. */
    constructor(
        enabled: Boolean,
        sessionHolder: AppContainer,
        actionId: Int,
        viewModel: ProfileViewModel2,
        errorSink: SnackbarHelper,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(enabled, sessionHolder, actionId, viewModel, errorSink)

    override suspend fun invoke(receiver: CoroutineScope) {
        try {
            val repo = sessionHolder.groupStore.value as SubscriptionRepository
            // true removes and false adds; for example, enabled=true with actionId=7 calls
            // removeSubscription(7).
            if (enabled) {
                repo.removeSubscription(actionId)
            } else {
                repo.addSubscription(actionId)
            }
            // Runs only when the repository call returned normally, so a failed add or remove
            // leaves the profile unreloaded.
            viewModel.loadProfile()
        } catch (t: Throwable) {
            errorSink.showError(t)
        }
    }
}
