/*
 * Acts as a click callback whose behavior is chosen by $variant. Variant 0 opens the blog entry
 * URL for id, using the CommentViewModel's post author. Variant 1 opens the profile URL for id,
 * using the ProfileViewModel2's username. Any other variant writes id into a MutableState.
 */
package app.comments2;

import android.content.Context;
import app.data.repo.PostDetail;
import app.profile.ProfileViewModel2;
import app.ui3.AppUtils;
import app.ui3.CommonHelpers;
import com.brirevo.app.data.api.ProfileDto;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShareTextAction implements Function0 {
    public final int $variant;
    public final Object $context;
    public final int $id;
    public final Object $this_run;

    /**
     * The owner and context must match the variant: a CommentViewModel and a Context for 0, or a
     * MutableState for other values. A mismatch throws ClassCastException when invoke runs.
     */
    public ShareTextAction(int id, int variant, Object context, Object owner) {
        this.$variant = variant;
        this.$context = context;
        this.$id = id;
        this.$this_run = owner;
    }

    /**
     * This constructor always uses variant 1, so the view model and context are guaranteed to have
     * the types that branch casts to.
     */
    public ShareTextAction(int id, ProfileViewModel2 viewModel, Context context) {
        this.$variant = 1;
        this.$id = id;
        this.$this_run = viewModel;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.$variant;
        int id = this.$id;
        Object owner = this.$this_run;
        Object context = this.$context;
        switch (variant) {
            case 0:
                PostDetail post = ((CommentViewModel) owner).getPost();
                // When no post is loaded, the username passed to AppUtils.blogEntryUrl is null.
                CommonHelpers.openUrl((Context) context, AppUtils.blogEntryUrl(id, post != null ? post.getAuthorUsername() : null));
                break;
            case 1:
                ProfileDto profile = ((ProfileViewModel2) owner).getProfile();
                CommonHelpers.openUrl((Context) context, AppUtils.profileUrl(id, profile != null ? profile.getUsername() : null));
                break;
            default:
                ((androidx.compose.runtime.MutableState) owner).setValue(Integer.valueOf(id));
                break;
        }
        return Unit.INSTANCE;
    }
}
