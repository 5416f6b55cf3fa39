package app.ui.screens;

import androidx.lifecycle.b1_2;

import app.di.AppContainer;

import runtime.ComposeConstants;
import runtime.ComposeUpdater;
import runtime.MutableState2;

public final class MessagesViewModel extends b1_2 {
    public final AppContainer settings;
    public final MutableState2 draft;
    public final MutableState2 query;
    public final MutableState2 loading;
    public final MutableState2 errorMessage;

    /**
     * All four states share one policy. query and draft start empty, loading starts false and the
     * error starts null.
     */
    public MessagesViewModel(AppContainer appContainer) {
        this.settings = appContainer;
        ComposeConstants policy = ComposeConstants.DEFAULT_POLICY;
        this.query = ComposeUpdater.mutableStateOf("", policy);
        this.draft = ComposeUpdater.mutableStateOf("", policy);
        this.loading = ComposeUpdater.mutableStateOf(Boolean.FALSE, policy);
        this.errorMessage = ComposeUpdater.mutableStateOf(null, policy);
    }

    public final boolean isLoading() {
        return (Boolean) this.loading.getValue();
    }

    public final void setLoading(boolean value) {
        // Read by the search action, which refuses to launch while this is true.
        this.loading.setValue(value);
    }
}
