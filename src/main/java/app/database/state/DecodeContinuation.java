/*
 * Keeps the suspended state of Pipeline.decode. On resumption it stores the incoming result, sets
 * the sign bit of suspendFlags, and calls decode on the host with null and itself, so the saved
 * loader and source fields remain reachable.
 */
package app.database.state;

import coroutines.Continuation;

public final class DecodeContinuation extends Continuation {

    public final Pipeline host;

    public Pipeline loader;

    public CommentRequest source;

    public Object suspendResult;

    public int suspendFlags;

    public DecodeContinuation(
            Pipeline host,
            Continuation continuation
    ) {
        super(continuation);
        this.host = host;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return host.decode(null, this);
    }
}
