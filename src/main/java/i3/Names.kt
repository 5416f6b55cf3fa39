/*
 * Names the Media3 BasePlayer type o_2 and adds p, which starts playback through play().
 */
package i3

import androidx.media3.common.BasePlayer

typealias o_2 = BasePlayer

fun BasePlayer.p() = play()
