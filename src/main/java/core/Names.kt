package core

// Renamed names of kotlin (see /work/shared/names.tsv).

typealias FunctionType = Function<*>
