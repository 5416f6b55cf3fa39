/*
 * Keeps the navArgument lambdas as shared values. A case built once is reused by several routes,
 * so those fields hold the very same lambda instance.
 */
package app.group.ui

import androidx.navigation.NavArgumentBuilder
import app.nav.NavBuilderAction

/**
 * The navArgument builders of the navigation graph (ScreenLambda): each runs one of
 * NavBuilderAction's argument cases, which set the type and the default.
 */
internal object ScreenLambdas {
    /**
     * Each call creates a new receiver lambda that builds a NavBuilderAction for the case and
     * applies it to the builder.
     */
    private fun argument(case: Int): NavArgumentBuilder.() -> Unit = { NavBuilderAction(case)(this) }

    /** IntType. */
    private val id = argument(0)

    /** IntType, -1 when absent. */
    private val optionalId = argument(5)

    // reset_password?user={user}&code={code}: StringType, "" when absent.
    val eleventhLambda = argument(9)
    /**
     * A second argument(9) call: a separate instance that has the same effect as eleventhLambda.
     */
    val twelfthLambda = argument(9)

    /**
     * These fields all share the one id lambda, so changing case 0 affects every one of them.
     */
    val fourteenthLambda = id
    val friendsUserIdLambda = id
    val fifteenthLambda = id
    val seventeenthLambda = id

    // post/{id}?commentId={commentId}
    val eighteenthLambda = id
    val nineteenthLambda = optionalId

    val twentiethLambda = id

    // group_post/{id}?commentId={commentId}
    val twentyFirstLambda = id
    val twentySecondLambda = optionalId

    val twentyThirdLambda = id

    // post_create?dest={dest}: StringType, "home" when absent.
    val twentyFourthLambda = argument(12)

    // user/{userId}?commentId={commentId}
    val twentyFifthLambda = id
    val userCommentIdLambda = optionalId

    val twentySixthLambda = id

    // chat/{convoId}?pmId={pmId}
    val twentySeventhLambda = id
    val twentyEighthLambda = optionalId
}
