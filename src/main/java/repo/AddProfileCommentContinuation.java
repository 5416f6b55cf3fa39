/*
 * Continuation for UserRepository.addProfileComment: invokeSuspend records the resumed value in
 * result and re-enters addProfileComment with itself as the continuation.
 */
package repo;

import app.data.repo.UserRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddProfileCommentContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public int state;
    public Object result;

    public AddProfileCommentContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE sets only the sign bit, so state 0 becomes 0x80000000.
        this.state |= Integer.MIN_VALUE;
        return owner.addProfileComment(0, null, null, null, this);
    }
}
