/*
 * Builds view models for a ViewModelProvider. Each one gets the shared AppContainer and an integer
 * id; kind decides which class is built.
 */
package app.gift;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatViewModel;
import app.comments2.NoteEditorViewModel;
import app.comments2.PostEditViewModel;
import app.di.AppContainer;
import app.group.ui.CreatePostViewModel;
import app.group.ui.GroupDetailViewModel;
import app.group.ui.GroupFormViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    /**
     * Passed as the second constructor argument to every view model this factory builds.
     */
    public final int id;
    public final AppContainer appContainer;

    public ViewModelFactory(AppContainer appContainer, int id, int kind) {
        this.kind = kind;
        this.appContainer = appContainer;
        this.id = id;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new GiftShopViewModel(this.appContainer, this.id);
            case 1:
                return new GroupFormViewModel(this.appContainer, this.id);
            case 2:
                return new CreatePostViewModel(this.appContainer, this.id);
            case 3:
                return new GroupDetailViewModel(this.appContainer, this.id);
            case 4:
                return new ChatViewModel(this.appContainer, this.id);
            case 5:
                return new NoteEditorViewModel(this.appContainer, this.id);
            default:
                return new PostEditViewModel(this.appContainer, this.id);
        }
    }
}
