/*
 * Continuation for AccountApi.deleteAccount; on resume it stores the delivered value in result and
 * calls deleteAccount again with itself as its only argument.
 */
package repo;

import app.data.repo.AccountApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAccountContinuation extends ContinuationImpl {
    public final AccountApi owner;
    public int state;
    public Object result;

    public DeleteAccountContinuation(AccountApi accountApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to flag a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.deleteAccount(this);
    }
}
