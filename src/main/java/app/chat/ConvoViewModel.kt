package app.chat

/** The conversation's view model under the name its extension functions use. */
typealias ConvoViewModel = ChatViewModel
