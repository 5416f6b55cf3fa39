/*
 * Draws the profile screen's action buttons as a compiled-form composable body. It adds an
 * optional header icon button, a share button once the view model holds a profile, and an optional
 * footer button. For a profile that is not the user's own, it also adds a button and a call to
 * n_2.a. selfState is shared by three parts of that last section: the button sets it true, the
 * callback passed to n_2.a sets it false, and its current value is that call's first argument.
 * profileState, scope, navigator, actions, pendingState and flagState are used here only to build
 * the DropdownMenuContent passed into that call.
 */
package app.profile
import material.*
import lambdas.*
import s0.*
import app.ui.*

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.comments2.CommentComposerViewModel
import app.comments2.ShareTextAction
import app.complaint.SnackbarHelper
import app.di.AppContainer
import material.Button
import lambdas.ComposableLambdaFactory
import s0.n_2
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input as a field, because the composer calls the class itself as the composable
 * lambda with only a Composer and the change bits.
 */
class ProfileContent(
    val headerContent: (() -> Unit)?,
    val viewModel: ProfileViewModel2,
    val profileId: Int,
    val context: Context,
    val footerContent: (() -> Unit)?,
    val selfState: MutableState<Boolean>,
    val profileState: CommentComposerViewModel,
    val scope: CoroutineScope,
    val navigator: AppContainer,
    val actions: SnackbarHelper,
    val pendingState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            // skipToGroupEnd keeps the slots written by the previous run, so every button stays as
            // it was last drawn.
            composer.skipToGroupEnd()
        } else {
            // Each optional section sits in its own replace group with a fixed key, so whether one
            // branch ran does not shift the slots of the sections after it.
            composer.startReplaceGroup(-2035856455)
            if (headerContent != null) {
                Button.iconButton(
                    headerContent,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ProfileComposables.topBarLambda,
                    composer,
                    805306368,
                    510,
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-2035851228)
            val profile = viewModel.profile

            if (profile != null) {
                composer.startReplaceGroup(-2035849284)
                // Bitwise or, not ||, so all three changed calls run and each stores its key for
                // the next comparison; short-circuiting would leave the later keys stale.
                val invalid = composer.changed(profileId) or
                    composer.changedInstance(viewModel) or
                    composer.changedInstance(context)
                var onClick = composer.rememberedValue()
                // The share action is rebuilt when profileId, the view model or the context
                // differs from the last run, or when the slot still holds Composer.Empty on the
                // first run; otherwise the stored instance is reused.
                if (invalid || onClick === Composer.Empty) {
                    onClick = ShareTextAction(
                        profileId,
                        viewModel,
                        context,
                    )
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Button.button(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    ProfileComposables.bodyLambda,
                    composer,
                    196608,
                    30,
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-2035834890)
            if (footerContent != null) {
                Button.button(
                    footerContent,
                    null,
                    false,
                    null,
                    ProfileComposables.tabsLambda,
                    composer,
                    196608,
                    30,
                )
            }
            composer.endReplaceGroup()

            val profile2 = viewModel.profile
            // isSelf is null whenever no profile is loaded.
            val isSelf = profile2?.isSelf

            // !(isSelf == true) also passes for a missing profile, because null == true is false,
            // so the second test keeps the block out. For example, profile null gives isSelf null,
            // the first test true and the second false, and nothing is drawn.
            if (!(isSelf == true) && viewModel.profile != null) {
                composer.startReplaceGroup(-2035820051)
                var onClick1 = composer.rememberedValue()
                // No keys: the lambda is created on this group's first composition and reused
                // afterwards.
                if (onClick1 === Composer.Empty) {
                    onClick1 = { selfState.value = true }
                    composer.updateRememberedValue(onClick1)
                }
                composer.endReplaceGroup()
                Button.button(
                    onClick1 as () -> Unit,
                    null,
                    false,
                    null,
                    ProfileComposables.footerLambda,
                    composer,
                    196614,
                    30,
                )

                // Read during composition, so a later change to selfState recomposes this body
                // with the new value.
                val isChecked = selfState.value
                composer.startReplaceGroup(-2035810322)
                var onCheckedChange = composer.rememberedValue()
                if (onCheckedChange === Composer.Empty) {
                    onCheckedChange = { selfState.value = false }
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                // The content lambda is wrapped by ComposableLambdaFactory.rememberLambda under
                // its own fixed key around a DropdownMenuContent built from the remaining states.
                n_2.a(
                    isChecked,
                    onCheckedChange as () -> Unit,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0.0f,
                    0.0f,
                    ComposableLambdaFactory.rememberLambda(
                        -100298437,
                        DropdownMenuContent(
                            profileState,
                            scope,
                            navigator,
                            profileId,
                            actions,
                            selfState,
                            pendingState,
                            flagState,
                        ),
                        composer,
                    ),
                    composer,
                    48,
                )
            }
        }
    }
}
