/*
 * Creates the view model chosen by the kind given at construction, each built from the same
 * AppContainer. ViewModelProvider calls create, but the requested class is never consulted, so the
 * code that picks the kind must match it to the class it asks for.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthViewModel;
import app.chat.ChatSearchViewModel;
import app.chat.ChatUserListViewModel;
import app.chat.ItemListViewModel;
import app.comments.CommentsViewModel;
import app.comments2.NewPostViewModel;
import app.di.AppContainer;
import app.group.ui.CreateGroupState;
import app.group.ui.GroupListViewModel;
import app.profile.ProfileViewModel;
import app.profile.SubsViewModel;
import app.search.ui.SearchViewModel;
import app.settings.BlockListViewModel;
import app.settings.PrivacyViewModel;
import app.settings.SecurityViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Values 0 to 14 map to specific view models, and every other value, including a negative one,
     * yields SecurityViewModel.
     */
    public final int kind;
    /**
     * Passed to every view model this factory creates. Each create call constructs a new instance
     * rather than reusing one.
     */
    public final AppContainer container;

    public ViewModelFactory(AppContainer appContainer, int i) {
        this.kind = i;
        this.container = appContainer;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new UserSearchViewModel(this.container);
            case 1:
                return new MessagesViewModel(this.container);
            case 2:
                return new CreateGroupState(this.container);
            case 3:
                return new GroupListViewModel(this.container);
            case 4:
                return new AuthViewModel(this.container);
            case 5:
                return new ItemListViewModel(this.container);
            case 6:
                return new ChatUserListViewModel(this.container);
            case 7:
                return new ChatSearchViewModel(this.container);
            case 8:
                return new CommentsViewModel(this.container);
            case 9:
                return new NewPostViewModel(this.container);
            case 10:
                return new ProfileViewModel(this.container);
            case 11:
                return new SubsViewModel(this.container);
            case 12:
                return new SearchViewModel(this.container);
            case 13:
                return new PrivacyViewModel(this.container);
            case 14:
                return new BlockListViewModel(this.container);
            default:
                return new SecurityViewModel(this.container);
        }
    }
}
