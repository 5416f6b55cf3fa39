package app.rows

/** A list row's item; [imageUrl] is its optional small icon, drawn only when present. */
data class ListRowItem(val imageUrl: String?)
