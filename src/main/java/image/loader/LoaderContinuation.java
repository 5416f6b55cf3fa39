/*
 * Holds resume state for c8.l_2.b. Resuming stores the result, sets the sign bit of label and
 * calls b again with null and this object.
 */
package image.loader;

import java.io.IOException;

public final class LoaderContinuation extends zc.c_2 {
    public Object result;
    public int label;
    public final c8.l_2 owner;

    public LoaderContinuation(c8.l_2 loader, zc.c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
