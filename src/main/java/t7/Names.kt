package t7

import androidx.work.impl.model.WorkGenerationalId

// Renamed names of androidx.work.impl.model (see /work/shared/names.tsv).

typealias WorkKey = WorkGenerationalId
