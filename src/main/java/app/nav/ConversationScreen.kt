package app.nav
import app.ui.lambdas.*
import t6.*
import w0.*
import app.ui.*
import vd.*
import t.*

import app.ui.lambdas.v0_2
import app.chat.ChatUi
import app.di.AppContainer
import t.f_2
import t6.b0_2
import t6.l_2
import vd.e_2
import w0.o_2
import w0.w0_2

class ConversationScreen(
    val viewModel: AppContainer,
    val navController: b0_2,
    val dataSource: e_2,
    val context: w0_2,
    val derivedValue3: w0_2
) : Function4<f_2, l_2, o_2, Int, Unit> {
    override operator fun invoke(scope: f_2, entry: l_2, composer: o_2, changed: Int) {
        // Requires the entry to carry arguments with "convoId" and "pmId"; if they are missing, !!
        // throws.
        val conversationId = entry.d()!!.getInt("convoId")
        val pmId = entry.d()!!.getInt("pmId")
        composer.U(1968299628)
        val navChanged = composer.h(navController)
        var navValue = composer.K()
        val empty = w0.l_2.a
        if (navChanged || navValue === empty) {
            navValue = NavAction(
                navController,
                14
            )
            composer.e0(navValue)
        }
        val navAction = navValue as Function0<Unit>

        composer.p(false)
        composer.U(1968301648)
        // Only dataSource and viewModel are checked; a change to context or derivedValue3 alone
        // keeps the old action.
        val actionChanged = composer.h(dataSource) or composer.h(viewModel)
        var actionValue = composer.K()
        if (actionChanged || actionValue === empty) {
            val action = QuietLambda(
                dataSource, viewModel,
                context, derivedValue3,
                1
            )
            composer.e0(action)
            actionValue = action
        }
        val action = actionValue as Function0<Unit>

        val callbackChanged = v0_2.u(composer, false, 1968303935, navController)
        var callbackValue = composer.K()
        if (callbackChanged || callbackValue === empty) {
            callbackValue = NavCallback(
                navController,
                21
            )
            composer.e0(callbackValue)
        }
        val callback = callbackValue as Function1<Any?, Any?>
        composer.p(false)
        ChatUi.ConversationContent(
            conversationId,
            0,
            navAction,
            action,
            callback,
            if (pmId > 0) pmId else null,
            viewModel,
            composer
        )
    }
}
