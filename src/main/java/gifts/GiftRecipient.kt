package gifts

/** Whom a gift-catalog link names, when it is not a user id (BlogRepoHolder.openGiftCatalog). */
sealed interface GiftRecipient

/** A recipient named by login, resolved to a user id through user_get. */
data class LoginGiftRecipient(val login: String) : GiftRecipient
