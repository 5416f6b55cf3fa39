package xc

import kotlin.coroutines.Continuation

// Renamed names of kotlin.coroutines (see /work/shared/names.tsv).

typealias d_2 = Continuation<Any?>
