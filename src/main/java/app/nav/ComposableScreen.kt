package app.nav
import app.ui.lambdas.*
import t6.*
import w0.*
import app.ui.*
import vd.*
import t.*

import app.ui.lambdas.v0_2
import android.content.Context
import app.deeplink.SocialUiKt
import app.di.AppContainer
import app.profile.ProfileUi
import app.ui3.AppUtils
import app.ui3.AuthContentUi
import t.f_2
import t6.b0_2
import t6.l_2
import vd.e_2
import w0.o_2

class ComposableScreen(
    val viewModel: AppContainer,
    val navController: b0_2,
    val dataSource: e_2,
    val context: Context,
    val caseId: Int
) : Function4<f_2, l_2, o_2, Int, Unit> {
    /**
     * caseId picks the screen; each branch keeps its callbacks in the composer slots so they are
     * rebuilt only when a captured input changes.
     */
    override operator fun invoke(scope: f_2, entry: l_2, composer: o_2, changed: Int) {
        when (caseId) {
            0 -> {
                val auth = viewModel.getAuth()
                // The number is a group key; U opens the group and p(false) closes it, so every U
                // needs exactly one matching p(false).
                composer.U(1967769185)
                val screenChanged =
                    composer.h(viewModel) or composer.h(navController) or
                            composer.h(dataSource) or composer.h(context)
                var screenValue = composer.K()
                val empty = w0.l_2.a
                // A fresh slot holds the w0.l_2.a marker, so the first composition always builds
                // the lambda and stores it with e0.
                if (screenChanged || screenValue === empty) {
                    val action = GroupScreenLambda(
                        viewModel,
                        navController,
                        dataSource, context,
                        0
                    )
                    composer.e0(action)
                    screenValue = action
                }
                val screenAction = screenValue as Function0<Unit>

                // v0_2.u closes the previous group, opens key 1967771061 and reports whether
                // navController changed, all in one call.
                val firstNavChanged =
                    v0_2.u(composer, false, 1967771061, navController)
                var firstNavValue = composer.K()
                if (firstNavChanged || firstNavValue === empty) {
                    firstNavValue = SectionTitle(
                        navController,
                        0
                    )
                    composer.e0(firstNavValue)
                }
                val firstNavAction = firstNavValue as Function0<Unit>

                val secondNavChanged =
                    v0_2.u(composer, false, 1967773566, navController)
                var secondNavValue = composer.K()
                if (secondNavChanged || secondNavValue === empty) {
                    secondNavValue = SectionTitle(
                        navController,
                        1
                    )
                    composer.e0(secondNavValue)
                }
                val secondNavAction = secondNavValue as Function0<Unit>

                composer.p(false)
                ProfileUi.ProfileNameText(
                    auth,
                    screenAction,
                    firstNavAction,
                    secondNavAction,
                    composer,
                    8
                )
            }

            1 -> {
                val auth = viewModel.getAuth()
                composer.U(1967781612)
                val navChanged = composer.h(navController)
                var navValue = composer.K()
                val empty = w0.l_2.a
                if (navChanged || navValue === empty) {
                    navValue =
                        SectionTitle(navController, 14)
                    composer.e0(navValue)
                }
                val navAction = navValue as Function0<Unit>

                // The first group is closed before the second opens with its own key, so the two
                // cached callbacks stay in separate slots.
                composer.p(false)
                composer.U(1967783745)
                val screenChanged =
                    composer.h(viewModel) or composer.h(navController) or
                            composer.h(dataSource) or composer.h(context)
                var screenValue = composer.K()
                if (screenChanged || screenValue === empty) {
                    val action = GroupScreenLambda(
                        viewModel,
                        navController,
                        dataSource, context,
                        1
                    )
                    composer.e0(action)
                    screenValue = action
                }
                val screenAction = screenValue as Function0<Unit>
                composer.p(false)
                AppUtils.AuthScreen(
                    auth,
                    navAction,
                    screenAction,
                    composer,
                    8
                )
            }

            2 -> {
                val auth = viewModel.getAuth()
                composer.U(1967798497)
                val screenChanged =
                    composer.h(viewModel) or composer.h(navController) or
                            composer.h(dataSource) or composer.h(context)
                var screenValue = composer.K()
                if (screenChanged || screenValue === w0.l_2.a) {
                    val action = GroupScreenLambda(
                        viewModel,
                        navController,
                        dataSource, context,
                        2
                    )
                    composer.e0(action)
                    screenValue = action
                }
                val screenAction = screenValue as Function0<Unit>

                composer.p(false)
                AuthContentUi.AuthContent(auth, screenAction, composer, 8)
            }

            else -> {
                val auth = viewModel.getAuth()
                // Read before the group opens, so it is passed fresh on every composition and is
                // not cached.
                val friendsState = viewModel.friendsState.value
                composer.U(1967808161)
                val screenChanged =
                    composer.h(viewModel) or composer.h(navController) or
                            composer.h(dataSource) or composer.h(context)
                var screenValue = composer.K()
                if (screenChanged || screenValue === w0.l_2.a) {
                    screenValue = GroupScreenLambda(
                        viewModel,
                        navController,
                        dataSource, context,
                        3
                    )
                    composer.e0(screenValue)
                }
                val screenAction = screenValue as Function0<Unit>
                composer.p(false)
                SocialUiKt.FriendsScreen(
                    auth,
                    friendsState,
                    screenAction,
                    composer,
                    72
                )
            }
        }
    }
}
