/*
 * Runs short coroutine bodies for three kinds of task. Kinds 0 and 1 take a newly picked file and
 * an integer and store them as the view model's pending pair. They delete the replaced file and
 * the other media file, but only while the view model is in mode 1. Kind 2 picks the first
 * non-idle status from an array and emits it to a collector. invoke builds a fresh task, copies
 * its arguments into the fields and runs invokeSuspend straight away.
 */
package app.group.ui
import uc.*
import androidx.lifecycle.*
import td.*
import zc.*

import app.comments2.NewPostViewModel
import app.state.IdleStatus
import app.state.LoadStatus
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FileCleanupTask : zc.i_2, (Any?, Any?, Any?) -> Any? {
    /**
     * Holds the picked File for kinds 0 and 1, but the collector for kind 2.
     */
    var file: Any? = null
    /**
     * Holds the integer argument for kinds 0 and 1. For kind 2 it holds the step number instead: 0
     * before emitting and 1 after.
     */
    var index: Int = 0
    val kind: Int
    /**
     * Holds the view model for kinds 0 and 1, and the status array for kind 2.
     */
    var owner: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 2
    }

    constructor(viewModel: androidx.lifecycle.b1_2, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        owner = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val file = p1 as File
                val intValue = (p2 as Number).toInt()
                val completion = p3 as Continuation<Any?>
                // A new task is built on each call, so the per-call fields never leak between
                // calls. Kinds 0 and 1 return Unit whatever invokeSuspend returns.
                val task = FileCleanupTask(owner as CreatePostViewModel, completion, 0)
                task.file = file
                task.index = intValue
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
            1 -> {
                val file = p1 as File
                val intValue = (p2 as Number).toInt()
                val completion = p3 as Continuation<Any?>
                val task = FileCleanupTask(owner as NewPostViewModel, completion, 1)
                task.file = file
                task.index = intValue
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val collector = p1 as td.h_2
                val values = p2 as Array<Any?>
                val completion = p3 as Continuation<Any?>
                val task = FileCleanupTask(3, completion)
                task.file = collector
                task.owner = values
                // Unlike kinds 0 and 1, this branch returns the body's result, which may be the
                // suspension marker.
                return task.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                val picked = file as File
                val number = index
                val viewModel = owner as CreatePostViewModel
                // The file is stored only in step 1. In any other step it is neither stored nor
                // deleted.
                if (viewModel.step.intValue == 1) {
                    val current = viewModel.pendingUpload()
                    if (current != null) {
                        val previous = current.first as File?
                        previous?.delete()
                    }
                    // The old pending file is deleted before it is replaced. For example, pending
                    // (a, 5) followed by a pick of (b, 7) deletes a and leaves (b, 7) as the
                    // pending pair.
                    viewModel.pendingUpload.value = Pair(picked, number)
                    val pending = viewModel.photoFile()
                    // Clearing the photo file makes the new pending upload and the photo file
                    // mutually exclusive.
                    pending?.delete()
                    viewModel.photoFile.value = null
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val picked = file as File
                val number = index
                val viewModel = owner as NewPostViewModel
                // This mirrors kind 0: in post kind 1 a new voice recording replaces the old one,
                // deleting its file, and the media file is deleted and cleared.
                if (viewModel.postKind.intValue == 1) {
                    val current = viewModel.currentVoiceRecording()
                    if (current != null) {
                        val previous = current.first as File?
                        previous?.delete()
                    }
                    viewModel.voiceRecording.value = Pair(picked, number)
                    val pending = viewModel.currentMediaFile()
                    pending?.delete()
                    viewModel.mediaFile.value = null
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (index == 0) {
                    result.getOrThrow()
                    val collector = file as td.h_2
                    val statuses = owner as Array<LoadStatus>
                    // Emits the first status that differs from the idle one.
                    var found: LoadStatus? = null
                    var i = 0
                    val idle = IdleStatus
                    // For example, [Idle, Loading, Error] yields Loading. An empty array, or one
                    // where every status is idle, yields IdleStatus.
                    while (i < statuses.size) {
                        val status = statuses[i]
                        if (status != idle) {
                            found = status
                            break
                        }
                        i++
                    }
                    val chosen = found ?: idle
                    // The step moves to 1 before the emit, so that resuming after a suspension
                    // ends in the index == 1 path below.
                    index = 1
                    if (collector.c(chosen, this) == suspended) {
                        return suspended
                    }
                    return Unit
                }
                if (index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                return Unit
            }
        }
    }
}
