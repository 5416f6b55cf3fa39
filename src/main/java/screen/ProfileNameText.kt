/*
 * Holds process-wide markers of the entity being shown; each is volatile, so a write made on the
 * UI thread is seen at once by any other thread that reads it, and null means nothing of that kind
 * is open.
 */
package screen

/**
 * What is open on screen: the post, the forum topic and the profile screens set these while they
 * show an entity and clear them on leave. The push service posts no notification for the entity the
 * user is already looking at.
 */
object ProfileNameText {
    @JvmField @Volatile var OPEN_POST_ID: Int? = null

    @JvmField @Volatile var OPEN_FORUM_GT_ID: Int? = null

    @JvmField @Volatile var OPEN_PROFILE_USER_ID: Int? = null

    @JvmField @Volatile var OPEN_PROFILE_NAME: String? = null
}
