/*
 * Implements a two-argument composable callback that renders one of four screens, chosen by kind:
 * 0 ItemScreen, 1 EditScreen, 2 showGiftsScreen, and any other value SettingDetailScreen. Each
 * screen gets the same container, index, two actions and the composer passed in.
 */
package app.gift;

import app.di.AppContainer;
import app.recording.Dimension;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import w0.ComposeUpdater;
import androidx.compose.runtime.Composer;

import options.SettingDetailScreenKt;
import panels.EditScreenKt;
import panels.ItemScreenKt;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final AppContainer appContainer;
    /**
     * Passed unchanged to whichever screen is rendered.
     */
    public final int index;
    /**
     * firstAction and secondAction reach the screen in this order, as its third and fourth
     * arguments.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ActionInvoker(AppContainer appContainer, int index, Function0 firstAction, Function0 secondAction, int flags, int kind) {
        this.kind = kind;
        this.appContainer = appContainer;
        this.index = index;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                ItemScreenKt.ItemScreen(this.appContainer, this.index, this.firstAction, this.secondAction, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 1:
                EditScreenKt.EditScreen(this.appContainer, this.index, this.firstAction, this.secondAction, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 2:
                Dimension.showGiftsScreen(this.appContainer, this.index, this.firstAction, this.secondAction, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            default:
                SettingDetailScreenKt.SettingDetailScreen(this.appContainer, this.index, this.firstAction, this.secondAction, composer, ComposeUpdater.updateChangedFlags(1));
                break;
        }
        // Each branch returns Unit after rendering, so the caller gets no value back from this
        // callback.
        return Unit.INSTANCE;
    }
}
