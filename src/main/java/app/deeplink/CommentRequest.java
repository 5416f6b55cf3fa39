/*
 * Empty abstract base class extended by request types such as GroupId and PmChatId.
 */
package app.deeplink;

public abstract class CommentRequest {}
