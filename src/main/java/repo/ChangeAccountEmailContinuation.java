/*
 * Continuation for AccountApi.changeAccountEmail: invokeSuspend saves the resumed value in result
 * and re-enters changeAccountEmail with itself as continuation.
 */
package repo;

import app.data.repo.AccountApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeAccountEmailContinuation extends ContinuationImpl {
    public final AccountApi owner;
    public int state;
    public Object result;

    public ChangeAccountEmailContinuation(AccountApi accountApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set; state 3 becomes 0x80000003, a negative int.
        this.state |= Integer.MIN_VALUE;
        return owner.changeAccountEmail(
                null, this);
    }
}
