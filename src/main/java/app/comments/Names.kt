package app.comments

// Renamed names (see /work/shared/names.tsv).

typealias CommentActions = androidx.compose.foundation.lazy.LazyListState
