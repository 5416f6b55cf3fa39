package app.deeplink

/** A notification page link: recognised, but it names no single object. */
object NoLink : ConvoKey()
