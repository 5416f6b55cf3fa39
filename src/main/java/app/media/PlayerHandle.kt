/*
 * Creates an ExoPlayer for the given context and registers one Player.Listener on it before
 * wrapping it in a PlayerHandle, so the end callback is already attached when the caller first
 * gets the player.
 */
package app.media

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** A media player made for one voice or circle message, with the listener that reports its end. */
class PlayerHandle(val player: ExoPlayer)

/**
 * Builds a player for [context]; [onEnded] runs each time playback reaches the end, so the caller
 * can put its controls back at the start.
 */
fun createPlayerHandle(context: Context, onEnded: () -> Unit): PlayerHandle {
    val player = ExoPlayer.Builder(context).build()
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only STATE_ENDED triggers the callback. Changes to idle, buffering or ready are
            // ignored.
            if (playbackState == Player.STATE_ENDED) onEnded()
        }
    })
    return PlayerHandle(player)
}
