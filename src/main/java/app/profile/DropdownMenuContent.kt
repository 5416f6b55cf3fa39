/*
 * Builds a dropdown menu of three entries, each passed to n_2.b as a label plus a click action.
 * The first label comes from SubscribeButtonContent for the view model, the second is a fixed
 * label from EmptyStateItem, and the third comes from ToolbarContent with currentWhatsAppContent.
 * Click actions are kept in the composer between calls. Each is read back with K and rebuilt and
 * stored with e0 only when its checked inputs changed or the stored value equals l_2.a.
 */
package app.profile
import w0.*
import e1.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import s0.*

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import app.auth.ToolbarContent
import app.chat.ChatStateUpdater
import app.comments2.CommentComposerViewModel
import app.comments2.FlagResetAction
import app.comments2.SubscribeButtonContent
import app.complaint.SnackbarHelper
import app.di.AppContainer
import e1.a_2
import e1.f_2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import s0.n_2
import w0.l_2
import w0.o_2

/**
 * Съдържание на падащото меню с три елемента.
 */
class DropdownMenuContent(
    private val paywallViewModel: CommentComposerViewModel,
    private val scope: CoroutineScope,
    private val repository: AppContainer,
    private val itemId: Int,
    private val context: SnackbarHelper,
    private val onTapToDismiss: MutableState<Boolean>,
    private val context2: MutableState<Boolean>,
    private val currentWhatsAppContent: MutableState<Boolean>,
) : Function3<ColumnScope, o_2, Int, Unit> {
    override fun invoke(dropdownScope: ColumnScope, composer: o_2, intValue: Int) {
        // When this test holds, no entries are emitted in this call, and only composer.O() runs.
        if ((intValue and 17) == 16 && composer.B()) {
            composer.O()
        } else {
            val viewModel = paywallViewModel
            val firstText: a_2 = f_2.b(-1919706869, SubscribeButtonContent(viewModel, 3), composer)
            composer.U(-1349553973)
            val viewModelChanged = composer.h(viewModel)
            var firstOnClick = composer.K()
            val emptyValue = l_2.a
            val tapToDismiss = onTapToDismiss
            // FlagResetAction is rebuilt when the view model changed, so the stored action works
            // on the current view model.
            if (viewModelChanged || firstOnClick == emptyValue) {
                firstOnClick = FlagResetAction(viewModel, tapToDismiss, 3)
                composer.e0(firstOnClick)
            }
            val firstAction = firstOnClick as Function0<*>
            composer.p(false)
            n_2.b(firstText, firstAction, null, null, false, null, null, composer, 6, 508)
            val secondText = EmptyStateItem.menuItemLabel
            composer.U(-1349543257)
            var secondOnClick = composer.K()
            // The second action is compared only against l_2.a. Because tapToDismiss and context2
            // are not checked, the first ChatStateUpdater built is reused after that.
            if (secondOnClick == emptyValue) {
                secondOnClick = ChatStateUpdater(tapToDismiss, context2, 8)
                composer.e0(secondOnClick)
            }
            val secondAction = secondOnClick as Function0<*>
            composer.p(false)
            n_2.b(secondText, secondAction, null, null, false, null, null, composer, 54, 508)
            val thirdText: a_2 = f_2.b(961448579, ToolbarContent(currentWhatsAppContent, 4), composer)
            composer.U(-1349528478)
            val scopeChanged = composer.h(scope)
            // A change in any of scope, repository, itemId or context rebuilds ResetStateAction.
            // onTapToDismiss and currentWhatsAppContent are not compared.
            val changed = scopeChanged or composer.h(repository) or composer.d(itemId) or composer.h(context)
            var thirdOnClick = composer.K()
            if (changed || thirdOnClick == emptyValue) {
                thirdOnClick = ResetStateAction(scope, onTapToDismiss, repository, itemId, context, currentWhatsAppContent)
                composer.e0(thirdOnClick)
            }
            val thirdAction = thirdOnClick as Function0<*>
            composer.p(false)
            n_2.b(thirdText, thirdAction, null, null, false, null, null, composer, 6, 508)
        }
    }
}
