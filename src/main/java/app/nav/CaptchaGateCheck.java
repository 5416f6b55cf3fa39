package app.nav;

import app.di.AppContainer;

import com.brirevo.app.data.api.UserDto;

import t6.b0_2;

/**
 * A coroutine step that redirects a signed-in user to a verification gate when the user needs one.
 */
public final class CaptchaGateCheck extends zc.i_2 implements gd.p_2 {
    public final AppContainer repository;
    public final String token;
    public final boolean requiresCheck;
    public final w0.s0_2 userState;
    public final b0_2 navigator;

    public CaptchaGateCheck(AppContainer appContainer, String str, boolean z, w0.s0_2 userState, b0_2 navigator, xc.d_2 continuation) {
        super(2, continuation);
        this.repository = appContainer;
        this.token = str;
        this.requiresCheck = z;
        this.userState = userState;
        this.navigator = navigator;
    }

    @Override
    public final xc.d_2 create(Object obj, xc.d_2 continuation) {
        return new CaptchaGateCheck(this.repository, this.token, this.requiresCheck, this.userState, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs to completion without suspending, so unit is returned directly.
        CaptchaGateCheck captchaGateCheck = (CaptchaGateCheck) create((qd.x_2) obj, (xc.d_2) obj2);
        tc.t_2 unit = tc.t_2.a;
        captchaGateCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yc.a_2 coroutineSingletons = yc.a_2.COROUTINE_SUSPENDED;
        uc.e0_2.v(obj);
        // Only runs with a session, a token present and requiresCheck false. If any of these
        // fails, navigation is left alone.
        if (this.repository.getSession().isLoggedIn() && this.token != null && !this.requiresCheck) {
            UserDto userDto = (UserDto) this.userState.getValue();
            b0_2 nav = this.navigator;
            // The captcha gate takes precedence; the mobile-verify gate is checked only if no
            // captcha is needed.
            if (userDto != null && userDto.getNeedsCaptcha()) {
                nav.k("captcha_gate", new GateNavAction(false, 0));
            } else {
                UserDto userDto2 = (UserDto) this.userState.getValue();
                if (userDto2 != null && userDto2.getNeedsMobileVerify()) {
                    nav.k("mobile_verify_gate", new GateNavAction(false, 1));
                }
            }
        }
        return tc.t_2.a;
    }
}
