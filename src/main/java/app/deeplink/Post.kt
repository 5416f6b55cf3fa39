/*
 * Holds a blog or post destination with an optional comment id.
 */
package app.deeplink

data class Post(val postId: Int, val commentId: Int?) : ConvoKey()
