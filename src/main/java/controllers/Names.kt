package controllers

// Renamed names of androidx.work.impl.constraints.controllers (see /work/shared/names.tsv).

typealias ConstraintController = androidx.work.impl.constraints.controllers.ConstraintController
