package app.nav;

import android.content.Context;

import app.di.AppContainer;
import app.files.UriFileHelper;

import t6.b0_2;

/**
 * Every kind calls the same initializer with the same arguments, so kind does not change
 * behaviour.
 */
public final class ServiceInitializer implements gd.a_2 {
    public final int kind;
    public final AppContainer settings;
    public final b0_2 navigator;
    public final vd.e_2 scope;
    public final Context context;

    /**
     * The context is held for the lifetime of this object and handed to the initializer when it
     * runs.
     */
    public ServiceInitializer(AppContainer appContainer, b0_2 navigator, vd.e_2 scope, Context context, int i) {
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
                b0_2 nav = this.navigator;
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
        return tc.t_2.a;
    }
}
