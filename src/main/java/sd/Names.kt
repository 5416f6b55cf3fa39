/*
 * Short aliases for channel types with Any? elements, plus an extension p that forwards to trySend
 * and returns its ChannelResult without suspending.
 */
package sd

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Renamed names of kotlinx.coroutines.channels (see /work/shared/names.tsv).

typealias e_2 = Channel<Any?>
typealias i_2 = SendChannel<Any?>

/** SendChannel.trySend. */
fun SendChannel<Any?>.p(element: Any?): ChannelResult<Unit> = trySend(element)
