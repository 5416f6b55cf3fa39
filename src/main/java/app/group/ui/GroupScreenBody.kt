/*
 * Compose body for the group detail screen, split across two variants of one class. The non-zero
 * variant takes a PaddingValues argument and builds a PullToRefreshBox tied to
 * viewModel.isRefreshing and a remembered refresh callback. That box's content is a new instance
 * with variant 0, which shows a loading view, an error view with a retry callback, or a ListColumn
 * for the loaded group, and draws nothing when none of these applies. Each callback is cached with
 * rememberedValue and is rebuilt only when the inputs it captures change.
 */
package app.group.ui
import app.components.*
import app.lists.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.components.ErrorView
import app.components.LoadingView
import app.lists.ListColumn
import app.complaint.SnackbarHelper
import app.theme.Dimens
import com.brirevo.app.data.api.GroupDto

class GroupScreenBody(
    val viewModel: GroupDetailViewModel,
    val snackbar: SnackbarHelper,
    val onBack: () -> Unit,
    val onOpen: (String) -> Unit,
    val onEdit: (String) -> Unit,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Content of the pull-to-refresh box: loading, error or the group list.
                val viewModel = this.viewModel
                val loadError = viewModel.loadError
                // With changed = 16, 16 and 0x11 gives 16, so the body is skipped if the composer
                // allows it; changed = 17 gives 17, so the body runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (viewModel.isInitialLoading.value && viewModel.getGroup() == null) {
                    composer.startReplaceGroup(1752967049)
                    LoadingView(null, composer, 0, 1)
                    composer.endReplaceGroup()
                } else if (loadError.value != null && viewModel.getGroup() == null) {
                    composer.startReplaceGroup(1752969361)
                    val message = loadError.value!!
                    composer.startReplaceGroup(1752971946)
                    val retryChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    // Composer.Empty marks the first composition; after that the same retry
                    // callback is reused until a different viewModel instance arrives.
                    if (retryChanged || onRetry === Composer.Empty) {
                        onRetry = StateAction(viewModel, 3)
                        composer.updateRememberedValue(onRetry)
                    }
                    composer.endReplaceGroup()
                    ErrorView(message, onRetry as () -> Unit, null, composer, 0, 4)
                    composer.endReplaceGroup()
                } else if (viewModel.getGroup() != null) {
                    composer.startReplaceGroup(-1492090841)
                    val group: GroupDto = viewModel.getGroup()!!
                    val modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding)
                    val arrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                    composer.startReplaceGroup(1752993257)
                    // Using or instead of || runs every comparison on each pass, so each one keeps
                    // its own remembered value in step; a new ScreenLambda is built when any input
                    // differs.
                    val contentChanged = composer.changedInstance(group) or composer.changedInstance(viewModel) or
                            composer.changedInstance(snackbar) or composer.changed(onBack) or
                            composer.changed(onOpen) or composer.changed(onEdit)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === Composer.Empty) {
                        content = ScreenLambda(group, viewModel, snackbar, onBack, onOpen, onEdit, 0)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    ListColumn(modifier, null, null, arrangement, null, null, false, content as Function1<*, *>, composer, 0, 238)
                    composer.endReplaceGroup()
                } else {
                    // An empty group keeps the group structure balanced when there is no group, no
                    // error and no initial load.
                    composer.startReplaceGroup(-1483222299)
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val padding = p1 as PaddingValues
                // When the low bits of changed are 0, padding is compared, adding 4 if it changed
                // and 2 if not. Example: changed = 16 with the same padding gives 18, and 18 and
                // 0x13 = 18, so the body skips; new padding gives 20, which masks to 16, so the
                // body recomposes.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = this.viewModel
                    val isRefreshing = viewModel.isRefreshing.value
                    composer.startReplaceGroup(1869557294)
                    val refreshChanged = composer.changedInstance(viewModel)
                    var onRefresh = composer.rememberedValue()
                    if (refreshChanged || onRefresh === Composer.Empty) {
                        // Refresh uses StateAction variant 2, while the error retry uses variant
                        // 3; both are built on the same viewModel.
                        onRefresh = StateAction(viewModel, 2)
                        composer.updateRememberedValue(onRefresh)
                    }
                    composer.endReplaceGroup()
                    val modifier = Modifier.fillMaxSize().padding(padding)
                    // The inner content is this class with variant 0, wrapped by
                    // rememberComposableLambda so the same lambda object is kept across
                    // recompositions of this body.
                    PullToRefreshBox(
                        isRefreshing,
                        onRefresh as () -> Unit,
                        modifier,
                        null,
                        null,
                        null,
                        rememberComposableLambda(
                            1131302629,
                            true,
                            GroupScreenBody(viewModel, snackbar, onBack, onOpen, onEdit, 0),
                            composer
                        ),
                        composer,
                        1572864
                    )
                }
            }
        }
    }
}
