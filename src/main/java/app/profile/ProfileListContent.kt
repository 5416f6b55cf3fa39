/*
 * Fills the profile screen's lazy list in one pass over LazyListScope. A header item always comes
 * first, followed either by a single loading item or by one of three sections chosen by the
 * integer in emptyContent. Value 0 adds one item built from the view model and profile. Value 1
 * adds an item built from the profile and profileState, then passes the comment data and a set of
 * callbacks to commentListItems. Any other value shows the blog list, with an empty placeholder
 * and a trailing loading-more item. The two private classes adapt header and blog content into the
 * composer-taking form wrapped by ComposableLambdaBlock.
 */
package app.profile
import app.ui.*
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth.ScreenCallback
import app.chat.ValueSetter
import app.comments2.CommentAuthorFilter
import app.comments2.CommentComposerViewModel
import app.comments2.ViewModelAction
import app.comments2.commentListItems
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.ui.screens.ComposableLambdaBlock
import app.ui.screens.HeaderActionLambda
import app.ui.screens.IndexedListLambda
import app.ui.screens.ItemContentLambda
import app.ui.screens.ProfileItemsLambda
import app.ui.screens.ScreenActionLambda
import a0.h1_2 as IndexedKeyLambda
import app.ui.screens.MultiLambda as ItemKeyLambda
import app.profile.ProfileListItems as ProfileComposables
import app.ui.screens.item
import app.ui.screens.items
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.comments2.CommentsCallbackFactoryB
import app.ui3.runComposable
import com.brirevo.app.data.api.BlogItemDto
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.ProfileDto
import kotlinx.coroutines.CoroutineScope

/**
 * invoke only reads these fields and adds items, so the list reflects the values they hold when
 * the builder runs.
 */
