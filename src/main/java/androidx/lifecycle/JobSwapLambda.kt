/*
 * Suspends until the job it replaces has ended.
 */
package androidx.lifecycle

import app.sync.JobHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * The body of the job that BackgroundTaskLambda label 13 puts into a [JobHolder] slot (label 25):
 * the job that held the slot before is handed over and is cancelled and waited for, so only the
 * latest job runs.
 */
class JobSwapLambda(
    private val previous: Job?,
    private val holder: JobHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null previous means the slot was empty, and the body returns at once. Otherwise
        // cancelAndJoin cancels the job and suspends until it completes, so this body ends only
        // after the old job has finished.
        previous?.cancelAndJoin()
    }
}
