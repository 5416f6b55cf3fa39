package p4

import androidx.media3.common.MediaItem

typealias SlotTable = androidx.media3.common.VideoSize

/** MediaItem.fromUri. */
object a0_2 {
    @JvmStatic fun a(uri: String): MediaItem = MediaItem.fromUri(uri)
}
