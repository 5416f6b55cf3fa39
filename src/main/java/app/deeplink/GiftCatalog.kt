/*
 * Holds a gift-sending target; both fields are null when no recipient was found.
 */
package app.deeplink

data class GiftCatalog(val userId: Int? = null, val username: String? = null) : ConvoKey()
