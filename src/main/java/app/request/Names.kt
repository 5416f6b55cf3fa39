package app.request

// Renamed names (see /work/shared/names.tsv).

typealias Options = coil.request.Options

/** coil.key.Keyer (ResourceUriKeyer). */
typealias ModelKeyer<T> = coil.key.Keyer<T>
