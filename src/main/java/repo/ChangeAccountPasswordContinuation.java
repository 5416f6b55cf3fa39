/*
 * Continuation for AccountApi.changeAccountPassword; resuming stores the incoming value in result
 * and calls changeAccountPassword again, passing this object as the continuation.
 */
package repo;

import app.data.repo.AccountApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeAccountPasswordContinuation extends ContinuationImpl {
    public final AccountApi owner;
    public int state;
    public Object result;

    public ChangeAccountPasswordContinuation(AccountApi accountApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE flags a resume while keeping the lower state bits.
        this.state |= Integer.MIN_VALUE;
        return owner.changeAccountPassword(
                null,
                null,
                null, this);
    }
}
