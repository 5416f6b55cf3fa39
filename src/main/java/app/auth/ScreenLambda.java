/*
 * Captures an AppContainer, three typed callbacks and three no-argument callbacks, and draws one
 * of two screens when invoked as a composable lambda. Mode 0 calls DateFormatter.screen with three
 * Function1 callbacks. Mode 1 calls SettingsScreen with six Function0 callbacks. The constructor
 * chosen fixes the mode, and the three shared fields are typed as Function so both shapes fit in
 * one class.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import options.SettingsScreenKt;
import formatting.DateFormatter;
import kotlin.Function;
import kotlin.Unit;
import app.di.AppContainer;
import runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {
    public final AppContainer store;
    /**
     * These three fields hold Function1 values in mode 0 and Function0 values in mode 1. invoke
     * casts them back according to the mode the constructor set.
     */
    public final Function firstCallback;
    public final Function secondCallback;
    public final Function thirdCallback;
    public final Function0 callbackA;
    public final Function0 callbackB;
    public final Function0 callbackC;
    public final int mode;

    // mode 0
    public ScreenLambda(AppContainer appContainer, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.mode = 0;
        this.store = appContainer;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.callbackA = function0;
        this.callbackB = function02;
        this.callbackC = function03;
    }

    // mode 1
    public ScreenLambda(AppContainer appContainer, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int i) {
        this.mode = 1;
        this.store = appContainer;
        this.callbackA = function0;
        this.callbackB = function02;
        this.callbackC = function03;
        this.firstCallback = function04;
        this.secondCallback = function05;
        this.thirdCallback = function06;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.firstCallback;
                Function1 function12 = (Function1) this.secondCallback;
                Function1 function13 = (Function1) this.thirdCallback;
                ((Number) obj2).intValue();
                // Changed flags are derived from the constant 1 through
                // ComposeUpdater.updateChangedFlags, independent of the mask passed in obj2.
                int updateChangedFlags = ComposeUpdater.updateChangedFlags(1);
                Composer composer = (Composer) obj;
                DateFormatter.screen(this.store, function1, function12, function13, this.callbackA, this.callbackB, this.callbackC, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Mode 1, and any other value, renders the settings screen with the same flag
            // derivation.
            default:
                Function0 function0 = (Function0) this.firstCallback;
                Function0 function02 = (Function0) this.secondCallback;
                Function0 function03 = (Function0) this.thirdCallback;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposeUpdater.updateChangedFlags(1);
                Composer composer2 = (Composer) obj;
                SettingsScreenKt.SettingsScreen(this.store, this.callbackA, this.callbackB, this.callbackC, function0, function02, function03, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
