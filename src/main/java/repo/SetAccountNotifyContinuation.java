/*
 * Continuation for AccountApi.setAccountNotify; invokeSuspend saves the resumed value in result
 * and re-enters setAccountNotify, passing itself as the continuation.
 */
package repo;

import app.data.repo.AccountApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAccountNotifyContinuation extends ContinuationImpl {
    public final AccountApi owner;
    public int state;
    public Object result;

    public SetAccountNotifyContinuation(AccountApi accountApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume.
        this.state |= Integer.MIN_VALUE;
        return owner.setAccountNotify(null, false, this);
    }
}
