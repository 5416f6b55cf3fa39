package app.menu

/** One entry of a menu: its [title] is the text the menu row shows. */
data class MenuEntry(val title: String)
