/*
 * Draws the registration screen as a composable lambda that receives content padding. Inside a
 * scrolling column under an auth header, it shows one of two things, chosen by accountCreated. One
 * is a short notice with a button back to login. The other is the full form: email, an optional
 * username, two password fields, an invite code, a captcha widget, a terms row, an error line, the
 * submit button and a second login link. The screen only reads the state holders passed to the
 * constructor and hands them to remembered callbacks: ValueSetter and ToggleAction for edits,
 * CaptchaCallbacks for the captcha and HomeNavigationAction for submission.
 */
package app.login
import androidx.compose.ui.layout.*
import i1.*
import w0.*
import app.ui.*
import vd.*
import v2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*
import p2.*

import a0.r0_2
import androidx.compose.ui.layout.MeasurePolicy as u_2
import a0.x0_2
import androidx.compose.ui.layout.MeasurePolicy as z0_2
import android.content.Context
import app.gift.ShopActionDispatcher
import com.brirevo.app.R
import app.chat.ValueSetter
import app.comments2.ToggleAction
import app.theme.Dimens
import auth.AuthRepository
import p2.i0_2
import s0.k0_2
import s0.l0_2
import s0.p5_2
import s0.r3_2
import s0.u5_2
import s0.v5_2
import app.ui3.CommonHelpers
import app.ui3.ComposeComponents
import app.ui3.UiHelpers
import v2.t_2
import w0.c1_2
import w0.c2_2
import w0.n0
import w0.o_2
import w0.s0_2
import w0.w0_2
import app.complaint.SnackbarHelper

/**
 * The s0_2 holders and captchaAttempts come from the caller and are only read here or passed into
 * callbacks built in invoke; nothing in this class assigns them directly.
 */
