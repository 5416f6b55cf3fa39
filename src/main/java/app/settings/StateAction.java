/*
 * No-argument callback whose int selects one privacy-screen action on a PrivacyViewModel. Case 0
 * and the default case only set canChangePassword, to false and to true. Cases 1 through 4 launch
 * a coroutine in the view model scope, some only after guard checks.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;

import app.account.AccountCoroutine;

import kotlin.Unit;

import coroutines.CoroutineBuilders;

import kotlin.jvm.functions.Function0;

import screens.ActionCoroutine;

import kotlin.text.StringsKt;

public final class StateAction implements Function0 {
    public final PrivacyViewModel viewModel;
    public final int action;

    public StateAction(PrivacyViewModel privacyViewModel, int i) {
        this.action = i;
        this.viewModel = privacyViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                PrivacyViewModel privacyViewModel = this.viewModel;
                // The flag is left unchanged while isPrivacySaving reports true.
                if (!privacyViewModel.isPrivacySaving()) {
                    privacyViewModel.canChangePassword.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                PrivacyViewModel privacyViewModel2 = this.viewModel;
                // Loading is set before the launch, so the flag is already up when the job starts.
                privacyViewModel2.setLoading(true);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(privacyViewModel2), null, new ChangePasswordCoroutine(privacyViewModel2, 2), 3);
                return Unit.INSTANCE;
            case 2:
                PrivacyViewModel privacyViewModel3 = this.viewModel;
                // Skips the launch when isInitialized already reports true.
                if (!privacyViewModel3.isInitialized()) {
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(privacyViewModel3), null, new AccountCoroutine(privacyViewModel3, null, 3), 3);
                }
                return Unit.INSTANCE;
            case 3:
                PrivacyViewModel privacyViewModel4 = this.viewModel;
                // No job is launched while saving holds true.
                if (!((Boolean) privacyViewModel4.saving.getValue()).booleanValue()) {
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(privacyViewModel4), null, new ChangePasswordCoroutine(privacyViewModel4, 1), 3);
                }
                return Unit.INSTANCE;
            case 4:
                PrivacyViewModel privacyViewModel5 = this.viewModel;
                // Both checks must pass: saving is false, and the email is neither empty nor
                // whitespace. For example, an email of "  " launches nothing.
                if (!((Boolean) privacyViewModel5.saving.getValue()).booleanValue() && !StringsKt.isBlank((String) privacyViewModel5.email.getValue())) {
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(privacyViewModel5), null, new ActionCoroutine(privacyViewModel5, null, 28), 3);
                }
                return Unit.INSTANCE;
            default:
                // Any action other than 0 through 4 sets the flag to true.
                this.viewModel.canChangePassword.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
