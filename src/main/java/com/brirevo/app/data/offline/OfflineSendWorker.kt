/*
 * Drains the offline send queue in the background. WorkManager runs doWork, which takes ready
 * items from the app container's queue store one at a time and sends each through
 * OfflineSendDispatcher. Each item is then removed, marked terminal or rescheduled, depending on
 * how the send ended. enqueue adds a one-shot run that needs a network to a single unique chain,
 * while schedulePeriodic keeps one 15-minute periodic run as a fallback.
 */
package com.brirevo.app.data.offline

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.brirevo.app.BeonApp
import java.util.concurrent.TimeUnit

/** Фоновый воркер очереди отправки: разгребает готовые записи через [OfflineSendDispatcher]. */
class OfflineSendWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Without BeonApp there is no container to reach, so the run asks for a retry rather than
        // failing.
        val app = applicationContext as? BeonApp ?: return Result.retry()
        val store = app.container.offlineQueueStore
        val dispatcher = OfflineSendDispatcher(app.container)
        var processed = 0
        // With 25 ready items, 20 are handled here; the final undelivered check then returns retry
        // for the rest.
        while (processed < MAX_ITEMS_PER_RUN) {
            val item = store.nextReady() ?: break
            // The attempt number counts the current try: an item with 2 past attempts is recorded
            // as attempt 3, whatever the outcome.
            val attempt = item.attempts + 1
            try {
                dispatcher.send(item)
                // The item is removed only after send returns without throwing, so a failed send
                // leaves it in the store.
                store.remove(item.id)
            } catch (payload: OfflineSendPayloadError) {
                // Payload errors skip classification and become terminal at once.
                store.markTerminal(item.id, payload.message, attempt)
            } catch (e: Exception) {
                // The classifier decides from the exception and attempt count; a terminal reason
                // prefers the exception message when it has one.
                when (val outcome = OfflineSendRetryLogic.classify(e, attempt)) {
                    is SendOutcome.Terminal -> {
                        Log.w(TAG, "offline item ${item.id} rejected: ${outcome.reason}")
                        store.markTerminal(item.id, e.message ?: outcome.reason, attempt)
                    }
                    is SendOutcome.Retry -> {
                        // Дождаться backoff, а не стучаться с задержкой в пределах воркера.
                        store.scheduleRetry(item.id, attempt, e.message, outcome.delayMillis)
                        // The first retryable error ends the whole run, so later items wait for
                        // WorkManager's backoff too.
                        return Result.retry()
                    }
                }
            }
            // Only removed or terminal items count toward the cap, because the retry branch
            // returns before this point.
            processed++
        }
        return if (store.hasUndelivered()) Result.retry() else Result.success()
    }

    companion object {
        private const val TAG = "OfflineSendWorker"
        private const val UNIQUE = "beon_offline_send"
        private const val UNIQUE_PERIODIC = "beon_offline_send_periodic"
        private const val MAX_ITEMS_PER_RUN = 20

        private fun constraints() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun enqueue(context: Context) {
            // Exponential backoff starting at 10 seconds applies each time doWork returns retry.
            val request = OneTimeWorkRequest.Builder(OfflineSendWorker::class.java)
                .setConstraints(constraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
                .build()
            // APPEND_OR_REPLACE queues the new run after pending work, or starts a fresh chain if
            // the earlier one failed or was cancelled.
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork(UNIQUE, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        /**
         * Страховочная периодическая задача (интервал — 15 минут): добирает хвост очереди,
         * если реактивный триггер от сети не сработал. Те же [enqueue] constraints (нужна сеть)
         * и лимит [MAX_ITEMS_PER_RUN].
         */
        fun schedulePeriodic(context: Context) {
            val request = PeriodicWorkRequest.Builder(OfflineSendWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(constraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork(UNIQUE_PERIODIC, ExistingPeriodicWorkPolicy.KEEP, request)      // KEEP: не плодить дубли между запусками.
        }
    }
}