class RegisterScreenContent(
    val onLoginClick: () -> Unit,
    val scope: vd.e_2,
    val authRepository: AuthRepository,
    val onSuccess: () -> Unit,
    val errorLogger: SnackbarHelper,
    val accountCreated: s0_2<Boolean>,
    val email: s0_2<String>,
    val usernameVisible: s0_2<Boolean>,
    val username: s0_2<String>,
    val password: s0_2<String>,
    val confirmPassword: s0_2<String>,
    val inviteCode: s0_2<String>,
    val captchaAttempts: w0_2,
    val captchaToken: s0_2<String?>,
    val errorMessage: s0_2<String?>,
    val context: Context,
    val termsAccepted: s0_2<Boolean>,
    val termsUrl: String,
    val isLoading: s0_2<Boolean>
) : Function3<r0_2, o_2, Int, Unit> {
    /**
     * changed carries flags from the caller; the check at the start decides whether the whole form
     * is emitted or only composer.O() is called.
     */
    override fun invoke(padding: r0_2, composer: o_2, changed: Int) {
        var dirty = changed
        // When the low bits of changed say nothing about padding, composer.f(padding) is
        // consulted, and 4 or 2 is folded into dirty before the skip check below.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.f(padding)) 4 else 2
        }
        // Skipping happens only when dirty masked with 19 equals 18 and composer.B() returns true;
        // in every other case the header and form are emitted again.
        if ((dirty and 19) == 18 && composer.B()) {
            composer.O()
        } else {
            // Modifiers are chained from the inside out: the scaffold padding is applied to
            // androidx.compose.foundation.layout.c_2.c first, then a0.c_2.d, then vertical
            // scrolling with the state from CommonHelpers.rememberScrollState, and
            // Dimens.screenPadding last.
            val modifier: i1.q_2 = androidx.compose.foundation.layout.b_2.h(
                CommonHelpers.verticalScroll(
                    a0.c_2.d(
                        androidx.compose.foundation.layout.b_2.g(
                            androidx.compose.foundation.layout.c_2.c,
                            padding
                        )
                    ),
                    CommonHelpers.rememberScrollState(composer)
                ), Dimens.screenPadding
            )
            // Колонка формы регистрации
            val columnPolicy: u_2 = a0.s_2.a(a0.j.g(Dimens.column), i1.b_2.w, composer, 0)
            // The column node is set up by hand: the key hash and local map read here, together
            // with columnPolicy and modifier2, are written to the node through the g2.i_2 setters
            // right after it is started.
            val currentCompositeKeyHash: Int = composer.P
            val localMap: c1_2 = composer.m()
            val modifier2: i1.q_2 = i1.a_2.c(modifier, composer)
            // nodeFactory and the setter values are kept in locals because the terms row further
            // down reuses the same ones.
            val nodeFactory: g2.n_2 = g2.i_2.b
            composer.Y()
            // When composer.O is true, a new node is made from nodeFactory via composer.l;
            // otherwise composer.h0() is called instead.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy: g2.h_2 = g2.i_2.e
            w0.d_2.W(setMeasurePolicy, columnPolicy, composer)
            val setLocalMap: g2.h_2 = g2.i_2.d
            w0.d_2.W(setLocalMap, localMap, composer)
            val setKeyHash: g2.h_2 = g2.i_2.f
            // The key hash is written only when composer.O is true or composer.K() returns
            // something other than currentCompositeKeyHash.
            if (composer.O || composer.K() != currentCompositeKeyHash) {
                kotlin.reflect.jvm.internal.impl.types.a_2.u(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setKeyHash
                )
            }
            val setModifier: g2.h_2 = g2.i_2.c
            w0.d_2.W(setModifier, modifier2, composer)
            composer.U(-1962371768)
            // The header sits before the accountCreated check, so it is shown both in the
            // confirmation state and with the form.
            CommonHelpers.authHeader(
                "Регистрация",
                "Социальная сеть рядом",
                null,
                composer,
                54
            )
            composer.U(-2002964210)
            // Once accountCreated is true, none of the inputs are emitted; there is only the
            // confirmation text and a button that calls onLoginClick.
            if (this.accountCreated.value) {
                p5_2.b(
                    "Аккаунт создан. Подтвердите email, затем войдите.",
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.k(v5_2.a) as u5_2).j,
                    composer,
                    6,
                    0,
                    65534
                )
                ComposeComponents.primaryButton(
                    6,
                    28,
                    this.onLoginClick,
                    null,
                    "К входу",
                    composer,
                    false,
                    false
                )
                composer.p(false)
                composer.p(false)
            } else {
                composer.p(false)
                // Each input follows one pattern: the current value is read from its holder, and
                // the change callback is taken from composer.K() unless that returns the w0.l_2.a
                // marker, in which case a ValueSetter over the holder is built and stored with
                // composer.e0.
                val state: String = this.email.value
                composer.U(-2002951736)
                var remembered: Any? = composer.K()
                val empty: Any = w0.l_2.a
                if (remembered === empty) {
                    remembered = ValueSetter(this.email, 14)
                    composer.e0(remembered)
                }
                composer.p(false)
                UiHelpers.inputField(
                    state,
                    remembered as (String) -> Unit,
                    null,
                    "Email",
                    null,
                    false,
                    false,
                    true,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    12586032,
                    0,
                    16244
                )
                composer.U(-2002947968)
                // The username field is emitted only while usernameVisible is true; with it false
                // the form has no username input, and username keeps whatever value it already
                // holds.
                if (this.usernameVisible.value) {
                    val state2: String = this.username.value
                    composer.U(-2002944213)
                    var remembered2: Any? = composer.K()
                    if (remembered2 === empty) {
                        remembered2 = ValueSetter(this.username, 15)
                        composer.e0(remembered2)
                    }
                    composer.p(false)
                    UiHelpers.inputField(
                        state2,
                        remembered2 as (String) -> Unit,
                        null,
                        "Имя пользователя",
                        null,
                        false,
                        false,
                        true,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        12586032,
                        0,
                        16244
                    )
                }
                composer.p(false)
                val state3: String = this.password.value
                composer.U(-2002936821)
                var remembered3: Any? = composer.K()
                if (remembered3 === empty) {
                    remembered3 = ValueSetter(this.password, 16)
                    composer.e0(remembered3)
                }
                composer.p(false)
                // Both password fields pass a fresh t_2() in the slot that the email, username and
                // invite fields leave null.
                UiHelpers.inputField(
                    state3,
                    remembered3 as (String) -> Unit,
                    null,
                    "Пароль",
                    null,
                    false,
                    false,
                    true,
                    0,
                    t_2(),
                    null,
                    null,
                    null,
                    null,
                    composer,
                    12586032,
                    0,
                    15732
                )
                // Confirmation has its own holder, confirmPassword; the z3 check further down
                // compares it with password for exact equality.
                val state4: String = this.confirmPassword.value
                composer.U(-2002928276)
                var remembered4: Any? = composer.K()
                if (remembered4 === empty) {
                    remembered4 = ValueSetter(this.confirmPassword, 17)
                    composer.e0(remembered4)
                }
                composer.p(false)
                UiHelpers.inputField(
                    state4,
                    remembered4 as (String) -> Unit,
                    null,
                    "Повтор пароля",
                    null,
                    false,
                    false,
                    true,
                    0,
                    t_2(),
                    null,
                    null,
                    null,
                    null,
                    composer,
                    12586032,
                    0,
                    15732
                )
                val state5: String = this.inviteCode.value
                composer.U(-2002919575)
                var remembered5: Any? = composer.K()
                if (remembered5 === empty) {
                    remembered5 = ValueSetter(this.inviteCode, 18)
                    composer.e0(remembered5)
                }
                composer.p(false)
                // Unlike the other labels, which are literal strings, the invite code label is
                // read from the string resource R.string.invite_code_label.
                UiHelpers.inputField(
                    state5,
                    remembered5 as (String) -> Unit,
                    null,
                    android.support.v4.media.session.b_2.I(R.string.invite_code_label, composer),
                    null,
                    false,
                    false,
                    true,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    12582960,
                    0,
                    16244
                )
                ComposeComponents.countLabel(
                    "Проверка",
                    null,
                    null,
                    composer,
                    6,
                    6
                )
                // Счётчик попыток служит ключом группы, чтобы пересоздать виджет капчи
                composer.S(-2002913214, captchaAttempts.k())
                // Both captcha callbacks are CaptchaCallbacks over captchaToken and errorMessage,
                // built with 2 and 3 as their last argument; they go to recaptchaView as its third
                // and fourth arguments.
                composer.U(-2002910964)
                var remembered6: Any? = composer.K()
                if (remembered6 === empty) {
                    remembered6 = CaptchaCallbacks(this.captchaToken, this.errorMessage, 2)
                    composer.e0(remembered6)
                }
                val function1 = remembered6 as (String) -> Unit
                // The second callback's stored value comes from v2.p_2.a with the next group key
                // instead of composer.K(), and is compared with the same marker.
                var remembered7: Any? = v2.p_2.a(composer, false, -2002906179)
                if (remembered7 === empty) {
                    remembered7 = CaptchaCallbacks(this.captchaToken, this.errorMessage, 3)
                    composer.e0(remembered7)
                }
                val function12 = remembered7 as (String) -> Unit
                composer.p(false)
                ComposeComponents.recaptchaView(
                    null,
                    null,
                    function1,
                    function12,
                    composer,
                    3456,
                    3
                )
                // The success line appears only when v2.p_2.b returns non-null for captchaToken;
                // its colour is the a field of the colours read through s0.n0.a, the same key used
                // for the terms link.
                if (v2.p_2.b(composer, false, -2002897544, this.captchaToken) != null) {
                    p5_2.b(
                        "Проверка пройдена",
                        null,
                        (composer.k(s0.n0.a) as l0_2).a,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
                composer.p(false)
                // Строка с согласием на условия использования
                val rowPolicy: z0_2 = x0_2.a(a0.j.a, i1.b_2.u, composer, 48)
                // The terms row repeats the column's node setup with rowPolicy and a modifier
                // built from the bare baseModifier, reusing nodeFactory and the setters captured
                // above.
                val currentCompositeKeyHash2: Int = composer.P
                val localMap2: c1_2 = composer.m()
                val baseModifier: i1.n_2 = i1.n_2.a
                val modifier3: i1.q_2 = i1.a_2.c(baseModifier, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                w0.d_2.W(setMeasurePolicy, rowPolicy, composer)
                w0.d_2.W(setLocalMap, localMap2, composer)
                if (composer.O || composer.K() != currentCompositeKeyHash2) {
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(
                        currentCompositeKeyHash2,
                        composer,
                        currentCompositeKeyHash2,
                        setKeyHash
                    )
                }
                w0.d_2.W(setModifier, modifier3, composer)
                // termsAccepted feeds two controls: k0_2.a receives its value and a ValueSetter
                // over it, and the "Согласен с " text receives a ToggleAction over it through
                // androidx.compose.foundation.a_2.f.
                val z: Boolean = this.termsAccepted.value
                composer.U(374599591)
                var remembered8: Any? = composer.K()
                if (remembered8 === empty) {
                    remembered8 = ValueSetter(this.termsAccepted, 19)
                    composer.e0(remembered8)
                }
                composer.p(false)
                k0_2.a(z, remembered8 as (Boolean) -> Unit, null, false, null, composer, 48, 60)
                val typographyKey: c2_2 = v5_2.a
                val textStyle: i0_2 = (composer.k(typographyKey) as u5_2).k
                composer.U(374605611)
                var remembered9: Any? = composer.K()
                if (remembered9 === empty) {
                    remembered9 = ToggleAction(this.termsAccepted, 21)
                    composer.e0(remembered9)
                }
                composer.p(false)
                p5_2.b(
                    "Согласен с ",
                    androidx.compose.foundation.a_2.f(baseModifier, false, null, remembered9 as () -> Unit, 7),
                    0L,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer,
                    6,
                    0,
                    65532
                )
                val textStyle2: i0_2 = (composer.k(typographyKey) as u5_2).k
                val colorsKey: c2_2 = s0.n0.a
                val linkColor: Long = (composer.k(colorsKey) as l0_2).a
                composer.U(374614662)
                // Unlike the other remembered callbacks, the terms link is also rebuilt when
                // composer.h(context) returns true, giving a new ShopActionDispatcher with the
                // current context and termsUrl.
                val z2: Boolean = composer.h(this.context)
                var remembered10: Any? = composer.K()
                if (z2 || remembered10 === empty) {
                    remembered10 =
                        ShopActionDispatcher(this.context, 27, this.termsUrl)
                    composer.e0(remembered10)
                }
                composer.p(false)
                p5_2.b(
                    "Условия использования",
                    androidx.compose.foundation.a_2.f(baseModifier, false, null, remembered10 as () -> Unit, 7),
                    linkColor,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle2,
                    composer,
                    6,
                    0,
                    65528
                )
                // The error line appears only when v2.p_2.b returns non-null for errorMessage, and
                // is coloured with the w field of the colours read through s0.n0.a.
                if (v2.p_2.b(composer, true, -2002872509, this.errorMessage) != null) {
                    val error: String = this.errorMessage.value!!
                    p5_2.b(
                        error,
                        null,
                        (composer.k(colorsKey) as l0_2).w,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                }
                composer.p(false)
                val boolValue: Boolean = this.isLoading.value
                val z3: Boolean =
                    !this.email.value.isBlank() && !this.password.value.isBlank() &&
                        this.password.value == this.confirmPassword.value && this.termsAccepted.value
                composer.U(-2002866074)
                // The submit callback is rebuilt when any composer.h or composer.f check on scope,
                // authRepository, onSuccess or errorLogger is true, or on the marker. The state
                // holders are not part of this check, so they are captured only when one of those
                // conditions holds.
                val z4: Boolean = composer.h(this.scope)
                val z5: Boolean = z4 or composer.h(this.authRepository)
                val z6: Boolean = z5 or composer.f(this.onSuccess)
                val z7: Boolean = z6 or composer.h(this.errorLogger)
                var remembered11: Any? = composer.K()
                if (z7 || remembered11 === empty) {
                    remembered11 = HomeNavigationAction(
                        this.scope,
                        this.isLoading,
                        this.authRepository,
                        this.onSuccess,
                        this.errorLogger,
                        errorMessage,
                        email,
                        password,
                        confirmPassword,
                        username,
                        termsAccepted,
                        inviteCode,
                        captchaToken,
                        accountCreated,
                        usernameVisible,
                        captchaAttempts
                    )
                    composer.e0(remembered11)
                }
                composer.p(false)
                // primaryButton receives both z3 and the current isLoading value alongside the
                // HomeNavigationAction callback.
                ComposeComponents.primaryButton(
                    6,
                    16,
                    remembered11 as () -> Unit,
                    null,
                    "Зарегистрироваться",
                    composer,
                    z3,
                    boolValue
                )
                // onLoginClick is also wired to r3_2.i under the submit button, with
                // ErrorIcons.errorIcon among its arguments, so the login route is reachable from
                // the form as well as from the confirmation state.
                r3_2.i(
                    this.onLoginClick,
                    androidx.compose.foundation.layout.c_2.a,
                    false,
                    null,
                    null,
                    null,
                    ErrorIcons.errorIcon,
                    composer,
                    805306416,
                    508
                )
                a0.c_2.a(androidx.compose.foundation.layout.c_2.e(baseModifier, 8f), composer)
                composer.p(false)
            }
            composer.p(true)
        }
    }
}
