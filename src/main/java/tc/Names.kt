/*
 * Short aliases and accessors over Kotlin's Unit and Pair.
 */
package tc

// Renamed names of kotlin (see /work/shared/names.tsv).

typealias t_2 = Unit
typealias k_2 = Pair<Any?, Any?>

/** Unit.INSTANCE. */
val Unit.a: Unit get() = Unit

val Pair<*, *>.c: Any? get() = first
val Pair<*, *>.l: Any? get() = second
