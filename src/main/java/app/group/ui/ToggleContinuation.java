/*
 * Holds resume state for GroupListViewModel.loadGroups. Resuming stores the result, sets the sign
 * bit of label and re-enters loadGroups with false and this object.
 */
package app.group.ui;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GroupListViewModel spilledViewModel;
    public boolean spilledFlag;
    public Object result;
    public int label;
    public final GroupListViewModel owner;

    public ToggleContinuation(GroupListViewModel groupListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadGroups(false, this);
    }
}
