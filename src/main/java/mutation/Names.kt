package mutation
import androidx.compose.foundation.*

typealias PriorityLevel = androidx.compose.foundation.MutatePriority
