/*
 * Runs OfflineSendWorker end to end against the server that StandInApp provides. Queued items must
 * leave the store once delivered, and must stay queued with a backoff when the server is down.
 * runWorker builds WorkerParameters from the app's WorkManagerImpl, so the worker gets the
 * executors, coroutine context and work database it would have when WorkManager starts it.
 */
package com.brirevo.app.data.offline

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.di.StandInApp
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class OfflineSendWorkerTest : StandInApp() {
    /** Starts the worker as WorkManager does (startWork with the app's WorkManager parts) and waits for its result. */
    private fun runWorker(): Result {
        val wm = WorkManagerImpl.getInstance(app)
        val tasks = wm.workTaskExecutor
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            wm.configuration.executor, wm.configuration.workerCoroutineContext, tasks, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, tasks), WorkForegroundUpdater(wm.workDatabase, wm.processor, tasks),
        )
        // get waits at most 30 seconds, so a worker that never finishes fails the test with a
        // timeout instead of hanging.
        return OfflineSendWorker(app, params).startWork().get(30, TimeUnit.SECONDS)
    }

    @Test
    fun queuedCommentAndMessageAreSentWhenTheServerAnswersAndLeaveTheQueue(): Unit = runBlocking {
        val boris = newUser("boris")
        actAs(boris)
        val post = container.getUploadStore().createBlogEntry("Запись", "текст")
        newUser("anna")
        container.getSession().login("anna", PASSWORD)
        val convo = container.getPostStore().startConvo(boris)
        val queue = container.offlineQueueStore
        // Both items are queued while the second user is signed in, after the first user created
        // the post.
        queue.enqueuePostComment(post, "Комментарий из очереди")
        queue.enqueueTextIm(convo, "Сообщение из очереди")

        assertEquals(Result.success(), runWorker())
        // allRaw ignores the owner, so an empty list means nothing stayed queued for any user.
        assertEquals(emptyList<OfflineSendItem>(), queue.allRaw())
        assertEquals(listOf("Комментарий из очереди"), container.getUploadStore().listComments(post, 0).first.map { it.body })
        assertEquals(listOf("Сообщение из очереди"), container.getPostStore().loadHistory(convo, 0).items.map { it.text })
    }

    @Test
    fun aQueuedMessageIsKeptForRetryWhileTheServerDoesNotAnswer(): Unit = runBlocking {
        val boris = newUser("boris")
        newUser("anna")
        container.getSession().login("anna", PASSWORD)
        val convo = container.getPostStore().startConvo(boris)
        val queue = container.offlineQueueStore
        val item = queue.enqueueTextIm(convo, "Привет")
        // The server stops only after enqueueing, so just the delivery fails.
        server.stop()

        assertEquals(Result.retry(), runWorker())
        val kept = queue.all().single()
        assertEquals(listOf(item.id, OfflineSendStatus.PENDING, 1), listOf(kept.id, kept.status, kept.attempts))
        // One failed delivery counts one attempt, keeps the item pending and pushes nextAttemptAt
        // past now, so nextReady at its default time finds nothing.
        assertTrue(kept.nextAttemptAt > System.currentTimeMillis())
        assertNull(queue.nextReady()) // it waits out its backoff
    }
}
