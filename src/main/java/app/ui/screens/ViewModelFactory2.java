/*
 * ViewModelProvider factory that ignores the requested class and returns a new UserListViewModel
 * built from the stored container and the nullable Integer filter id.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppContainer;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    public final Integer filterId;
    public final AppContainer appContainer;

    public ViewModelFactory2(AppContainer appContainer, Integer filterId) {
        this.appContainer = appContainer;
        this.filterId = filterId;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Each create call builds a fresh instance; the ViewModelProvider, not this factory,
        // decides when an existing one is reused.
        return new UserListViewModel(appContainer, filterId);
    }
}
