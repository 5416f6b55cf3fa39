package yd

import kotlinx.coroutines.sync.Mutex

// Renamed names of kotlinx.coroutines.sync (see /work/shared/names.tsv).

/** MutexImpl(locked = false), as Mutex() builds it. */
fun d_2(): Mutex = Mutex()
