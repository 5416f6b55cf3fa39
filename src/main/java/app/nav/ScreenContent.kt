package app.nav
import app.ui.lambdas.*
import t6.*
import w0.*
import app.ui.*
import vd.*
import t.*

import app.ui.lambdas.v0_2
import android.content.Context
import app.chat.ChatUi
import app.di.AppContainer
import app.screens.ScreenActionHandler
import t.f_2
import t6.b0_2
import t6.l_2
import vd.e_2
import w0.o_2
import w0.w0_2

class ScreenContent(
    val viewModel: AppContainer,
    val navController: e_2,
    val dataSource: b0_2,
    val context: Context,
    val derivedValue: w0_2,
    val derivedValue5: w0_2
) : Function4<f_2, l_2, o_2, Int, Unit> {
    override operator fun invoke(scope: f_2, entry: l_2, composer: o_2, changed: Int) {
        composer.U(1967999920)
        // The action depends only on navController and viewModel; changes to derivedValue or
        // derivedValue5 alone reuse the cached one.
        val actionChanged = composer.h(navController) or composer.h(viewModel)
        var actionValue = composer.K()
        val empty = w0.l_2.a
        if (actionChanged || actionValue === empty) {
            val action = QuietLambda(
                navController,
                viewModel,
                derivedValue,
                derivedValue5,
                0
            )
            composer.e0(action)
            actionValue = action
        }
        val action = actionValue as Function0<Unit>

        // The handler key covers dataSource, navController, viewModel and context; a change to any
        // one rebuilds it.
        val navChanged = v0_2.u(composer, false, 1968002305, dataSource) or
                composer.h(navController) or composer.h(viewModel)
        val handlerChanged = navChanged or composer.h(context)
        var handlerValue = composer.K()
        if (handlerChanged || handlerValue === empty) {
            handlerValue = ScreenActionHandler(
                dataSource, navController,
                viewModel, context
            )
            composer.e0(handlerValue)
        }
        val handler = handlerValue as Function1<Any?, Any?>
        composer.p(false)
        // The group is closed before this call, so the list screen's own slots fall outside the
        // cached-callback group.
        ChatUi.ConversationListScreen(
            0,
            action,
            handler,
            viewModel,
            composer
        )
    }
}
