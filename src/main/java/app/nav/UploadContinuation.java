/*
 * Holds the saved states, argument and resume point of a suspended
 * UnreadCounters.syncUnreadCounters call, so that call can continue from where it stopped. When
 * the awaited work finishes, invokeSuspend records the result and calls the function again with
 * this object.
 */
package app.nav;

import notifications.UnreadCounters;

public final class UploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public androidx.compose.runtime.MutableIntState stateA;
    public androidx.compose.runtime.MutableIntState stateB;
    public androidx.compose.runtime.MutableIntState stateC;
    public Object result;
    public int label;

    public UploadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, so syncUnreadCounters picks up
        // this continuation and its saved state instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the counters sync with the container and the two counters saved in this
        // continuation.
        return UnreadCounters.syncUnreadCounters((app.di.AppContainer) this.argument, this.stateA, this.stateB, this);
    }
}
