/*
 * Action that sets a boolean MutableState to false and then calls toggleFilter on the view model;
 * all four kind values do exactly this, in this order.
 */
package app.comments2;



public final class FlagResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CommentComposerViewModel owner;
    public final androidx.compose.runtime.MutableState state;

    public FlagResetAction(CommentComposerViewModel owner, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state write comes before toggleFilter, so the state is already false when
                // that call runs, even if it throws.
                this.state.setValue(false);
                this.owner.toggleFilter();
                break;
            case 1:
                this.state.setValue(false);
                this.owner.toggleFilter();
                break;
            case 2:
                this.state.setValue(false);
                this.owner.toggleFilter();
                break;
            default:
                this.state.setValue(false);
                this.owner.toggleFilter();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
