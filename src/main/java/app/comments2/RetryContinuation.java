package app.comments2;

/**
 * Continuation for the suspend call below; it holds the two state values and the resume result
 * across suspension.
 */
public final class RetryContinuation extends zc.c_2 {
    public w0.s0_2 first;
    public w0.s0_2 second;
    public Object result;
    public int labelBits;

    public RetryContinuation(xc.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters the suspend function with only this continuation; the other arguments are
        // placeholders because the saved state is read back from this object.
        return android.support.v4.media.session.b_2.g(null, 0, null, null, this);
    }
}
