/*
 * Renders the blocked-users screen as a Composable function value. The outer variant wraps
 * everything in a pull-to-refresh box whose indicator follows isSubmitting. Its body builds a
 * variant-0 instance, which picks a spinner, an error with retry, an empty notice or the list.
 * Refresh uses ToggleAction code 0 and retry uses code 1.
 */
package app.settings
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui3.ComposeComponents.errorView
import app.ui3.ComposeComponents.progressIndicator
import app.ui3.titledHeader
import app.ui.lists.LazyListContent
import app.ui3.runComposable

// Variant 0 draws the body of the pull-to-refresh box, any other variant the screen content.
class PrivacyScreenLambda(
    private val state: BlockListViewModel,
    private val onValueChange: Function1<*, *>,
    private val variant: Int,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Content(padding) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(padding: PaddingValues) {
        if (variant == 0) {
            // Order matters here. Loading wins over everything else, and an error replaces the
            // screen only while the list is empty, so a failed reload keeps showing users that
            // were already loaded.
            when {
                state.isLoading.value -> progressIndicator()
                state.errorMessage.value != null && state.blockedUsers.value.isEmpty() ->
                    errorView(state.errorMessage.value!!, { ToggleAction(state, 1).invoke() })
                state.blockedUsers.value.isEmpty() -> titledHeader(
                    "Список пуст",
                    "Заблокированные пользователи появятся здесь",
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(Dimens.listPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.listSpacing),
                    content = LazyListContent(state, 11, onValueChange),
                )
            }
        } else {
            PullToRefreshBox(
                isRefreshing = state.isSubmitting.value,
                onRefresh = { ToggleAction(state, 0).invoke() },
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                // The nested variant-0 instance gets the padding but does not use it, because the
                // box's modifier already applies it.
                PrivacyScreenLambda(state, onValueChange, 0).Content(padding)
            }
        }
    }
}
