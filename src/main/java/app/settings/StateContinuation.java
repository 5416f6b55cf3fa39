/*
 * Continuation object for the suspending loadPrivacy call. It keeps the view model, two saved
 * locals, the last result and the resume label between suspensions. When resumed, invokeSuspend
 * stores the result and calls loadPrivacy with itself.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public PrivacyViewModel L$0;
    public PrivacyViewModel L$1;
    public Object result;
    public int label;
    public final PrivacyViewModel owner;

    public StateContinuation(PrivacyViewModel privacyViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = privacyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label lets loadPrivacy recognise this object as a resumption
        // rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPrivacy(this);
    }
}
