/*
 * Holds three composable bodies behind one Function2 that takes the composer and a changed flag,
 * with kind choosing the body. Each branch casts the four captured fields differently. Kind 0 lays
 * out the friends sheet with a title and UserListContent as its content. Kind 1 lists users as
 * clickable text rows, and any other kind shows a control built by s0.i1_2.a plus a details text
 * field. Each body runs only when the low two bits of changed are not 2 or composer.B() is false;
 * otherwise it calls composer.O() and returns. Callbacks are kept in the composer through K() and
 * e0, so they are not rebuilt on every run.
 */
package app.ui.screens
import i1.*
import t3.*
import w0.*
import e1.*
import app.util.*
import app.ui.*
import v2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*

import androidx.compose.ui.Modifier
import app.chat.ValueSetter as StateCallbacks
import app.complaint.LabelHolder as OptionItem
import app.ui.lists.ContentLambdas
import app.theme.Dimens
import app.ui.userlist.UserRowClick
import app.deeplink.ImgSrcParser
import com.brirevo.app.R
import com.brirevo.app.data.api.UserCardDto

/**
 * The fields have no fixed types: state, onSelect, onClick and onRetry hold a ViewModel, callbacks
 * or state objects depending on kind. The casts in each branch throw if the caller pairs them
 * wrongly.
 */
