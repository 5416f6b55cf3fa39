package app.events

// Renamed names (see /work/shared/names.tsv).

typealias EventSource = androidx.compose.ui.draganddrop.DragAndDropEvent
