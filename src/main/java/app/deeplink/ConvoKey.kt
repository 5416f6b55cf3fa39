package app.deeplink

/** What DeepLinkParser.parse yields; the same base as [CommentRequest], which GroupId and PmChatId extend. */
typealias ConvoKey = CommentRequest