class ScreenLambda2(
    private val state: Any?,
    private val onSelect: Any?,
    private val onClick: Any?,
    private val onRetry: Any?,
    private val kind: Int
) : Function2<w0.o_2, Int, Unit> {
    override fun invoke(composer: w0.o_2, changed: Int) {
        // kind picks one of several composable bodies sharing this class
        when (kind) {
            0 -> {
                val viewModel = state as UserListViewModel
                if ((changed and 3) != 2 || !composer.B()) {
                    composer.U(262454894)
                    // With a filter active, the title is the fixed literal shown. Otherwise
                    // R.string.title_friends is passed with the composer to
                    // android.support.v4.media.session.b_2.I.
                    val string = if (viewModel.hasFilter()) "Друзья пользователя" else android.support.v4.media.session.b_2.I(
                        R.string.title_friends,
                        composer
                    )
                    composer.p(false)
                    // onSelect must be a Function0 here. onClick and onRetry go on to
                    // UserListContent kind 0, and only onRetry may be null.
                    app.ui3.ComposeComponents.sheetLayout(
                        string,
                        onSelect as Function0<Unit>,
                        null,
                        null,
                        e1.f_2.b(
                            -1064941741,
                            UserListContent(
                                viewModel,
                                onClick as Function0<Unit>,
                                onRetry as Function0<Unit>?,
                                0
                            ), composer
                        ),
                        composer,
                        24576,
                        12
                    )
                } else {
                    composer.O()
                    return
                }
            }

            1 -> {
                if ((changed and 3) != 2 || !composer.B()) {
                    val scrollModifier = t3.b1_2.w(
                        i1.n_2.a,
                        t3.b1_2.t(composer)
                    )
                    val usersListState = state as w0.s0_2<*>
                    val selectedUsernameState = onSelect as Function1<String, Unit>

                    val errorMessageState = onClick as w0.s0_2<*>
                    val retryCountState = onRetry as w0.s0_2<*>
                    val verticalArrangement = a0.s_2.a(a0.j.c, i1.b_2.w, composer, 0)
                    val keyHash = composer.P
                    val mSelection = composer.m()
                    val modifierSelection = i1.a_2.c(scrollModifier, composer)
                    val injector = g2.i_2.b
                    // The node opened by Y() stays open until the p(true) after the loop. In
                    // between, composer.l(injector) runs when O is true and h0() runs otherwise,
                    // and then the arrangement, the m() result and the modifier are set through
                    // w0.d_2.W.
                    composer.Y()
                    if (composer.O) {
                        composer.l(injector)
                    } else {
                        composer.h0()
                    }
                    w0.d_2.W(g2.i_2.e, verticalArrangement, composer)
                    w0.d_2.W(g2.i_2.d, mSelection, composer)
                    val setKeyHash = g2.i_2.f
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    w0.d_2.W(g2.i_2.c, modifierSelection, composer)
                    composer.U(-255433750)
                    // usersListState must hold a List of UserCardDto. Rows are emitted in list
                    // order inside the group opened by U(-255433750).
                    for (user in (usersListState.value as List<UserCardDto>)) {
                        // Users without a username produce no row at all.
                        val usernameVal = user.username ?: continue
                        // The parsed display text is dropped when it is blank or equals the
                        // username, so the label never repeats the name. Example: username ivan
                        // with text Ivan gives the pieces "@", "ivan" and " — Ivan" to v2.p_2.e;
                        // with text ivan or blank, the last piece is empty.
                        val displayName =
                            ImgSrcParser.parseImage(user.displayname).text.takeIf {
                                it.isNotBlank() && it != usernameVal
                            }
                        val userLabel = v2.p_2.e(
                            "@",
                            usernameVal,
                            displayName?.let { " — $it" } ?: ""
                        )

                        val mTextStyle = (composer.k(s0.v5_2.a) as s0.u5_2).k
                        val modifierFabColor: Modifier = androidx.compose.foundation.layout.c_2.a
                        composer.U(-1439586720)
                        val myCmp =
                            composer.f(usernameVal) or composer.f(selectedUsernameState)
                        var mAppContainer = composer.K()
                        // The cached click object from K() is reused unless composer.f reports a
                        // change for the username or the selection callback, or K() still returns
                        // the w0.l_2.a marker. Only then is a new UserRowClick built and stored
                        // with e0. Each row opens its own group with U(-1439586720) and closes it
                        // with p(false).
                        if (myCmp || mAppContainer == w0.l_2.a) {
                            mAppContainer = UserRowClick(
                                usernameVal,
                                selectedUsernameState,
                                errorMessageState,
                                retryCountState,
                                usersListState
                            )
                            composer.e0(mAppContainer)
                        }
                        val onClick2 = mAppContainer as () -> Unit
                        composer.p(false)
                        // The row is made clickable by wrapping modifierFabColor in a_2.f with
                        // onClick2, and the result is passed with Dimens.spacing and
                        // Dimens.smallSpacing to b_2.i.
                        s0.p5_2.b(
                            userLabel,
                            androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.a_2.f(
                                    modifierFabColor,
                                    false,
                                    null,
                                    onClick2,
                                    7
                                ),
                                Dimens.spacing,
                                Dimens.smallSpacing
                            ),
                            0L,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            mTextStyle,
                            composer,
                            0,
                            0,
                            65532
                        )
                    }
                    // Every U and Y call in this class is matched by one p call. Here p(false)
                    // closes the list group and p(true) closes the node from Y(), completing that
                    // pairing for kind 1.
                    composer.p(false)
                    composer.p(true)
                    return
                } else {
                    composer.O()
                    return
                }
            }

            else -> {
                if ((changed and 3) != 2 || !composer.B()) {
                    val topArrangement = a0.j.a
                    // The arrangement given to a0.s_2.a is built from Dimens.spacing instead of
                    // a0.j.c, and the modifier is plain i1.n_2.a with no scroll wrapper as in kind
                    // 1.
                    val gap = a0.j.g(Dimens.spacing)
                    val mSelection2 = state as w0.s0_2<*>
                    val selectedUsernameState2 = onSelect as OptionItem

                    val errorMessageState2 = onClick as w0.w0_2
                    val retryCountState2 = onRetry as w0.s0_2<*>
                    val verticalArrangement2 = a0.s_2.a(gap, i1.b_2.w, composer, 0)
                    val keyHash2 = composer.P
                    val mSelection3 = composer.m()
                    val modifierSelection2 = i1.a_2.c(i1.n_2.a, composer)
                    val injector2 = g2.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(injector2)
                    } else {
                        composer.h0()
                    }
                    w0.d_2.W(g2.i_2.e, verticalArrangement2, composer)
                    w0.d_2.W(g2.i_2.d, mSelection3, composer)
                    val setKeyHash2 = g2.i_2.f
                    if (composer.O || composer.K() != keyHash2) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash2, composer, keyHash2, setKeyHash2)
                    }
                    w0.d_2.W(g2.i_2.c, modifierSelection2, composer)

                    // mSelection2 must hold a Boolean. It is read on each run and passed as the
                    // first argument of s0.i1_2.a.
                    val mAppContainer2 = mSelection2.value as Boolean
                    composer.U(935194183)
                    var mAppContainer3: Any? = composer.K()
                    // Only the marker check guards this cache. The StateCallbacks kind 20 created
                    // on the first run is therefore kept for every later one, bound to the state
                    // object it first saw.
                    if (mAppContainer3 == w0.l_2.a) {
                        mAppContainer3 = StateCallbacks(mSelection2 as w0.s0_2<Any?>, 20)
                        composer.e0(mAppContainer3)
                    }
                    val onCheckedChange = mAppContainer3 as (Boolean) -> Unit
                    composer.p(false)
                    val toggleContent =
                        e1.f_2.b(969303529, ContentLambdas(
                            selectedUsernameState2,
                            mSelection2,
                            errorMessageState2,
                            9
                        ), composer)
                    s0.i1_2.a(
                        mAppContainer2,
                        onCheckedChange,
                        null,
                        toggleContent,
                        composer,
                        3120
                    )

                    // retryCountState2 must hold a String, which becomes the field's text.
                    // StateCallbacks kind 21 is cached the same way as kind 20 and becomes its
                    // onValueChange.
                    val mAppContainer4 = retryCountState2.value as String
                    composer.U(935228927)
                    var mAppContainer5: Any? = composer.K()
                    if (mAppContainer5 == w0.l_2.a) {
                        mAppContainer5 = StateCallbacks(retryCountState2 as w0.s0_2<Any?>, 21)
                        composer.e0(mAppContainer5)
                    }
                    val onValueChange = mAppContainer5 as (String) -> Unit
                    composer.p(false)
                    app.ui3.UiHelpers.TextInputField(
                        mAppContainer4,
                        onValueChange,
                        null,
                        "Подробности",
                        null,
                        false,
                        false,
                        false,
                        3,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        113249328,
                        0,
                        15988
                    )
                    // Closes the node opened by Y() for this branch.
                    composer.p(true)
                    return
                } else {
                    composer.O()
                    return
                }
            }
        }
    }
}
