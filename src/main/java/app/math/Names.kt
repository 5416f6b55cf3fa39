package app.math

// Renamed names (see /work/shared/names.tsv).

/** coerceIn(min, max). */
fun softBound(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
