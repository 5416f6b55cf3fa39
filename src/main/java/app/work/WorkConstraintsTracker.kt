/*
 * Starts a coroutine that forwards each constraint state emitted by track for a work spec to a
 * listener, and returns the job controlling it.
 */
package app.work
import specs.*
import logging.*
import requests.*

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as ConstraintsListener
import logging.AppLogger
import requests.CommentRequest
import specs.ConstraintsSource

@JvmField
val TAG: String = AppLogger.tagWithPrefix("WorkConstraintsTracker")

fun CommentRequest.observeConstraints(workSpec: ConstraintsSource, dispatcher: CoroutineDispatcher, listener: ConstraintsListener): CompletableJob {
    // The job is not a child of any caller scope, so the caller must cancel the returned job to
    // stop collection.
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        // States reach the listener one at a time on the given dispatcher, in emission order.
        track(workSpec).collect {
            listener.onConstraintsStateChanged(workSpec, it)
        }
    }
    return job
}
