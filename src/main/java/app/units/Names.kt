package app.units

// Renamed names (see /work/shared/names.tsv).

typealias Dimension = coil.size.Dimension
