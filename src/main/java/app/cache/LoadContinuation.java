/*
 * Continuation for BitmapDecoder.decode. On resume it stores the incoming result and sets the sign
 * bit of label. It then calls decode again with itself, so decode can continue from its saved
 * label and stage.
 */
package app.cache;

import concurrency.Limiter;
import continuations.Continuation;

public final class LoadContinuation extends Continuation {
    public final BitmapDecoder owner;
    public Object result;
    public int label;
    public Limiter stage;
    public Object suspendResult;

    public LoadContinuation(BitmapDecoder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
