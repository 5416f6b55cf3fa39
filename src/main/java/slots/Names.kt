package slots

// Readable renamed names (see /work/shared/names.tsv).

/** A composable slot taking one argument, as compiled code holds it (value, Composer, changed). */
typealias SlotContent = Function3<Any?, Any?, Any?, Any?>
