/*
 * Deep-link target for a user, optionally with comment and username.
 */
package app.deeplink

import app.navigation.DeepLinkTarget

data class UserRef(val userId: Int = 0, val commentId: Int?, val username: String? = null) : DeepLinkTarget()
