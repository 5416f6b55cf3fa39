package observer

typealias StateObserver = androidx.compose.runtime.snapshots.SnapshotStateObserver
