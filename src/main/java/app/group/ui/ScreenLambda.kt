/*
 * Acts as a one-argument function whose meaning depends on kind. With kind 0 it fills a
 * LazyListScope with the group screen's list, and with any other kind it registers every app
 * destination on a NavGraphBuilder. The six constructor slots are untyped and are cast to
 * different types in each branch, so callers must fill them in the order that branch expects. List
 * items appear in the order they are added, and sections are shown or skipped by membership and
 * loaded data. Each route hands its back-stack entry to a screen wrapper chosen by a number.
 */
package app.group.ui
import w0.*
import vd.*
import androidx.compose.foundation.*

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.nav.ComposableScreen
import app.nav.ConversationScreen
import app.nav.NavGraphComposable
import app.nav.ScreenContent
import com.brirevo.app.data.api.GroupDto

/** Содержимое списка экрана группы (kind 0) и граф навигации приложения (остальные kind). */
internal class ScreenLambda(
    private val group: Any,
    private val viewModel: Any,
    private val host: Any,
    private val onBack: Any,
    private val onOpen: Any,
    private val onEdit: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * p1 must be a LazyListScope for kind 0 and a NavGraphBuilder for every other kind. A
     * mismatched argument or slot throws ClassCastException at its cast. Both branches return Unit
     * only to satisfy the Function1 signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dto = group as GroupDto
                val vm = viewModel as GroupViewModel
                val pending = vm.pendingMembers
                val blockEntries = vm.blockList
                val snackbarHost = host as SnackbarHelper
                val navigateBack = onBack as () -> Unit
                val openProfile = onOpen as (Int) -> Unit
                val openTopicEdit = onEdit as (Int) -> Unit
                val lazyColumn = p1 as LazyListScope

                // The header and the actions row are always added, so the list is never empty;
                // every other section depends on data or membership.
                lazyColumn.item {
                    GroupHeaderSection(group = dto)
                }
                // Skipped for null, empty or whitespace-only text such as "  ".
                if (!dto.description.isNullOrBlank()) {
                    lazyColumn.item {
                        GroupDescriptionSection(description = dto.description!!)
                    }
                }
                lazyColumn.item {
                    GroupActionsSection(
                        group = dto,
                        vm = vm,
                        snackbarHost = snackbarHost,
                    )
                }
                // The invite button reads its flags from the view model rather than from dto. Any
                // one of the three being true shows it, and a null group counts as false for the
                // two read through it.
                if (vm.getGroup()?.isMember == true || vm.isMember || vm.getGroup()?.isOwner == true) {
                    lazyColumn.item {
                        GroupSectionItems(vm, 7).Content()
                    }
                }
                // canDiscuss is nullable and only an explicit true counts; null behaves like
                // false.
                if (dto.isMember || dto.canDiscuss == true) {
                    lazyColumn.item {
                        GroupCreatePostSection(vm = vm, onClick = navigateBack)
                    }
                }
                // Заявки на вступление — только для участников.
                if (vm.isMember && pending.value.isNotEmpty()) {
                    // Needs at least one pending request as well as membership: the kind 8 title
                    // comes first, then one row per request keyed by userId. Keys must be unique
                    // across the whole lazy list, including the blocked, member and topic rows, or
                    // Compose throws on the repeated key.
                    lazyColumn.item {
                        GroupSectionItems(vm, 8).Content()
                    }
                    lazyColumn.items(
                        items = pending.value,
                        key = { it.userId },
                    ) { member ->
                        GroupJoinRequestRow(
                            member = member,
                            onOpen = { openProfile(member.userId) },
                            onAccept = { vm.accept(member.userId) },
                            onReject = { vm.reject(member.userId) },
                        )
                    }
                }
                // Чёрный список — только для участников.
                if (vm.isMember) {
                    // The section appears even with no blocked entries. It shows the title (kind 9
                    // falls to the block list branch), then the block button (kind 0), then either
                    // a hint or one row per blocked entry.
                    lazyColumn.item {
                        GroupSectionItems(vm, 9).Content()
                    }
                    lazyColumn.item {
                        GroupSectionItems(vm, 0).Content()
                    }
                    if (blockEntries.value.isEmpty()) {
                        lazyColumn.item {
                            GroupBlockListEmptyHint()
                        }
                    } else {
                        // Blocked rows key on id and pass that same id both to profile opening and
                        // to unblock.
                        lazyColumn.items(
                            items = blockEntries.value,
                            key = { it.id },
                        ) { member ->
                            GroupBlockedMemberRow(
                                member = member,
                                onOpen = { openProfile(member.id) },
                                onUnblock = { vm.unblock(member.id) },
                            )
                        }
                    }
                }
                // Nothing about members is shown until at least one is loaded. Then come the
                // title, one row per member keyed by groupmemberId and, while hasMoreMembers is
                // true, the load-more button.
                if (vm.members.value.isNotEmpty()) {
                    lazyColumn.item {
                        GroupSectionItems(vm, 1).Content()
                    }
                    lazyColumn.items(
                        items = vm.members.value,
                        key = { it.groupmemberId },
                    ) { member ->
                        GroupMemberRow(
                            member = member,
                            vm = vm,
                            onOpen = { openProfile(member.userId) },
                        )
                    }
                    if (vm.hasMoreMembers.value) {
                        lazyColumn.item {
                            GroupSectionItems(vm, 3).Content()
                        }
                    }
                }
                // The topics title is added unconditionally, so even a group without topics shows
                // the title followed by the empty hint.
                lazyColumn.item {
                    GroupSectionItems(vm, 4).Content()
                }
                if (vm.topics.value.isEmpty()) {
                    lazyColumn.item {
                        GroupTopicsEmptyHint()
                    }
                } else {
                    // Tapping a topic passes its grouptopicId to the onEdit callback.
                    lazyColumn.items(
                        items = vm.topics.value,
                        key = { it.grouptopicId },
                    ) { topic ->
                        GroupTopicRow(
                            topic = topic,
                            onOpenTopic = { openTopicEdit(topic.grouptopicId) },
                        )
                    }
                    // The older-topics button can only appear after at least one topic, since it
                    // sits in the non-empty branch.
                    if (vm.hasMoreTopics.value) {
                        lazyColumn.item {
                            GroupSectionItems(vm, 6).Content()
                        }
                    }
                }
                return kotlin.Unit
            }
            else -> {
                // Here the slots hold, in order: the app container, the nav controller, a scope, a
                // Context and the two unread counters (messages, notifications).
                val container = group as AppContainer
                // container and navController are the two values that every destination below
                // receives, whichever wrapper it uses.
                val navController = viewModel as NavHostController
                val scope = host as vd.e_2
                // The Context goes only to the four ComposableScreen routes and to the notify
                // screen.
                val prefetchContext = onBack as Context
                // These two counters reach only the notify and chat destinations.
                val imUnread = onOpen as w0.w0_2
                val notifyUnread = onEdit as w0.w0_2
                // This local host shadows the constructor's host, which this branch has already
                // cast to the scope. From here on, host means the graph builder.
                val host = p1 as NavGraphBuilder

                // Each route string must match, character for character, what callers pass to
                // navigate, including the routes the nav actions build by hand, like "group/" + id. A
                // mismatch is only found at runtime, when navigate throws because no destination
                // matches.
                host.composable("login") {
                    // Each content lambda builds a new wrapper and calls it directly, passing the
                    // lambda's receiver, the back-stack entry it, the current composer and 0.
                    // ComposableScreen, used with kinds 0 to 3 for these four routes, is also
                    // given the scope and the Context.
                    ComposableScreen(container, navController, scope, prefetchContext, 0)(this, it, currentComposer, 0)
                }
                host.composable("signup") {
                    ComposableScreen(container, navController, scope, prefetchContext, 1)(this, it, currentComposer, 0)
                }
                host.composable("forgot_password") {
                    // NavGraphComposable picks its screen by the number, and the numbers do not
                    // follow route order. Across this graph each of 0 through 29 is used exactly
                    // once, so two routes given the same number would get the same screen kind.
                    NavGraphComposable(container, navController, 19)(this, it, currentComposer, 0)
                }
                host.composable("captcha_gate") {
                    ComposableScreen(container, navController, scope, prefetchContext, 2)(this, it, currentComposer, 0)
                }
                host.composable("mobile_verify_gate") {
                    ComposableScreen(container, navController, scope, prefetchContext, 3)(this, it, currentComposer, 0)
                }
                // user and code come after "?" as query parameters, so they are not part of the
                // path. Whether a caller may leave them out depends on the defaults their argument
                // builders set.
                host.composable(
                    route = "reset_password?user={user}&code={code}",
                    arguments = listOf(
                        navArgument("user", builder = ScreenLambdas.eleventhLambda),
                        navArgument("code", builder = ScreenLambdas.twelfthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 28)(this, it, currentComposer, 0)
                }
                host.composable("home") {
                    NavGraphComposable(container, navController, 29)(this, it, currentComposer, 0)
                }
                host.composable("im") {
                    NavGraphComposable(container, navController, 0)(this, it, currentComposer, 0)
                }
                host.composable("communities") {
                    NavGraphComposable(container, navController, 1)(this, it, currentComposer, 0)
                }
                host.composable("group_create") {
                    NavGraphComposable(container, navController, 2)(this, it, currentComposer, 0)
                }
                // The name inside braces must be the same string as the navArgument name, so that
                // the declared argument applies to that path segment.
                host.composable(
                    route = "group_edit/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.fourteenthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 3)(this, it, currentComposer, 0)
                }
                host.composable("friends") {
                    NavGraphComposable(container, navController, 4)(this, it, currentComposer, 0)
                }
                host.composable("invite") {
                    NavGraphComposable(container, navController, 5)(this, it, currentComposer, 0)
                }
                // Plain "friends" and "friends/{userId}" are separate destinations. A route ending
                // at "friends" matches the first, and "friends/42" matches the second.
                host.composable(
                    route = "friends/{userId}",
                    arguments = listOf(
                        navArgument("userId", builder = ScreenLambdas.friendsUserIdLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 6)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "group/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.fifteenthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 7)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "group_post_create/{groupId}",
                    arguments = listOf(
                        navArgument("groupId", builder = ScreenLambdas.seventeenthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 8)(this, it, currentComposer, 0)
                }
                // The same two unread counters go to this screen and to the chat screen, so
                // both destinations work on one shared state instead of each holding its own.
                host.composable("notify") {
                    // ScreenContent takes scope before navController, the reverse of the other
                    // wrappers, so arguments must follow each constructor's own order.
                    ScreenContent(container, scope, navController, prefetchContext, imUnread, notifyUnread)(this, it, currentComposer, 0)
                }
                host.composable("profile") {
                    NavGraphComposable(container, navController, 9)(this, it, currentComposer, 0)
                }
                host.composable("profile_edit") {
                    NavGraphComposable(container, navController, 10)(this, it, currentComposer, 0)
                }
                host.composable("settings") {
                    NavGraphComposable(container, navController, 11)(this, it, currentComposer, 0)
                }
                host.composable("account") {
                    NavGraphComposable(container, navController, 12)(this, it, currentComposer, 0)
                }
                host.composable("blocklist") {
                    NavGraphComposable(container, navController, 13)(this, it, currentComposer, 0)
                }
                host.composable("offline_queue") {
                    NavGraphComposable(container, navController, 14)(this, it, currentComposer, 0)
                }
                // post, group_post and user share a commentId query parameter. The path value
                // selects the item, and commentId follows "?".
                host.composable(
                    route = "post/{id}?commentId={commentId}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.eighteenthLambda),
                        navArgument("commentId", builder = ScreenLambdas.nineteenthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 15)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "post_edit/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.twentiethLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 16)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "group_post/{id}?commentId={commentId}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.twentyFirstLambda),
                        navArgument("commentId", builder = ScreenLambdas.twentySecondLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 17)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "group_post_edit/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.twentyThirdLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 18)(this, it, currentComposer, 0)
                }
                // post_create has no path argument; dest travels only as a query parameter.
                host.composable(
                    route = "post_create?dest={dest}",
                    arguments = listOf(
                        navArgument("dest", builder = ScreenLambdas.twentyFourthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 20)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "user/{userId}?commentId={commentId}",
                    arguments = listOf(
                        navArgument("userId", builder = ScreenLambdas.twentyFifthLambda),
                        navArgument("commentId", builder = ScreenLambdas.userCommentIdLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 21)(this, it, currentComposer, 0)
                }
                host.composable(
                    route = "gift_catalog/{userId}",
                    arguments = listOf(
                        navArgument("userId", builder = ScreenLambdas.twentySixthLambda),
                    ),
                ) {
                    NavGraphComposable(container, navController, 22)(this, it, currentComposer, 0)
                }
                // convoId is a required path segment, while pmId follows "?" as a query parameter.
                host.composable(
                    route = "chat/{convoId}?pmId={pmId}",
                    arguments = listOf(
                        navArgument("convoId", builder = ScreenLambdas.twentySeventhLambda),
                        navArgument("pmId", builder = ScreenLambdas.twentyEighthLambda),
                    ),
                ) {
                    // Receives the same unread counters as the notifications screen.
                    ConversationScreen(container, navController, scope, imUnread, notifyUnread)(this, it, currentComposer, 0)
                }
                // These last routes take no arguments and use NavGraphComposable kinds 23 to 27 in
                // order.
                host.composable("im_search") {
                    NavGraphComposable(container, navController, 23)(this, it, currentComposer, 0)
                }
                host.composable("im_group_create") {
                    NavGraphComposable(container, navController, 24)(this, it, currentComposer, 0)
                }
                host.composable("user_search") {
                    NavGraphComposable(container, navController, 25)(this, it, currentComposer, 0)
                }
                host.composable("search") {
                    NavGraphComposable(container, navController, 26)(this, it, currentComposer, 0)
                }
                host.composable("subs") {
                    NavGraphComposable(container, navController, 27)(this, it, currentComposer, 0)
                }
                // Every route above is registered on each call, and nothing is returned but Unit.
                return kotlin.Unit
            }
        }
    }
}
