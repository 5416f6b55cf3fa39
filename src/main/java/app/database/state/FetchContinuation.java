/*
 * Keeps the suspended state of Pipeline.fetch. Its fields hold the loader, cache, store, request
 * context, target, an intermediate result and an int state across suspension. On resumption it
 * records the result, sets the sign bit of suspendFlags, and re-enters fetch with five null
 * arguments and itself.
 */
package app.database.state;

import context.RequestContext;
import context.Store;
import imagecache.ImageCache;
import imagecache.ImageTarget;
import coroutines.Continuation;

public final class FetchContinuation extends Continuation {

    public final Pipeline host;

    public Pipeline loader;

    public ImageCache cache;

    public Store source;

    public RequestContext options;

    public ImageTarget target;

    public Object result;

    public int state;

    public Object suspendResult;

    public int suspendFlags;

    public FetchContinuation(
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
        return host.fetch(null, null, null, null, null, this);
    }
}
