/*
 * Holds the current Job in an AtomicReference, empty at start. Swaps from several threads then
 * each get back exactly one previous job.
 */
package app.sync

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * The slot of a "latest wins" runner: a new job takes the slot and gets the previous one handed
 * over (BackgroundTaskLambda label 13, JobSwapLambda).
 */
class JobHolder {
    val jobRef = AtomicReference<Job?>(null)
}
