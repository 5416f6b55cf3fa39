/*
 * Continuation object for b_2.g that keeps two MutableState references, the last result and the
 * label bits between suspensions.
 */
package app.comments2;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.compose.runtime.MutableState first;
    public androidx.compose.runtime.MutableState second;
    public Object result;
    public int labelBits;

    public RetryContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // The call passes null, zero and null arguments with this object last; the resumed
        // function reads its progress from these fields.
        return android.support.v4.media.session.b_2.g(null, 0, null, null, this);
    }
}
