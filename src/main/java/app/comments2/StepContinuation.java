/*
 * Resumption record for a step of NoteEditorViewModel.execute: it keeps the result and the state
 * label, sets the label's sign bit on resume, and calls execute again with itself.
 */
package app.comments2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public NoteEditorViewModel machine;
    public Object result;
    public int label;
    public final NoteEditorViewModel owner;

    public StepContinuation(NoteEditorViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
