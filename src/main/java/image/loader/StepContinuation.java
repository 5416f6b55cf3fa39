/*
 * Holds resume state for c8.l_2.a. Resuming stores the result, sets the sign bit of label and
 * calls a again with this object; three extra slots hold a loader, an input and a value.
 */
package image.loader;

public final class StepContinuation extends zc.c_2 {
    public c8.l_2 spilledLoader;
    public b8.i_2 spilledInput;
    public Object spilledValue;
    public Object result;
    public int label;
    public final c8.l_2 owner;

    public StepContinuation(c8.l_2 loader, zc.c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
