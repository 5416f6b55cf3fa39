/*
 * Abstract base bundling a work item's UUID, WorkSpec and tag set.
 */
package work
import app.beon.ui.*

import app.beon.ui.WorkSpec
import java.util.UUID

abstract class WorkSpecHolder(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: Set<String>
)
