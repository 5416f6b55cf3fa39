package app.state

import androidx.work.impl.constraints.ConstraintsState

// Renamed names of WorkManager's constraint states (combined in WorkConstraintsTracker.track).

/** ConstraintsState. */
typealias LoadStatus = ConstraintsState

/** ConstraintsState.ConstraintsMet. */
val IdleStatus: ConstraintsState get() = ConstraintsState.ConstraintsMet
