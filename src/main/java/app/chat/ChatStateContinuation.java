/*
 * Resumes ChatSearchViewModel.fetchPage: invokeSuspend stores the result, sets label's sign bit
 * and calls fetchPage(false, this) again, which continues from the step recorded in label.
 */
package app.chat;

public final class ChatStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * L$0 and Z$0 follow Kotlin's naming for locals that fetchPage saves across a suspension.
     */
    public ChatViewModel L$0;
    public boolean Z$0;
    public int label;
    public final ChatSearchViewModel outer;
    public Object result;

    public ChatStateContinuation(ChatSearchViewModel chatViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = chatViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the continuation as resumed before re-entering fetchPage
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchPage(false, this);
    }
}
