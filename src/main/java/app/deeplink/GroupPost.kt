/*
 * Holds a group topic destination with an optional comment id taken from the link.
 */
package app.deeplink

data class GroupPost(val topicId: Int, val commentId: Int?) : ConvoKey()
