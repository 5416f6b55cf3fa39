/*
 * Renders a profile wall from ProfileViewModel2 state. The mode-else path builds a pull-to-refresh
 * callback and gives u0.h_2.a a copy of this object with mode 0 as content, so both branches run
 * nested in one pass. Mode 0 reads profile, errorMessage and isLoading to pick a loading view, an
 * error view with retry, the wall body, or nothing. When a profile exists it lays out
 * ProfileWallBody and, under extra checks, a CommentInputBar wired to the session's draft, mention
 * and reply operations. Callbacks are reused from composer.K() unless composer.h reports a change
 * or K returns w0.l_2.a.
 */
package app.profile
import androidx.compose.ui.focus.*
import i1.*
import u0.*
import w0.*
import e1.*
import app.ui.*
import v2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import n1.*
import qd.*
import b0.*

import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.launch
import com.brirevo.app.R
import app.comments2.ThemedContent
import app.comments2.CommentComposerViewModel
import app.comments2.CommentInputBar
import androidx.compose.ui.focus.focusRequester
import app.comments2.CommentParser
import app.ui3.ComposeComponents
import app.di.AppContainer
import w0.ComposerImpl
import app.complaint.SnackbarHelper

// Mode 0: pull-to-refresh content of the profile wall; other modes: padded screen body hosting it.
class ProfileWallContent(
    val viewModel: ProfileViewModel2,
    val scope: qd.x_2,
    val repository: AppContainer,
    val session: CommentComposerViewModel,
    val navigator: n1.n_2,
    val scrollState: b0.c0_2,
    val onProfileClick: Function1<*, *>,
    val tabIndex: Int,
    val listStyle: SnackbarHelper,
    val onCommentsClick: Function0<*>,
    val onLoadMore: Function1<*, *>,
    val onRefresh: Function1<*, *>,
    val commentsCount: Int?,
    val onFriendClick: Function1<*, *>,
    val onLoadComments: Function0<*>,
    val onRetry: Function1<*, *>,
    val wallModifiers: w0.w0_2,
    val wallColor: w0.s0_2<*>,
    val wallTint: w0.s0_2<*>,
    val wallBorder: w0.s0_2<*>,
    val wallShape: w0.s0_2<*>,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Both paths cast p2 to ComposerImpl and p3 to Number; p1 is read only by the mode-else path,
     * which casts it to PaddingValues.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val wallObj = viewModel
                val errorState = wallObj.errorMessage
                // The body is skipped through composer.O() only when the masked value equals 16
                // and composer.B() is true: changed = 16 gives 16 and 0x11 = 16, while changed =
                // 17 gives 17, so the body runs.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else if (wallObj.isLoading() && wallObj.profile == null) {
                    composer.U(-2035722398)
                    ComposeComponents.LoadingState(null, composer, 0, 1)
                    composer.p(false)
                } else {
                    // userId holds the current errorMessage value; the error view is chosen only
                    // when that value is non-null and no profile exists.
                    val userId = errorState.value
                    // Every cached callback below is rebuilt when composer.K() returns this exact
                    // object, as well as when a composer.h check reports a change.
                    val empty = w0.l_2.a
                    if (userId != null && wallObj.profile == null) {
                        composer.U(-2035720003)
                        val message = errorState.value!!
                        composer.U(-2035717418)
                        val scope = this.scope
                        // Using or instead of || makes both composer.h calls run on every pass; a
                        // change in either scope or wallObj rebuilds retry.
                        val retryChanged = composer.h(scope) or composer.h(wallObj)
                        var retry = composer.K()
                        if (retryChanged || retry === empty) {
                            // Retry launches ProfileRefreshLoop with mode 0 as a coroutine on the
                            // captured scope; the new lambda is passed to composer.e0.
                            retry = { scope.launch(block = ProfileRefreshLoop(wallObj, 0)) }
                            composer.e0(retry)
                        }
                        val onRetryClick = retry as Function0<*>
                        composer.p(false)
                        ComposeComponents.ErrorState(message, onRetryClick, null, composer, 0, 4)
                        composer.p(false)
                    } else if (wallObj.profile != null) {
                        composer.U(1318169879)
                        val navObj = wallObj.profile!!
                        // Five string resources are read: four go to ProfileWallBody in the order
                        // emptyWall, loadMore, loading, emptySub, and placeholder is kept for
                        // CommentInputBar.
                        val emptyWall = android.support.v4.media.session.b_2.I(R.string.empty_wall, composer)
                        val emptySub = android.support.v4.media.session.b_2.I(R.string.empty_comments_sub, composer)
                        val loadMore = android.support.v4.media.session.b_2.I(R.string.comment_load_more, composer)
                        val loading = android.support.v4.media.session.b_2.I(R.string.comment_loading, composer)
                        val placeholder = android.support.v4.media.session.b_2.I(R.string.comment_placeholder_wall, composer)
                        // The steps from here through the W call with materialized match
                        // SubscriptionsContent's mode-else path call for call, including the same
                        // a0.s_2.a arguments.
                        val modifier = a0.c_2.d(androidx.compose.foundation.layout.c_2.c)
                        val measurePolicy = a0.s_2.a(a0.j.c, i1.b_2.w, composer, 0)
                        val keyHash = composer.P
                        val localMap = composer.m()
                        val materialized = i1.a_2.c(modifier, composer)
                        val factory = g2.i_2.b
                        composer.Y()
                        // composer.O here is a property, distinct from the composer.O() call used
                        // for skipping; when it is true factory goes to composer.l, otherwise
                        // composer.h0() runs.
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.h0()
                        }
                        w0.d_2.W(g2.i_2.e, measurePolicy, composer)
                        w0.d_2.W(g2.i_2.d, localMap, composer)
                        val setKeyHash = g2.i_2.f
                        // The keyHash step runs when composer.O is true or when composer.K()
                        // returns a value other than the keyHash read before the layout steps.
                        if (composer.O || composer.K() != keyHash) {
                            kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
                        }
                        w0.d_2.W(g2.i_2.c, materialized, composer)
                        // ProfileWallBody is constructed anew on each pass through this branch,
                        // not cached like the callbacks, and receives the fields, the loaded
                        // profile navObj and the four strings.
                        ThemedContent(
                            repository,
                            e1.f_2.b(
                                -296370617,
                                ProfileWallBody(
                                    scrollState, navObj, onProfileClick, tabIndex, repository, listStyle, wallObj,
                                    onCommentsClick, scope, onLoadMore, onRefresh, session, commentsCount, emptyWall,
                                    loadMore, loading, emptySub, onFriendClick, onLoadComments, onRetry,
                                    wallModifiers, wallColor, wallTint, wallBorder, wallShape
                                ),
                                composer
                            ),
                            composer,
                            48
                        )
                        composer.U(-1348677603)
                        // The comment input is shown only on the second tab.
                        if (wallModifiers.k() == 1 && !wallObj.isProfileHidden()) {
                            // The == true checks turn a null profile into false for both isSelf
                            // and isFriend before canComment decides whether the bar appears.
                            if (
                                CommentParser.canComment(
                                    wallObj.profile?.comments,
                                    wallObj.profile?.isSelf == true,
                                    wallObj.profile?.isFriend == true
                                )
                            ) {
                                // Each callback from here on is keyed only on composer.h(session):
                                // rebuilt on a change or when composer.K() returns empty,
                                // otherwise reused as returned.
                                val text = session.editText
                                composer.U(-1348671347)
                                val textChanged = composer.h(session)
                                var textCallback = composer.K()
                                if (textChanged || textCallback === empty) {
                                    // Every text change goes straight to session.saveDraft.
                                    textCallback = { v: String -> session.saveDraft(v) }
                                    composer.e0(textCallback)
                                }
                                val onTextChange = textCallback as (String) -> Unit
                                composer.p(false)
                                composer.U(-1348669335)
                                val sendChanged = composer.h(session)
                                var sendAction = composer.K()
                                if (sendChanged || sendAction === empty) {
                                    sendAction = { session.submit() }
                                    composer.e0(sendAction)
                                }
                                val onSend = sendAction as () -> Unit
                                composer.p(false)
                                // sending carries session.isFileUploading and canSend further down
                                // carries session.isPosting; both are read afresh on each pass.
                                val sending = session.isFileUploading
                                val attachments = session.mentionUrls
                                composer.U(-1348659636)
                                val attachChanged = composer.h(session)
                                var attachCallback = composer.K()
                                if (attachChanged || attachCallback === empty) {
                                    // onAttach forwards to session.removeMention and onDetach
                                    // below to session.selectMention; CommentInputBar receives
                                    // them in that order after attachments.
                                    attachCallback = { v: String -> session.removeMention(v) }
                                    composer.e0(attachCallback)
                                }
                                val onAttach = attachCallback as (String) -> Unit
                                composer.p(false)
                                composer.U(-1348657421)
                                val detachChanged = composer.h(session)
                                var detachCallback = composer.K()
                                if (detachChanged || detachCallback === empty) {
                                    detachCallback = { v: String -> session.selectMention(v) }
                                    composer.e0(detachCallback)
                                }
                                val onDetach = detachCallback as (String) -> Unit
                                composer.p(false)
                                val reply = session.replyTarget
                                composer.U(-1348653335)
                                val replyChanged = composer.h(session)
                                var replyAction = composer.K()
                                if (replyChanged || replyAction === empty) {
                                    // Cancelling a reply calls session.reset(), while cancelling
                                    // an edit calls session.loadDraft().
                                    replyAction = { session.reset() }
                                    composer.e0(replyAction)
                                }
                                val onReplyCancel = replyAction as () -> Unit
                                composer.p(false)
                                // editing is true whenever session.selectedComment is non-null.
                                val editing = session.selectedComment != null
                                composer.U(-1348649143)
                                val editChanged = composer.h(session)
                                var editAction = composer.K()
                                if (editChanged || editAction === empty) {
                                    editAction = { session.loadDraft() }
                                    composer.e0(editAction)
                                }
                                val onEditCancel = editAction as () -> Unit
                                composer.p(false)
                                val canSend = session.isPosting
                                val status = session.errorText
                                // navigator becomes the focus requester on the bar's Modifier;
                                // canSend and status are the last two arguments.
                                app.ui3.runComposable(composer, 196608) { CommentInputBar(
                                    repository, text, onTextChange, onSend, placeholder, sending, attachments,
                                    onAttach, onDetach, reply, onReplyCancel, editing, onEditCancel, androidx.compose.ui.Modifier.focusRequester(navigator),
                                    canSend, status
                                ) }
                            }
                        }
                        // Runs on every pass through the profile branch, whether or not the input
                        // bar was composed.
                        v2.p_2.k(composer, false, true, false)
                    } else {
                        // With no error, no profile and no loading in progress, nothing is drawn;
                        // only the U and p(false) calls run.
                        composer.U(1343359084)
                        composer.p(false)
                    }
                }
            }
            else -> {
                // This path receives PaddingValues as p1, which mode 0 ignores.
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // If changed has neither the 2 nor the 4 bit set, dirty adds 4 when
                // composer.f(padding) is true, else 2. Example: changed = 16 with f false gives
                // 18, which matches and allows skipping; with f true it gives 20, and 20 and 0x13
                // = 16, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val wallObj = viewModel
                    // refreshing is read from isRefreshing on each pass and handed to the wrapper
                    // together with the cached onPullRefresh.
                    val refreshing = wallObj.isRefreshing.value
                    composer.U(48225095)
                    val refreshChanged = composer.h(wallObj)
                    var refreshAction = composer.K()
                    // onPullRefresh is a ViewModelAction with mode 1 over wallObj, rebuilt only
                    // when composer.h(wallObj) reports a change or composer.K() returns w0.l_2.a.
                    if (refreshChanged || refreshAction === w0.l_2.a) {
                        refreshAction = ViewModelAction(wallObj, 1)
                        composer.e0(refreshAction)
                    }
                    val onPullRefresh = refreshAction as Function0<*>
                    composer.p(false)
                    // The padding is applied to c_2.c before it becomes the wrapper's modifier.
                    val modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, padding)
                    // The content is a new ProfileWallContent with every field copied and mode set
                    // to 0, so the mode-0 branch above is the wrapper's content.
                    u0.h_2.a(
                        refreshing, onPullRefresh, modifier, null, null, null,
                        e1.f_2.b(
                            1028240116,
                            ProfileWallContent(
                                wallObj, scope, repository, session, navigator, scrollState, onProfileClick,
                                tabIndex, listStyle, onCommentsClick, onLoadMore, onRefresh, commentsCount,
                                onFriendClick, onLoadComments, onRetry, wallModifiers, wallColor, wallTint,
                                wallBorder, wallShape, 0
                            ),
                            composer
                        ),
                        composer,
                        1572864
                    )
                }
            }
        }
    }
}
