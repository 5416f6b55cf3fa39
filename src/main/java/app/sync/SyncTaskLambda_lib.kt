/*
 * Runs the SyncTaskLambda kinds that collect flows or call into view models and other holders. The
 * kind field picks the branch, and each branch casts receiver to the type it needs, so a receiver
 * of any other type throws ClassCastException. The finite branches return Unit once their call or
 * collection ends. Kind 15 loops until cancelled or until a step throws, and the default branch
 * collects a snapshot flow.
 */
package app.sync
import app.ui.*
import app.ui.lambdas.*

import androidx.compose.runtime.withFrameNanos
import app.chat.ComposerViewModel
import app.chat.FileImportCoroutine
import app.comments2.CommentsCallbackFactoryB as Factory
import app.chat.FrameAction
import app.convo.CollectLambda
import app.frame.FrameCallback
import app.indication.InteractionNode
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.snapshotFlow
import app.chat.ChatViewModel
import app.feed.FeedCollector
import app.feed.FeedController
import app.group.ui.UploadViewModel
import app.paging.PageCollector
import app.transform.TransformLambda
import app.ui.lambdas.SelectorLambda
import app.ui4.FeedScreen
import app.work.SuspendTask
import kotlinx.coroutines.flow.mapLatest

/**
 * The kinds of [SyncTaskLambda] that are library suspend lambdas (10: a material3 thumb node
 * collecting its interactions; 13: the foundation debug indication counting press/hover/focus
 * interactions; 15: a frame-driven overlay refresh loop) merged into the same class by
 * the shrinker, moved here whole from SyncTaskLambda.kt. No app code creates these kinds.
 * Kinds 0, 2, 11, 12, 14 and the rest name classes the app does not hold (no code creates them
 * either); moved here whole as well.
 */
internal suspend fun SyncTaskLambda.invokeLibraryKind(p1: Any?): Any? {
        when (kind) {
            10 -> {
                val p = receiver as InteractionNode
                // One counter is shared by the collector across all events.
                val seen = Ref.IntRef()
                // The collector gets the counter, code 7 and the node. The call suspends here
                // until the event flow ends or the coroutine is cancelled.
                p.source.events().collect(CollectLambda(seen, 7, p))
                return Unit
            }
            13 -> {
                val p = receiver as FileImportCoroutine
                // The three counters are shared by the collector across all events.
                val imported = Ref.IntRef()
                val failed = Ref.IntRef()
                val scanned = Ref.IntRef()
                // Factory code 2 builds the collector with all three counters and the receiver. It
                // suspends until the event flow ends or the coroutine is cancelled.
                p.source.events().collect(Factory(imported, failed, scanned, p, 2))
                return Unit
            }
            15 -> {
                val p = receiver as ComposerViewModel
                // Each signal refreshes the overlay on the next frame; never returns.
                while (true) {
                    // receive suspends until the next signal arrives, so one refresh at most
                    // follows each signal.
                    p.signals?.receive()
                    // The overlay is checked before the frame wait and read again after it, since
                    // it can be cleared in between. refresh runs only when it is still set.
                    if (p.overlay != null) {
                        // Waits for the next frame before the overlay refreshes.
                        withFrameNanos(FrameCallback(4, FrameAction))
                        p.overlay?.refresh()
                    }
                }
            }
            0 -> {
                val p = receiver as LoadGroupContinuation
                // The continuation's handler is called with the continuation itself.
                p.handler.invoke(p)
                return Unit
            }
            2 -> {
                val p = receiver as UploadViewModel
                p.upload()
                return Unit
            }
            11 -> {
                val p = receiver as PageCollector
                // collectAll is static on PageCollector and takes the receiver as its argument.
                PageCollector.collectAll(p)
                return Unit
            }
            12 -> {
                val p = receiver as SuspendTask
                p.execute()
                return Unit
            }
            14 -> {
                val p = receiver as ChatViewModel
                // FeedScreen.refresh gets the chat view model and a null second argument.
                FeedScreen.refresh(p, null)
                return Unit
            }
            else -> {
                // Any other kind, negative ones included, lands here.
                val p = receiver as FeedController
                // mapLatest cancels the transform of an older value when a newer one arrives.
                snapshotFlow(SelectorLambda(p, 10))
                    .mapLatest(TransformLambda(p, null))
                    .collect(FeedCollector(p))
                return Unit
            }
        }
}
