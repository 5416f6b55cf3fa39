/*
 * Tests the offline send queue at three levels: OfflineQueuePlanner choosing due items,
 * OfflineSendRetryLogic turning failures into a delay or a terminal stop, and OfflineQueueStore
 * keeping items per signed-in user. The planner and retry tests use plain lists and a rigged
 * Random, so their numbers are exact. The store tests read back what earlier calls wrote,
 * sometimes through a second store built over the same files.
 */
package com.brirevo.app.data.offline

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.offline.OfflineSendStatus.FAILED
import com.brirevo.app.data.offline.OfflineSendStatus.PENDING
import com.brirevo.app.data.offline.OfflineSendType.TEXT_IM
import java.io.File
import java.io.IOException
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

@RunWith(HostRunner::class)
class OfflineQueueTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun item(id: String, at: Long, convo: Int?, next: Long = 0, type: OfflineSendType = TEXT_IM, status: OfflineSendStatus = PENDING) =
        OfflineSendItem(id, type, createdAt = at, convoId = convo, nextAttemptAt = next, status = status)

    @Test
    fun dueOrderIsFifoWithOneHeadPerLaneAndWaitsOutBackoff() {
        val blog = item("q", 20, null, type = OfflineSendType.VOICE_POST)
        val waiting = item("a", 10, 1, next = 500)
        val items = listOf(
            blog,
            item("c", 10, 1),
            waiting,
            item("b", 20, 2),
            item("p", 5, null, type = OfflineSendType.TEXT_POST, status = FAILED),
        )
        // At now 100, lane 1 is headed by a (createdAt 10, though listed after c). Its backoff to
        // 500 holds the whole lane, so c is not sent early. Lane 2 gives b, and the FAILED p
        // neither appears nor blocks q.
        assertEquals(listOf("b", "q"), OfflineQueuePlanner.readyBatch(items, now = 100).map { it.id })
        assertEquals(listOf("a", "b", "q"), OfflineQueuePlanner.readyBatch(items, now = 500).map { it.id })
        // Only lane heads count here. c is due but waits behind a, so the wait is 500 - 100 = 400.
        // A head already past due gives 0, and a list of only failed items gives null.
        assertEquals(400L, OfflineQueuePlanner.millisUntilNextAttempt(listOf(waiting, item("c", 30, 1)), now = 100))
        assertEquals(0L, OfflineQueuePlanner.millisUntilNextAttempt(listOf(waiting), now = 900))
        assertNull(OfflineQueuePlanner.millisUntilNextAttempt(listOf(items.last()), now = 0))
    }

    @Test
    fun failuresRetryWithCappedBackoffOrRateLimitAndTerminalCodesStop() {
        // nextLong(from, until) returns the top of its range, so the expected delays below are the
        // largest each call can produce.
        val top = object : Random() {
            override fun nextBits(bitCount: Int) = 0
            override fun nextLong(from: Long, until: Long) = until - 1
        }
        // That top is 2,000 for attempts 0 and 1 and 8,000 for attempts 3. Int.MAX_VALUE attempts
        // must land on the 300,000 cap rather than overflow.
        assertEquals(listOf(2_000L, 2_000L, 8_000L, 300_000L), listOf(0, 1, 3, Int.MAX_VALUE).map { OfflineSendRetryLogic.backoffDelayMillis(it, top) })
        repeat(200) { assertTrue(OfflineSendRetryLogic.backoffDelayMillis(3) in 2_000L..8_000L) }
        assertEquals(SendOutcome.Retry(8_000L), OfflineSendRetryLogic.classify(IOException("reset"), 3, top))
        assertEquals(SendOutcome.Retry(8_000L), OfflineSendRetryLogic.classify(ApiException("server_down"), 3, top))
        assertEquals(SendOutcome.Terminal("blocked"), OfflineSendRetryLogic.classify(ApiException("blocked"), 1, top))
        // 600 seconds would be 600,000 ms, yet 60,000 is expected, so the hint is bounded. Without
        // a hint the wait is 1,000 ms rather than the attempts-9 backoff.
        assertEquals(SendOutcome.Retry(60_000L), OfflineSendRetryLogic.classify(ApiException("rate_limited", retryAfter = 600), 9, top))
        assertEquals(SendOutcome.Retry(1_000L), OfflineSendRetryLogic.classify(ApiException("rate_limited"), 9, top))
    }

    @Test
    fun enqueueStampsTheSignedInUserAndReadsShowOnlyThatUsersItems() {
        var user: Int? = 1
        val store = OfflineQueueStore(context, currentUserId = { user })
        val mine = store.enqueueTextIm(convoId = 3, text = "hi")
        val theirs = store.enqueue(item("x", 1, 4).copy(ownerUserId = 2))
        assertEquals(1, mine.ownerUserId)
        assertEquals(listOf(mine), store.items.value)
        user = 2
        // After switching to user 2 and refreshing, items and all() show only owner 2's row, while
        // allRaw() still returns both. The item given owner 2 explicitly kept it although user 1
        // was signed in.
        store.refreshForCurrentUser()
        assertEquals(listOf(theirs), store.items.value)
        assertEquals(listOf(theirs), store.all())
        assertEquals(setOf(mine.id, theirs.id), store.allRaw().map { it.id }.toSet())
    }

    @Test
    fun retryWaitsTerminalStopsAndRemoveDeletesOnlyOwnAttachments() {
        val store = OfflineQueueStore(context)
        val sent = store.enqueueTextIm(convoId = 3, text = "hi")
        // nextAttemptAt becomes 1,000 + 5,000 = 6,000, and readiness is inclusive: 5,999 is too
        // early and 6,000 is ready.
        store.scheduleRetry(sent.id, attempts = 1, error = "timeout", delayMillis = 5_000, now = 1_000)
        assertNull(store.nextReady(now = 5_999))
        assertEquals(1, store.nextReady(now = 6_000)?.attempts)
        store.releaseAllBackoff()
        assertEquals(sent.id, store.nextReady(now = 0)?.id)

        // A terminal item stays stored as FAILED with its error but counts as neither undelivered
        // nor ready.
        store.markTerminal(sent.id, "blocked", 2)
        assertFalse(store.hasUndelivered())
        assertNull(store.nextReady(now = Long.MAX_VALUE))
        assertEquals(FAILED to "blocked", store.all().single().let { it.status to it.lastError })
        store.retryFailed(sent.id)
        // retryFailed must restore the item exactly as enqueued: pending, no error, no wait and
        // zero attempts.
        assertEquals(sent.copy(attempts = 0), store.nextReady(now = 0))

        val inside = File(context.filesDir, "v.ogg").apply { writeText("x") }
        val outside = File.createTempFile("voice", ".ogg").apply { deleteOnExit() }
        // Removing the voice items deletes only the file under filesDir; the temp file elsewhere
        // survives.
        listOf(inside, outside).map { store.enqueueVoiceIm(3, it.path, 2) }.forEach { store.remove(it.id) }
        assertEquals(listOf(sent.id), store.allRaw().map { it.id })
        assertFalse(inside.exists())
        assertTrue(outside.exists())
    }

    @Test
    fun legacyJsonQueueMovesIntoAnEmptyDatabaseOnceAndIsDeleted() {
        val legacy = File(context.filesDir, OfflineQueueStore.LEGACY_JSON)
        legacy.writeText("not json")
        // Unparsable legacy JSON gives an empty queue, and the file is still deleted.
        assertEquals(emptyList<OfflineSendItem>(), OfflineQueueStore(context).all())
        assertFalse(legacy.exists())

        legacy.writeText("""[{"id":"j2","type":"POST_COMMENT","createdAt":6,"status":"FAILED","post_id":9},
            {"id":"j1","type":"TEXT_IM","createdAt":5,"convo_id":4,"text":"hi"}]""")
        val expected = listOf(
            OfflineSendItem("j1", TEXT_IM, createdAt = 5, convoId = 4, text = "hi"),
            OfflineSendItem("j2", OfflineSendType.POST_COMMENT, createdAt = 6, status = FAILED, postId = 9),
        )
        // Snake_case keys map to fields, absent status and attempts take their defaults, and rows
        // come out by createdAt although j2 is first in the file.
        assertEquals(expected, OfflineQueueStore(context).items.value)
        assertFalse(legacy.exists())

        // Once the database holds rows, a new legacy file is not imported (j3 never appears) but
        // is still removed.
        legacy.writeText("""[{"id":"j3","type":"TEXT_IM"}]""")
        assertEquals(expected, OfflineQueueStore(context).all())
        assertFalse(legacy.exists())
    }

    @Test
    fun versionOneDatabaseIsUpgradedWithFailedRowsRequeuedAndNewColumnsUsable() {
        val path = context.getDatabasePath(OfflineQueueDb.DB_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL(
                "CREATE TABLE offline_send (id TEXT PRIMARY KEY NOT NULL, type TEXT NOT NULL, created_at INTEGER NOT NULL, " +
                    "attempts INTEGER NOT NULL DEFAULT 0, status TEXT NOT NULL, last_error TEXT, convo_id INTEGER, text TEXT, " +
                    "title TEXT, body TEXT, privacy INTEGER, cat_id INTEGER, group_id INTEGER, local_file_path TEXT, duration INTEGER)",
            )
            val insert = "INSERT INTO offline_send (id, type, created_at, attempts, status, convo_id) VALUES (?, ?, ?, ?, ?, ?)"
            db.execSQL(insert, arrayOf<Any>("old1", "TEXT_IM", 1, 4, "FAILED", 2))
            db.execSQL(insert, arrayOf<Any>("old2", "TEXT_IM", 2, 1, "PENDING", 2))
            db.version = 1
        }
        val store = OfflineQueueStore(context, currentUserId = { 7 })
        // After the upgrade, old1's FAILED status and 4 attempts reset to pending with 0 attempts,
        // and old2 keeps its 1 attempt. Both rows, from a table with no owner column, are listed
        // for user 7.
        assertEquals(
            listOf(OfflineSendItem("old1", TEXT_IM, createdAt = 1, convoId = 2), OfflineSendItem("old2", TEXT_IM, createdAt = 2, attempts = 1, convoId = 2)),
            store.all(),
        )
        val added = store.enqueuePostComment(postId = 5, text = "c")
        assertEquals(added, store.allRaw().single { it.id == added.id })
    }
}
