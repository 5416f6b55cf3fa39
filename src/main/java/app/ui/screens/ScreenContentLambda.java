/*
 * Composable body that shows one of several screens chosen by mode. Each screen receives
 * updateChangedFlags(1), the onAction callback, the body function and the container. The two
 * constructors take the same values with body and onAction in swapped order, so either call order
 * ends with the same stored fields.
 */
package app.ui.screens;

import app.di.AppContainer;
import app.recording.Dimension;
import panels.GalleryScreenKt;
import screens.CatalogScreenKt;
import screens.EntryListScreenKt;
import views.ContactsScreenKt;
import views.FavoritesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final int mode;
    public final AppContainer state;
    public final Function1 body;
    public final Function0 onAction;

    public ScreenContentLambda(AppContainer appContainer, Function1 body, Function0 onAction, int flags, int mode) {
        this.mode = mode;
        this.state = appContainer;
        this.body = body;
        this.onAction = onAction;
    }

    public ScreenContentLambda(AppContainer appContainer, Function0 onAction, Function1 body, int flags, int mode) {
        this.mode = mode;
        this.state = appContainer;
        this.onAction = onAction;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast to Composer in every branch, so any other object fails
        // with ClassCastException.
        switch (this.mode) {
            case 0:
                // The caller's changed argument is never read; every branch passes
                // updateChangedFlags(1) as its first argument instead.
                FavoritesScreenKt.FavoritesScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
            case 1:
                ContactsScreenKt.ContactsScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
            case 2:
                EntryListScreenKt.EntryListScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
            case 3:
                CatalogScreenKt.CatalogScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
            case 4:
                GalleryScreenKt.GalleryScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
            case 5:
                // Modes 2 and 5 both compose EntryListScreen with identical arguments.
                EntryListScreenKt.EntryListScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
            // Any mode above 5 composes the block list.
            default:
                // Negative modes also reach this default branch.
                Dimension.showUserScreen(ComposeUpdater.updateChangedFlags(1), this.onAction, this.body, this.state, (Composer) composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
