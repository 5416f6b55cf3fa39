package mutation

typealias PriorityLevel = androidx.compose.foundation.MutatePriority
