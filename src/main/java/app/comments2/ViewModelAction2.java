/*
 * Action that starts work on a GroupTopicCommentViewModel. Variant 0 sets saving and launches
 * GroupTopicJob with 2, and variant 1 sets loading and launches it with 1. Any other variant
 * launches j0_2 with 22 without setting a flag.
 */
package app.comments2;

public final class ViewModelAction2 implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final GroupTopicCommentViewModel viewModel;

    public ViewModelAction2(GroupTopicCommentViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                GroupTopicCommentViewModel viewModel2 = this.viewModel;
                // The flag is set before the launch, so it is already true before the job begins.
                viewModel2.setSaving(true);
                qd.z_2.p(androidx.lifecycle.u0_2.k(viewModel2), null, new GroupTopicJob(viewModel2, null, 2), 3);
                break;
            }
            case 1: {
                GroupTopicCommentViewModel viewModel3 = this.viewModel;
                viewModel3.setLoading(true);
                qd.z_2.p(androidx.lifecycle.u0_2.k(viewModel3), null, new GroupTopicJob(viewModel3, null, 1), 3);
                break;
            }
            default: {
                GroupTopicCommentViewModel viewModel = this.viewModel;
                qd.z_2.p(androidx.lifecycle.u0_2.k(viewModel), null, new androidx.lifecycle.j0_2(viewModel, null, 22), 3);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
