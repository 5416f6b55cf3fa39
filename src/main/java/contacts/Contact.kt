package contacts

/** A contact entry: the [alias] the user gave it, shown with the avatar (blank = none). */
class Contact(val alias: String)
