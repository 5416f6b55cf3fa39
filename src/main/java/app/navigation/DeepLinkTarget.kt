package app.navigation

/**
 * Base of what app.deeplink.UrlParser reads from a site link: PostRef, UserRef and ConvoChatId.
 * It has no members of its own.
 */
abstract class DeepLinkTarget
