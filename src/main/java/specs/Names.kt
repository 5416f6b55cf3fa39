package specs

import androidx.work.impl.model.WorkSpec

// Readable renamed names of androidx.work.impl.model (see /work/shared/names.tsv).

typealias ConstraintsSource = WorkSpec
