package app.ui.screens;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;

import app.di.AppContainer;

public final class ViewModelFactory2 implements d1_2 {
    public final Integer filterId;
    public final AppContainer appContainer;

    public ViewModelFactory2(AppContainer appContainer, Integer filterId) {
        this.appContainer = appContainer;
        this.filterId = filterId;
    }

    @Override
    public final b1_2 a(Class modelClass) {
        // modelClass is ignored, so every call builds a new UserListViewModel with the same
        // container and filter.
        return new UserListViewModel(appContainer, filterId);
    }
}
