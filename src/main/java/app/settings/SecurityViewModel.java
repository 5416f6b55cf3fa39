package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Set;

import content.ItemContentFactory;

import coroutines.CoroutineBuilders;

import app.di.AppContainer;

import runtime.ComposeConstants;
import runtime.ComposeUpdater;
import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;

/**
 * Holds the session list with its loading and error state; loading starts as soon as the model is
 * created.
 */
public final class SecurityViewModel extends ViewModel {
    public final AppContainer repo;
    public final MutableState sessions;
    public final MutableState loading;
    public final MutableState error;

    static {
        // Reading the field makes sure AppContainer is initialized first.
        Set set = AppContainer.ENTRIES;
    }

    public SecurityViewModel(AppContainer appContainer) {
        this.repo = appContainer;
        // With neverEqualPolicy every set notifies readers, even when the value is equal.
        androidx.compose.runtime.SnapshotMutationPolicy composeConstants = ComposeConstants.neverEqualPolicy;
        // Sessions start as an empty list and error starts as null until the first load finishes.
        this.sessions = ComposeUpdater.mutableStateOf(EmptyList.INSTANCE, composeConstants);
        this.loading = ComposeUpdater.mutableStateOf(Boolean.FALSE, composeConstants);
        this.error = ComposeUpdater.mutableStateOf(null, composeConstants);
        // The load runs in viewModelScope, so it is cancelled when the model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new ItemContentFactory(this, null, 4), 3);
    }
}
