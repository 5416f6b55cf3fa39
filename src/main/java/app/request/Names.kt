package app.request

// Renamed names (see /work/shared/names.tsv).

typealias Options = coil.request.Options
