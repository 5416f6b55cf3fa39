@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package scrolling
import androidx.compose.foundation.*

import androidx.compose.foundation.gestures.ScrollingLogic

// Readable renamed names of androidx.compose.foundation.gestures (see /work/shared/names.tsv).

typealias ScrollLogic = ScrollingLogic
