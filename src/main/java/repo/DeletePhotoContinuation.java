/*
 * Continuation for UserRepository.deletePhoto: on resume the delivered value goes to result and
 * deletePhoto is called again with itself as continuation.
 */
package repo;

import app.data.repo.UserRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeletePhotoContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public int state;
    public Object result;

    public DeletePhotoContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume; the other bits stay.
        this.state |= Integer.MIN_VALUE;
        return owner.deletePhoto(this);
    }
}
