/*
 * Declares typealiases only. Each name is the very type it points to, so no wrapper or conversion
 * runs, and a value built under one name passes wherever the other is expected. Changing a target
 * class changes every alias of it.
 */
package app.nav

// The navigation callbacks under the names the destination bodies (NavGraphComposable,
// ComposableScreen, ScreenContent, ConversationScreen, GateRegistrar) call them by; each is the
// same class as the one it stands for (jobs.md a.6).

/** Fixed-route actions: AuthNavigationAction(nav, n). */
typealias RouteAction = AuthNavigationAction
/**
 * A second name for AuthNavigationAction, interchangeable with RouteAction.
 */
typealias SectionTitle = AuthNavigationAction

/** Fixed-route actions: HomeNavigationAction(nav, n). */
typealias NavAction = HomeNavigationAction

/** Id-taking actions: NavLambdaAction(nav, key). */
internal typealias NavArgAction = NavLambdaAction
/**
 * Internal like NavArgAction, so both names are visible only inside this module.
 */
internal typealias NavCallback = NavLambdaAction

/** Post and group routes built from an id: PostRouteAction(nav, id, n). */
typealias NavIdAction = PostRouteAction

/** Opens a user's profile: UserNavAction(nav, 0). */
typealias RouteArgAction = UserNavAction

/** After sign-in, sign-up and the gates: ServiceInitializer(container, nav, scope, context, k). */
typealias GroupScreenLambda = ServiceInitializer

/** Refreshes the unread counters: LaunchAction(scope, container, imUnread, notifyUnread, k). */
typealias QuietLambda = LaunchAction

/** NavOptions builders: NavBuilderAction(k). */
typealias NavOptionsBlock = NavBuilderAction

/** The gates' NavOptions: ResetNavOptions(restoreState, k). */
internal typealias GateNavOptions = ResetNavOptions
