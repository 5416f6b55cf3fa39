/*
 * View model holding Compose state for a list of account notification items, a loading flag and an
 * error message. The three states start as an empty list, false and null. The constructor launches
 * AccountCoroutine with argument 4 in the view model scope, so that work is cancelled when the
 * view model is cleared.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Set;

import app.account.AccountCoroutine;

import coroutines.CoroutineBuilders;

import app.di.AppContainer;

import runtime.ComposeConstants;
import runtime.ComposeUpdater;
import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;

public final class SecurityViewModel extends ViewModel {
    public final AppContainer repository;
    public final MutableState<java.util.List<com.brirevo.app.data.api.AccountNotifyItemDto>> notifyItems;
    public final MutableState<Boolean> isNotifyLoading;
    public final MutableState<String> notifyError;

    static {
        // Reading the field makes sure AppContainer is initialized first.
        Set set = AppContainer.Companion.getNON_CACHEABLE_ACTS();
    }

    public SecurityViewModel(AppContainer appContainer) {
        this.repository = appContainer;
        // neverEqualPolicy makes every write notify readers, even when the new value equals the
        // old one.
        androidx.compose.runtime.SnapshotMutationPolicy composeConstants = ComposeConstants.neverEqualPolicy;
        this.notifyItems = ComposeUpdater.mutableStateOf(EmptyList.INSTANCE, composeConstants);
        this.isNotifyLoading = ComposeUpdater.mutableStateOf(Boolean.FALSE, composeConstants);
        this.notifyError = ComposeUpdater.mutableStateOf(null, composeConstants);
        // Launched last, so all three states exist before the coroutine can touch them.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new AccountCoroutine(this, null, 4), 3);
    }
}
