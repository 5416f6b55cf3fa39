/*
 * Holds the suspend state of PostEditViewModel.load. invokeSuspend saves the resumed result, sets
 * the sign bit of label, and calls load again with this object, so load can continue from its
 * saved label and L$ fields.
 */
package app.comments2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public PostEditViewModel L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final PostEditViewModel this$0;

    public ContinuationWrapper(PostEditViewModel postEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = postEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
