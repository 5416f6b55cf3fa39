package vd

import kotlinx.coroutines.CoroutineScope

// Renamed names of kotlinx.coroutines.internal (see /work/shared/names.tsv).

/** ContextScope: the scopes the callers get (rememberCoroutineScope, viewModelScope) are CoroutineScopes. */
typealias e_2 = CoroutineScope
