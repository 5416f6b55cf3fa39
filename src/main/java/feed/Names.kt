package feed

// Renamed names (see /work/shared/names.tsv).

/** The user's key lambda of LazyListScope.items(items, key). */
typealias ItemKeyFn = Function1<Any?, Any?>
