/*
 * Keeps the suspended state of the static Pipeline.load. Its fields hold the pipeline, image
 * options, cache, store, request context, target, an intermediate result and an int state. When
 * resumed it records the value, sets the sign bit of suspendFlags, and calls Pipeline.load with
 * the host, six nulls and itself.
 */
package app.database.state;

import context.RequestContext;
import context.Store;
import image.loader.ImageOptions;
import imagecache.ImageCache;
import imagecache.ImageTarget;
import coroutines.Continuation;

public final class LoadContinuation extends Continuation {

    public final Pipeline host;

    public Pipeline request;

    public ImageOptions options;

    public ImageCache cache;

    public Store source;

    public RequestContext decoder;

    public ImageTarget target;

    public Object suspendResult;

    public int suspendFlags;

    public Object result;

    public int state;

    public LoadContinuation(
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
        return Pipeline.load(host, null, null, null, null, null, null, this);
    }
}
