/*
 * A one-shot coroutine body that may send the user to a verification gate screen. It acts only
 * when a stored session exists, a token is present and the check flag is off. It reads the current
 * user from the shared Compose state and prefers the captcha gate when both flags are set. create
 * copies every captured value into a fresh instance for each continuation, and invoke runs the
 * body straight through, because it never suspends.
 */
package app.nav;

import app.di.AppContainer;

import com.brirevo.app.data.api.UserDto;

import androidx.navigation.NavController;

public final class CaptchaGateCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppContainer repository;
    public final String token;
    public final boolean requiresCheck;
    public final androidx.compose.runtime.MutableState userState;
    public final NavController navigator;

    public CaptchaGateCheck(AppContainer appContainer, String str, boolean z, androidx.compose.runtime.MutableState userState, NavController navigator, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = appContainer;
        this.token = str;
        this.requiresCheck = z;
        this.userState = userState;
        this.navigator = navigator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CaptchaGateCheck(this.repository, this.token, this.requiresCheck, this.userState, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CaptchaGateCheck captchaGateCheck = (CaptchaGateCheck) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        captchaGateCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        uc.e0_2.v(obj);
        // All three conditions must hold: a null token, a missing stored session or requiresCheck
        // set to true skips both gates.
        if (this.repository.getSession().hasStoredSession() && this.token != null && !this.requiresCheck) {
            UserDto userDto = (UserDto) this.userState.getValue();
            NavController nav = this.navigator;
            // A null user in the state opens neither gate; needsCaptcha takes priority, so mobile
            // verification is checked only when it is false.
            if (userDto != null && userDto.getNeedsCaptcha()) {
                nav.navigate("captcha_gate", new ResetNavOptions(false, 0));
            } else {
                // The state is read a second time instead of reusing userDto, so this branch sees
                // the value current at that read.
                UserDto userDto2 = (UserDto) this.userState.getValue();
                if (userDto2 != null && userDto2.getNeedsMobileVerify()) {
                    nav.navigate("mobile_verify_gate", new ResetNavOptions(false, 1));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
