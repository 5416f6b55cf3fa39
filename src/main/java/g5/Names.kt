package g5

// Renamed names (see /work/shared/names.tsv).

typealias ValueConsumer = androidx.core.util.Consumer<Any?>
