/*
 * Holds every value the profile wall needs. When invoked with a composer, it emits one full-width
 * LazyColumn on the held scroll state, and ProfileListContent builds the rows. A new
 * ProfileListContent is made on each invoke from the held fields. Callbacks and states are kept
 * with star types and cast to concrete types only at that call. The casts are unchecked, so a
 * value of the wrong type fails only later, when the list uses it.
 */
package app.profile
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.comments2.CommentComposerViewModel
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.ui3.runComposable
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.ProfileDto
import kotlinx.coroutines.CoroutineScope

/**
 * The profile wall in compiled form (composer, changed): one lazy list on [scrollState] whose rows
 * [ProfileListContent] builds from the values captured here.
 */
@Suppress("UNCHECKED_CAST")
class ProfileWallBody(
    val scrollState: LazyListState,
    val profile: ProfileDto,
    val onFriendsClick: Function1<*, *>,
    val userId: Int,
    val container: AppContainer,
    val snackbar: SnackbarHelper,
    val viewModel: ProfileViewModel2,
    val onMoreClick: Function0<*>,
    val scope: CoroutineScope,
    val onAction: Function1<*, *>,
    val onMenuClick: Function1<*, *>,
    val comments: CommentComposerViewModel,
    val currentUserId: Int?,
    val emptyText: String,
    val loadMoreText: String,
    val loadingText: String,
    val emptySubText: String,
    val onAuthorClick: Function1<*, *>,
    val onBlogHeaderAction: Function0<*>,
    val onBlogClick: Function1<*, *>,
    val selectedTab: MutableIntState,
    val moreState: MutableState<*>,
    val reportState: MutableState<*>,
    val deleteState: MutableState<*>,
    val blogMenuState: MutableState<*>,
) : (Composer, Int) -> Unit {
    /**
     * The whole body runs inside runComposable with the composer and changed flags given to
     * invoke.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        // ProfileListContent takes its arguments in its own order, not this class's field order:
        // viewModel comes first and profile in the middle. A new field must therefore be placed by
        // that function's parameter list.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
            content = ProfileListContent(
                viewModel, comments, currentUserId, emptyText, loadMoreText, loadingText, emptySubText,
                onAuthorClick as (Any?) -> Unit, profile, container, snackbar, onFriendsClick as (Any?) -> Unit, userId,
                onMoreClick as () -> Unit, scope, onAction as (Any?) -> Unit, onMenuClick as (Any?) -> Unit, selectedTab,
                moreState as MutableState<Boolean>, reportState as MutableState<CommentDto?>,
                deleteState as MutableState<Boolean>, onBlogHeaderAction as () -> Unit,
                blogMenuState as MutableState<Boolean>, onBlogClick as (Any?) -> Unit,
            ),
        )
    }
}