class ProfileListContent(
    val viewModel: ProfileViewModel2,
    val profileState: CommentComposerViewModel,
    val selectedTabId: Int?,
    val displayName: String,
    val bio: String,
    val location: String,
    val website: String,
    val onAvatarClick: (Any?) -> Unit,
    val profile: ProfileDto,
    val navigator: AppContainer,
    val actions: SnackbarHelper,
    val onEditClick: (Any?) -> Unit,
    val tabIndex: Int,
    val header: () -> Unit,
    val scope: CoroutineScope,
    val onFollowClick: (Any?) -> Unit,
    val onMessageClick: (Any?) -> Unit,
    val emptyContent: MutableIntState,
    val listState: MutableState<Boolean>,
    val followState: MutableState<CommentDto?>,
    val blockedState: MutableState<Boolean>,
    val mutedState: () -> Unit,
    val refreshState: MutableState<Boolean>,
    val onItemClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // Kept as the state object rather than its value. Its value is read later both as the
        // comment list's initial flag and to hold back the empty-blog placeholder.
        val listLoading = viewModel.listLoading

        // The header is added before any branch, so it appears in the loading state and in every
        // section; it also receives emptyContent.
        val headerItem = ProfileHeaderItem(
            profile,
            navigator,
            actions,
            viewModel,
            onEditClick,
            tabIndex,
            header,
            scope,
            onFollowClick,
            onMessageClick,
            emptyContent,
        )
        listScope.item(content = ComposableLambdaBlock(628244699, HeaderItemContent(headerItem), true))

        val isLoading = viewModel.isLoading()
        // Loading takes priority over the section choice: while isLoading() is true, only the
        // loading item follows the header, whatever emptyContent holds.
        if (isLoading) {
            listScope.item(content = ProfileComposables.loadingItem)
        } else {
            // emptyContent works as a three-way switch: 0, 1, or anything else. For example, both
            // 2 and -1 fall through to the blog section.
            val loadingError = emptyContent.intValue
            if (loadingError == 0) {
                val errorBlock = ProfileItemsLambda(viewModel, 3, profile)
                listScope.item(content = ComposableLambdaBlock(413037116, errorBlock, true))
            } else {
                val loadingError1 = emptyContent.intValue
                if (loadingError1 == 1) {
                    val errorBlock1 = ProfileItemsLambda(profile, 4, profileState)
                    listScope.item(content = ComposableLambdaBlock(1448782043, errorBlock1, true))

                    // All comment data comes from profileState, not the view model. It supplies
                    // comments, totalCount, isLoadingMore, likedMap, likesTotalMap and
                    // scrollTarget, passed on under these local names.
                    val tabData = profileState.comments
                    val tabData1 = profileState.totalCount
                    val initialAction = listLoading.value
                    val chronologicalLoadMore = profileState.isLoadingMore
                    val reviewsLoadMore = profileState.likedMap

                    val eventsLoadMore = profileState.likesTotalMap
                    val adsLoadingMore = profileState.scrollTarget
                    // selectedTabId may be null; it is passed unchanged to ScreenCallback,
                    // commentListItems and CommentAuthorFilter.
                    val zAppearance = selectedTabId

                    val onEditClick1 = ScreenCallback(zAppearance, 9, profile)

                    val onAvatarClick1 = onAvatarClick

                    // onAvatarClick reaches commentListItems twice: once directly, and once
                    // wrapped with scope and navigator in ScreenActionLambda.
                    val onFollowClick1 = ScreenActionLambda(scope, navigator, onAvatarClick1, 8)

                    // listState and blockedState are reached only through ValueSetter wrappers,
                    // and followState only through CommentAuthorFilter together with
                    // selectedTabId.
                    val onMessageClick1 = ValueSetter(listState, 9)

                    val onTabClick = CommentsCallbackFactoryB(profileState, 23)

                    // Each of these wraps profileState with its own number. 23 is used with two
                    // different classes, CommentsCallbackFactoryB and ViewModelAction, so the
                    // number alone does not identify a callback.
                    val onLikeClick = ViewModelAction(profileState, 24)

                    val onChronologicalLoadMore = ViewModelAction(profileState, 25)

                    val onReviewsLoadMore = ViewModelAction(profileState, 26)
                    val onCommentClick = CommentAuthorFilter(zAppearance, followState)
                    val onDeleteClick = ValueSetter(blockedState, 8)
                    val onUpdateClick = ViewModelAction(profileState, 23)

                    // Every argument is positional, so swapping two locals of the same type
                    // silently changes which data or callback reaches each parameter.
                    commentListItems(
                        listScope,
                        tabData,
                        tabData1,
                        initialAction,
                        chronologicalLoadMore,
                        zAppearance,
                        displayName,
                        bio,
                        location,
                        website,
                        reviewsLoadMore,
                        eventsLoadMore,
                        adsLoadingMore,
                        onEditClick1,
                        onAvatarClick1,
                        onFollowClick1,
                        onMessageClick1,
                        onTabClick,
                        onLikeClick,
                        onChronologicalLoadMore,
                        onReviewsLoadMore,
                        onCommentClick,
                        onDeleteClick,
                        onUpdateClick,
                    )
                } else {
                    // The blog section opens with an action item built from mutedState, the
                    // profile, the view model and refreshState.
                    val l_ = HeaderActionLambda(mutedState, profile, viewModel, refreshState, 5)
                    listScope.item(content = ComposableLambdaBlock(-5401124, l_, true))

                    val blogsState = viewModel.blogs
                    // The placeholder appears only when the blog list is empty and listLoading is
                    // false. While listLoading is true, an empty list shows nothing below the
                    // action item.
                    if (blogsState.isEmpty() && !listLoading.value) {
                        listScope.item(content = ProfileComposables.emptyItem)
                    }

                    val blogsState1 = viewModel.blogs
                    val keySelector = ItemKeyLambda(1)
                    // The count, key lambda, IndexedListLambda and item content are all built from
                    // the same blogsState1 reference, so every index they receive refers to one
                    // list.
                    val itemCount = blogsState1.size

                    val key = IndexedKeyLambda(keySelector, 7, blogsState1)
                    val zCheckForActivity = IndexedListLambda(blogsState1, 16)
                    val contentType = ItemContentLambda<BlogItemDto>(blogsState1, onItemClick, 3)
                    listScope.items(
                        itemCount,
                        key,
                        zCheckForActivity,
                        ComposableLambdaBlock(-632812321, BlogItemContent(contentType), true),
                    )

                    val blogsHasMore = viewModel.loadingMore.value
                    // Appended after the last blog only while viewModel.loadingMore is true.
                    if (blogsHasMore) {
                        listScope.item(content = ProfileComposables.loadingMoreItem)
                    }
                }
            }
        }
    }
}

/** [ProfileHeaderItem] as the compiled-form content (scope, composer, changed) of a lazy item. */
private class HeaderItemContent(private val item: ProfileHeaderItem) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * with(item) brings the header's members into scope, so scope.invoke() calls its LazyItemScope
     * extension invoke inside runComposable with the composer and change bits.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { with(item) { scope.invoke() } }
}

/** [ItemContentLambda] as the compiled-form item content (scope, index, composer, changed) of a lazy list. */
private class BlogItemContent(private val content: ItemContentLambda<BlogItemDto>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Forwards the item scope and index to the blog content lambda, which holds the blog list and
     * onItemClick.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        runComposable(composer, changed) { content(scope, index) }
}
