/*
 * Gives ExoPlayer and DecoderCounters short aliases, and adds one-letter ExoPlayer extensions that
 * each forward to a single player call with no logic of their own. Examples are setting the media
 * item, setting the repeat mode, preparing, pausing, and reading isPlaying or playbackState.
 */
package w4

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayer

// Renamed names of androidx.media3.exoplayer (see /work/shared/names.tsv).

/** ExoPlayerImpl, reached through its ExoPlayer interface. */
typealias d0_2 = ExoPlayer
typealias Counters = DecoderCounters

fun ExoPlayer.w(mediaItem: MediaItem) = setMediaItem(mediaItem)
fun ExoPlayer.c0(repeatMode: Int) = setRepeatMode(repeatMode)
fun ExoPlayer.V() = prepare()
fun ExoPlayer.m(): Boolean = isPlaying
fun ExoPlayer.p() = pause()
fun ExoPlayer.O(): Int = playbackState
