/*
 * Starts one of the view model's background tasks in its viewModelScope, chosen by id. Id 0 marks
 * the model as submitting and launches PostSuspendLambda variant 2, and id 1 marks it loading and
 * launches variant 1. Any other id launches androidx.lifecycle.j0_2 variant 23 without setting a
 * flag.
 */
package app.comments2;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlin.jvm.functions.Function0;

public final class LifecycleAction implements Function0 {
    public final int id;
    public final CommentViewModel viewModel;

    public LifecycleAction(CommentViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    CommentViewModel viewModel = this.viewModel;
                    // The flag is set before the launch, so it is already true when invoke
                    // returns, before the coroutine body runs.
                    viewModel.setSubmitting(true);
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new PostSuspendLambda(viewModel, null, 2), 3);
                    break;
                }
            case 1:
                {
                    CommentViewModel viewModel = this.viewModel;
                    viewModel.setLoading(true);
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new PostSuspendLambda(viewModel, null, 1), 3);
                    break;
                }
            default:
                {
                    CommentViewModel viewModel = this.viewModel;
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new androidx.lifecycle.j0_2(viewModel, null, 23), 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
