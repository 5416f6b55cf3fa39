/*
 * Holds one composable lambda instance that the chat list shares, built once when the object is
 * first used.
 */
package app.chat

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The chat list's shared composable lambdas: the new-group-chat button's icon (Outlined.GroupAdd). */
object ChatLambdas {
    /**
     * The number is the lambda's composition key and must stay the same; tracked is false.
     */
    @JvmField val fabContent: ComposableLambda = composableLambdaInstance(-1207404410, false, ChatActionContent.NEW_GROUP_CHAT)
}
