/*
 * Calls UriFileHelper.initialize with the stored container, navigator, coroutine scope and context
 * each time it is invoked. Every kind value, 0, 1, 2 or any other, makes the same call with the
 * same arguments, so kind does not change the outcome. The callback returns Unit, so it fits
 * wherever a no-argument action is expected.
 */
package app.nav;

import android.content.Context;

import app.di.AppContainer;
import app.files.UriFileHelper;

import androidx.navigation.NavController;

public final class ServiceInitializer implements kotlin.jvm.functions.Function0 {
    /**
     * Only tells instances apart; invoke sends every value to the same initialization call.
     */
    public final int kind;
    public final AppContainer settings;
    public final NavController navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;

    public ServiceInitializer(AppContainer appContainer, NavController navigator, kotlinx.coroutines.CoroutineScope scope, Context context, int i) {
        this.kind = i;
        this.settings = appContainer;
        this.navigator = navigator;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final AppContainer appContainer = this.settings;
                NavController nav = this.navigator;
                UriFileHelper.initialize(appContainer, nav, this.scope, this.context);
                break;
            case 1:
                UriFileHelper.initialize(this.settings, this.navigator, this.scope, this.context);
                break;
            case 2:
                UriFileHelper.initialize(this.settings, this.navigator, this.scope, this.context);
                break;
            default:
                UriFileHelper.initialize(this.settings, this.navigator, this.scope, this.context);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
