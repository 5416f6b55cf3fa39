package app.group.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.complaint.SnackbarHelper
import app.di.AppContainer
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
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // kind selects one of two unrelated jobs and the seven constructor slots change type with
        // it. Kind 0 fills a LazyListScope with the group screen, any other kind registers every
        // destination on a NavGraphBuilder. Passing values built for the other kind fails at the
        // casts below with ClassCastException.
        when (kind) {
            0 -> {
                val dto = group as GroupDto
                val vm = viewModel as GroupViewModel
                val pending = vm.pendingMembers
                val blockEntries = vm.blockList
                val snackbarHost = host as SnackbarHelper
                val navigateBack = onBack as () -> Unit
                val openProfile = onOpen as (String) -> Unit
                val openTopicEdit = onEdit as (String) -> Unit
                val lazyColumn = p1 as LazyListScope

                lazyColumn.item {
                    GroupHeaderSection(group = dto)
                }
                // The non-null assertion below depends on this check. A blank description adds no
                // row at all rather than an empty one.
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
                // Any one of three membership signals is enough: the view model's group flags or
                // its own isMember. A null vm.group counts as neither member nor owner.
                if (vm.group?.isMember == true || vm.isMember || vm.group?.isOwner == true) {
                    lazyColumn.item {
                        GroupSectionItems(vm, 7).Content()
                    }
                }
                // canDiscuss is nullable; null counts as false, so only an explicit true lets
                // non-members see the create-post entry.
                if (dto.isMember || dto.canDiscuss == true) {
                    lazyColumn.item {
                        GroupCreatePostSection(vm = vm, onClick = navigateBack)
                    }
                }
                // Заявки на вступление — только для участников.
                if (vm.isMember && pending.value.isNotEmpty()) {
                    // Kind 8 is the requests title, with the count of pending entries.
                    lazyColumn.item {
                        GroupSectionItems(vm, 8).Content()
                    }
                    // LazyColumn needs keys that are unique within the list, so two entries with
                    // the same userId here would throw.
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
                    // Kind 9 is the block-list title; kind 0 below is the button that opens the
                    // block dialog.
                    lazyColumn.item {
                        GroupSectionItems(vm, 9).Content()
                    }
                    lazyColumn.item {
                        GroupSectionItems(vm, 0).Content()
                    }
                    // With nothing blocked, one hint row stands in for the list. The title and
                    // button above are still shown.
                    if (blockEntries.value.isEmpty()) {
                        lazyColumn.item {
                            GroupBlockListEmptyHint()
                        }
                    } else {
                        lazyColumn.items(
                            items = blockEntries.value,
                            key = { it.userId },
                        ) { member ->
                            GroupBlockedMemberRow(
                                member = member,
                                onOpen = { openProfile(member.userId) },
                                onUnblock = { vm.unblock(member.userId) },
                            )
                        }
                    }
                }
                // An empty member list hides the whole section, including the load-more button,
                // even when hasMoreMembers is set.
                if (vm.members.isNotEmpty()) {
                    lazyColumn.item {
                        GroupSectionItems(vm, 1).Content()
                    }
                    // Rows are keyed by id, while opening a profile uses userId.
                    lazyColumn.items(
                        items = vm.members,
                        key = { it.id },
                    ) { member ->
                        GroupMemberRow(
                            member = member,
                            vm = vm,
                            onOpen = { openProfile(member.userId) },
                        )
                    }
                    // Kind 3 is the load-more button; it is added only while the view model
                    // reports more members to fetch.
                    if (vm.hasMoreMembers.value) {
                        lazyColumn.item {
                            GroupSectionItems(vm, 3).Content()
                        }
                    }
                }
                // The topics title is always shown, even when there are no topics.
                lazyColumn.item {
                    GroupSectionItems(vm, 4).Content()
                }
                // With no topics, one hint row replaces the list and no load-more button is added.
                if (vm.topics.isEmpty()) {
                    lazyColumn.item {
                        GroupTopicsEmptyHint()
                    }
                } else {
                    lazyColumn.items(
                        items = vm.topics,
                        key = { it.id },
                    ) { topic ->
                        GroupTopicRow(
                            topic = topic,
                            onOpenTopic = { openTopicEdit(topic.id) },
                        )
                    }
                    // Kind 6 loads older topics and is added only while hasMoreTopics is set.
                    if (vm.hasMoreTopics.value) {
                        lazyColumn.item {
                            GroupSectionItems(vm, 6).Content()
                        }
                    }
                }
                // Builders are used only for their side effect on the scope, so the result is
                // always Unit.
                return kotlin.Unit
            }
            else -> {
                // Here the slots hold, in order: the app container, the nav controller, a scope, a
                // Context and two list states.
                val container = group as AppContainer
                val navController = viewModel as NavHostController
                val scope = host as vd.e_2
                val prefetchContext = onBack as Context
                val postFeedListState = onOpen as w0.w0_2
                val groupPostsListState = onEdit as w0.w0_2
                // This local shadows the host property; from here on host means the graph builder,
                // not the constructor argument.
                val host = p1 as NavGraphBuilder

                // Each route string must match, character for character, what callers pass to
                // navigate, including the Routes constants and the hand-built "group/" + id. A
                // mismatch is only found at runtime, when navigate throws because no destination
                // matches.
                host.composable("login") {
                    LoginScreen(
                        container = container,
                        navController = navController,
                        scope = scope,
                        context = prefetchContext,
                    )
                }
                host.composable("signup") {
                    SignupScreen(
                        container = container,
                        navController = navController,
                        scope = scope,
                        context = prefetchContext,
                    )
                }
                host.composable("forgot_password") {
                    ForgotPasswordScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("captcha_gate") {
                    CaptchaGateScreen(
                        container = container,
                        navController = navController,
                        scope = scope,
                        context = prefetchContext,
                    )
                }
                host.composable("mobile_verify_gate") {
                    MobileVerifyGateScreen(
                        container = container,
                        navController = navController,
                        scope = scope,
                        context = prefetchContext,
                    )
                }
                // Both values are query parameters, so the route can be reached without them.
                // Their type and default come from the builders passed to navArgument.
                host.composable(
                    route = "reset_password?user={user}&code={code}",
                    arguments = listOf(
                        navArgument("user", builder = ScreenLambdas.eleventhLambda),
                        navArgument("code", builder = ScreenLambdas.twelfthLambda),
                    ),
                ) {
                    ResetPasswordScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("home") {
                    HomeScreen(
                        container = container,
                        navController = navController,
                        onOpenIm = { navController.navigate(Routes.IM) },
                        onOpenCommunities = { navController.navigate(Routes.COMMUNITIES) },
                        onCreateGroup = { navController.navigate(Routes.GroupCreate) },
                        onEditGroup = { id -> navController.navigate(Routes.groupEdit(id)) },
                        onOpenVk = { postId -> navController.navigate(Routes.post(postId)) },
                        onOpenGroupPost = { id -> navController.navigate(Routes.groupPost(id)) },
                        onEditPost = { id -> navController.navigate(Routes.postEdit(id)) },
                        onEditGroupPost = { id -> navController.navigate(Routes.groupPostEdit(id)) },
                        onOpenProfile = { userId -> navController.navigate(Routes.userProfile(userId)) },
                    )
                }
                host.composable("im") {
                    ImListScreen(
                        container = container,
                        navController = navController,
                        onOpenConversation = { id ->
                            navController.navigate(Routes.conversation(id))
                        },
                        onNewMessage = { navController.navigate(Routes.IM_SEARCH) },
                        onNewGroup = { navController.navigate(Routes.IM_GROUP_CREATE) },
                    )
                }
                // This route is assembled by hand rather than through Routes, so it must stay in
                // step with the "group/{id}" pattern registered further down.
                host.composable("communities") {
                    com.brirevo.app.ui.im.CommunitiesScreen(
                        container = container,
                        navController = navController,
                        onOpenGroup = { id ->
                            navController.navigate("group/" + id)
                        },
                    )
                }
                host.composable("group_create") {
                    GroupCreateScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable(
                    route = "group_edit/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.fourteenthLambda),
                    ),
                ) {
                    GroupEditScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("friends") {
                    FriendsScreen(
                        navController = navController,
                        friendRepository = container.friends,
                    )
                }
                host.composable("invite") {
                    InviteScreen(
                        friendRepository = container.friends,
                        navController = navController,
                    )
                }
                // Same screen as the plain "friends" route, here reached with a userId argument.
                host.composable(
                    route = "friends/{userId}",
                    arguments = listOf(
                        navArgument("userId", builder = ScreenLambdas.friendsUserIdLambda),
                    ),
                ) {
                    FriendsScreen(
                        navController = navController,
                        friendRepository = container.friends,
                    )
                }
                host.composable(
                    route = "group/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.fifteenthLambda),
                    ),
                ) {
                    GroupScreen(
                        container = container,
                        navController = navController,
                    )
                }
                // PostCreateScreen is registered twice, here with a groupId path argument and
                // below with an optional dest query argument.
                host.composable(
                    route = "group_post_create/{groupId}",
                    arguments = listOf(
                        navArgument("groupId", builder = ScreenLambdas.seventeenthLambda),
                    ),
                ) {
                    PostCreateScreen(
                        container = container,
                        navController = navController,
                    )
                }
                // The same two list-state objects go to this screen and to the chat screen, so
                // both destinations work on one shared state instead of each holding its own.
                host.composable("notify") {
                    NotificationsScreen(
                        container = container,
                        scope = scope,
                        navController = navController,
                        context = prefetchContext,
                        postFeedListState = postFeedListState,
                        groupPostsListState = groupPostsListState,
                    )
                }
                host.composable("profile") {
                    MyProfileScreen(
                        container = container,
                        navController = navController,
                        onEditProfile = { navController.navigate(Routes.PROFILE_EDIT) },
                    )
                }
                host.composable("profile_edit") {
                    ProfileEditScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("settings") {
                    SettingsScreen(
                        container = container,
                        navController = navController,
                        onOpenOfflineQueue = { navController.navigate(Routes.OFFLINE_QUEUE) },
                    )
                }
                host.composable("account") {
                    AccountScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("blocklist") {
                    BlocklistScreen(
                        container = container,
                        navController = navController,
                        onOpenProfile = { id ->
                            navController.navigate(Routes.userProfile(id))
                        },
                    )
                }
                host.composable("offline_queue") {
                    // This screen receives only container.client, not the whole container or the
                    // nav controller.
                    OfflineQueueScreen(container.client)
                }
                host.composable(
                    route = "post/{id}?commentId={commentId}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.eighteenthLambda),
                        navArgument("commentId", builder = ScreenLambdas.nineteenthLambda),
                    ),
                ) {
                    PostScreen(
                        container = container,
                        navController = navController,
                        onOpenEdit = { postId ->
                            navController.navigate(Routes.postEdit(postId))
                        },
                    )
                }
                host.composable(
                    route = "post_edit/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.twentiethLambda),
                    ),
                ) {
                    PostEditScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable(
                    route = "group_post/{id}?commentId={commentId}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.twentyFirstLambda),
                        navArgument("commentId", builder = ScreenLambdas.twentySecondLambda),
                    ),
                ) {
                    GroupPostScreen(
                        container = container,
                        navController = navController,
                        onOpenEdit = { postId ->
                            navController.navigate(Routes.groupPostEdit(postId))
                        },
                    )
                }
                host.composable(
                    route = "group_post_edit/{id}",
                    arguments = listOf(
                        navArgument("id", builder = ScreenLambdas.twentyThirdLambda),
                    ),
                ) {
                    GroupPostEditScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable(
                    route = "post_create?dest={dest}",
                    arguments = listOf(
                        navArgument("dest", builder = ScreenLambdas.twentyFourthLambda),
                    ),
                ) {
                    PostCreateScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable(
                    route = "user/{userId}?commentId={commentId}",
                    arguments = listOf(
                        navArgument("userId", builder = ScreenLambdas.twentyFifthLambda),
                        navArgument("commentId", builder = ScreenLambdas.userCommentIdLambda),
                    ),
                ) {
                    UserProfileScreen(
                        container = container,
                        navController = navController,
                        onOpenGiftCatalog = { userId ->
                            navController.navigate(Routes.giftCatalog(userId))
                        },
                    )
                }
                host.composable(
                    route = "gift_catalog/{userId}",
                    arguments = listOf(
                        navArgument("userId", builder = ScreenLambdas.twentySixthLambda),
                    ),
                ) {
                    GiftCatalogScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable(
                    route = "chat/{convoId}?pmId={pmId}",
                    arguments = listOf(
                        navArgument("convoId", builder = ScreenLambdas.twentySeventhLambda),
                        navArgument("pmId", builder = ScreenLambdas.twentyEighthLambda),
                    ),
                ) {
                    // Receives the same list-state objects as the notifications screen.
                    ChatScreen(
                        container = container,
                        navController = navController,
                        scope = scope,
                        postFeedListState = postFeedListState,
                        groupPostsListState = groupPostsListState,
                    )
                }
                host.composable("im_search") {
                    com.brirevo.app.ui.im.ImSearchScreen(
                        container = container,
                        navController = navController,
                        onOpenConversation = { id ->
                            navController.navigate(Routes.conversation(id))
                        },
                    )
                }
                host.composable("im_group_create") {
                    com.brirevo.app.ui.im.ImGroupCreateScreen(
                        container = container,
                        navController = navController,
                        onOpenConversation = { id ->
                            navController.navigate(Routes.conversation(id))
                        },
                    )
                }
                host.composable("user_search") {
                    UserSearchScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("search") {
                    SearchScreen(
                        container = container,
                        navController = navController,
                    )
                }
                host.composable("subs") {
                    SubscriptionsScreen(
                        container = container,
                        navController = navController,
                    )
                }
                return kotlin.Unit
            }
        }
    }
}
