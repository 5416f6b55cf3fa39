/*
 * Continuation for ProfileViewModel.loadProfileData: when resumed, it keeps the resumed value,
 * sets the resume flag on label and calls loadProfileData again with itself. The field named
 * repository holds that ProfileViewModel.
 */
package app.profile;

import com.brirevo.app.data.api.UserDto;

public final class UserLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ ProfileViewModel repository;
    public int label;
    public Object result;
    public ProfileViewModel currentRepository;
    public UserDto user;

    public UserLoadContinuation(ProfileViewModel profileViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.repository = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the call as resuming the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadProfileData(this);
    }
}
