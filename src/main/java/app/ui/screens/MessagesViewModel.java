/*
 * ViewModel holding four Compose snapshot states, all under ComposeConstants.DEFAULT_POLICY: query
 * and draft start as empty strings, loading starts as false, and errorMessage starts as null.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModel;

import app.di.AppContainer;

import runtime.ComposeConstants;
import runtime.ComposeUpdater;
import androidx.compose.runtime.MutableState;

public final class MessagesViewModel extends ViewModel {
    public final AppContainer settings;
    public final MutableState draft;
    public final MutableState query;
    public final MutableState loading;
    public final MutableState errorMessage;

    public MessagesViewModel(AppContainer appContainer) {
        this.settings = appContainer;
        androidx.compose.runtime.SnapshotMutationPolicy policy = ComposeConstants.DEFAULT_POLICY;
        this.query = ComposeUpdater.mutableStateOf("", policy);
        this.draft = ComposeUpdater.mutableStateOf("", policy);
        this.loading = ComposeUpdater.mutableStateOf(Boolean.FALSE, policy);
        this.errorMessage = ComposeUpdater.mutableStateOf(null, policy);
    }

    public final boolean isLoading() {
        // Unboxes the stored Boolean; setLoading always writes a boxed boolean, which keeps this
        // value non-null on that path.
        return (Boolean) this.loading.getValue();
    }

    public final void setLoading(boolean value) {
        // Writing through the snapshot state lets composables that read isLoading recompose.
        this.loading.setValue(value);
    }
}
