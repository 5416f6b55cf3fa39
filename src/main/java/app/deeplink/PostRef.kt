/*
 * Deep-link target naming a post and, optionally, one comment.
 */
package app.deeplink

import app.navigation.DeepLinkTarget

data class PostRef(val postId: Int, val commentId: Int?) : DeepLinkTarget()
