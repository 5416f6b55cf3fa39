/*
 * Forwards a submit outcome to an androidx.lifecycle.m0_2 task started in the stored scope. The
 * kind decides how the result is cast and which task kind is used. ActionLambda builds it with
 * kind 0 for CreatePostViewModel and kind 1 for NewPostViewModel.
 */
package app.group.ui
import vd.*
import androidx.lifecycle.*
import qd.*

import app.comments2.PostEvent
import app.complaint.SnackbarHelper as ResultNotifier
import groups.GroupPostResult as CommentSubmitResult

class ResultHandler(
    val scope: vd.e_2,
    val callback: (Any?) -> Any?,
    val fallback: ResultNotifier,
    val onDone: () -> Any?,
    val store: () -> Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val submitResult = result as CommentSubmitResult
                // The result is cast to CommentSubmitResult and passed with task kind 1. A result
                // of any other type throws here.
                val task = androidx.lifecycle.m0_2(submitResult, callback, fallback, onDone, store, null, 1)
                qd.z_2.p(scope, null, task, 3)
            }
            else -> {
                // Every kind other than 0 takes this path, which requires a PostEvent and uses
                // task kind 9.
                val event = result as PostEvent
                val task = androidx.lifecycle.m0_2(event, callback, fallback, onDone, store, null, 9)
                qd.z_2.p(scope, null, task, 3)
            }
        }
        return Unit
    }
}
