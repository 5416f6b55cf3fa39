package app.beon.ui

// Renamed names (see /work/shared/names.tsv).

typealias WorkSpec = androidx.work.impl.model.WorkSpec
