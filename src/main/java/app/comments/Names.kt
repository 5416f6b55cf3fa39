package app.comments
import androidx.compose.foundation.*

// Renamed names (see /work/shared/names.tsv).

typealias CommentActions = androidx.compose.foundation.lazy.LazyListState
