package dimension

// Renamed names (see /work/shared/names.tsv).

typealias Dimension = coil.size.Dimension
