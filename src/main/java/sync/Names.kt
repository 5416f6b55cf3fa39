package sync

import kotlinx.coroutines.sync.Mutex

// Readable renamed names of kotlinx.coroutines.sync (see /work/shared/names.tsv).

typealias SuspendLock = Mutex
