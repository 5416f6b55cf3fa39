/*
 * Holds a user destination built from UrlParser output; printed as User with all three fields.
 */
package app.deeplink

data class UserMention(val userId: Int, val commentId: Int?, val username: String?) : ConvoKey() {
    override fun toString() = "User(userId=$userId, commentId=$commentId, username=$username)"
}
