package app.core
import androidx.compose.foundation.*

import androidx.compose.foundation.gestures.Orientation

// Renamed names used unqualified in app/core/ItemScan.kt (see /work/shared/names.tsv).

typealias LoadGroupContinuation = Orientation
