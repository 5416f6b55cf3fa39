package a9

// Renamed names (see /work/shared/names.tsv).

/** kotlin.jvm.functions.Function1. */
typealias p_2 = Function1<Any?, Any?>
