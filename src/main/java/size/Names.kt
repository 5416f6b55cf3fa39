package size

// Readable renamed names of coil.size (see /work/shared/names.tsv).

typealias Scale = coil.size.Scale
