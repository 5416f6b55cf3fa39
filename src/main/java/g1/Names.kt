/*
 * Names Compose's snapshot state list and exposes the internal snapshot lock as a plain field
 * typed Any, for callers that synchronize on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.lock

// Renamed names of androidx.compose.runtime.snapshots (see /work/shared/names.tsv).

typealias r_2<T> = SnapshotStateList<T>

/** SnapshotKt (b -> lock). */
object n_2 {
    @JvmField val b: Any = lock
}
