/*
 * Builds the subscriptions screen. It gets a SubsViewModel through the container's factory and
 * remembers one list state, so the scroll position survives recomposition. Both go, with the
 * user-open callback, to the shared subscriptions content, which draws inside the scaffold's
 * padding under a top bar that carries the back action.
 */
package screens
import app.ui.*
import androidx.compose.foundation.*
import androidx.lifecycle.*

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.profile.SubsViewModel
import app.profile.SubscriptionsContent
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.runComposable

/**
 * Route "subs": the user's subscriptions and subscribers (two tabs), pull to refresh, "more", and
 * unsubscribe on the subscriptions tab. A tap calls [onOpenUser] with the user's id.
 */
fun CatalogScreen(
    changed: Int,
    onBack: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    val viewModel: SubsViewModel = viewModel(factory = ViewModelFactory(container, 11))
    val listState = rememberLazyListState()
    Scaffold(topBar = { AppScreenContent(16, onBack).invoke(currentComposer, 0) }) { padding ->
        SubscriptionsContent(viewModel, listState, onOpenUser, 1).invoke(padding, currentComposer, 0)
    }
}
