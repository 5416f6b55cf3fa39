/*
 * Keeps a persistent queue of outgoing sends (posts, messages, comments, voice and circle items)
 * in OfflineQueueDb and exposes the items owned by the current user as a StateFlow. Public reads
 * and writes run under one lock. Each write changes the database first, then publish() rebuilds
 * the filtered list from the database, so items matches the stored rows after every change. On
 * construction a legacy JSON file is moved into the database once. Picking the next item to send
 * and the wait before it is left to OfflineQueuePlanner, working on the owned list.
 */
package com.brirevo.app.data.offline

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.util.UUID

/**
 * currentUserId is called on every deliverable() read, so reads see a user change at once. The
 * items flow only changes when publish() runs, which is why refreshForCurrentUser exists.
 */
class OfflineQueueStore(
    context: Context,
    moshi: Moshi? = null,
    private val currentUserId: () -> Int? = { null },
) {

    private val appContext = context.applicationContext
    private val db = OfflineQueueDb(appContext)
    private val moshiInstance: Moshi =
        moshi ?: Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val listType = Types.newParameterizedType(
        List::class.java,
        OfflineSendItem::class.java,
    )
    private val adapter = moshiInstance.adapter<List<OfflineSendItem>>(listType)
    private val legacyFile = File(appContext.filesDir, LEGACY_JSON)
    // Guards the database and _items together, so read-modify-write steps such as scheduleRetry
    // cannot interleave with other writers.
    private val lock = Any()

    private val _items = MutableStateFlow<List<OfflineSendItem>>(emptyList())
    val items: StateFlow<List<OfflineSendItem>> = _items.asStateFlow()

    // Migration runs before the first publish so the initial flow value already includes migrated
    // items.
    init {
        synchronized(lock) {
            migrateLegacyJsonIfNeeded()
            _items.value = deliverable()
        }
    }

    private fun deliverable(): List<OfflineSendItem> =
        OfflineQueuePlanner.ownedBy(db.getAll(), currentUserId())

    // If the database already has rows, the legacy file is deleted without being read, so stored
    // rows always win. A blank or unparseable file yields an empty list. The file is deleted in
    // every case, so a corrupt file is not retried on the next start. Example: empty database and
    // a file holding 3 items gives replaceAll with those 3, then deletion.
    private fun migrateLegacyJsonIfNeeded() {
        if (!legacyFile.exists()) return
        if (db.getAll().isNotEmpty()) {
            legacyFile.delete()
            return
        }
        val migrated = runCatching {
            val json = legacyFile.readText()
            if (json.isNotBlank()) adapter.fromJson(json).orEmpty() else emptyList()
        }.getOrDefault(emptyList())
        if (migrated.isNotEmpty()) db.replaceAll(migrated)
        legacyFile.delete()
    }

    // Callers must hold lock; publish() does not take it itself.
    private fun publish() {
        _items.value = deliverable()
    }

    fun hasUndelivered(): Boolean =
        synchronized(lock) { OfflineQueuePlanner.hasUndelivered(deliverable()) }

    fun nextReady(now: Long = System.currentTimeMillis()): OfflineSendItem? =
        synchronized(lock) { OfflineQueuePlanner.nextReady(deliverable(), now) }

    fun millisUntilNextAttempt(now: Long = System.currentTimeMillis()): Long? =
        synchronized(lock) { OfflineQueuePlanner.millisUntilNextAttempt(deliverable(), now) }

    fun all(): List<OfflineSendItem> = synchronized(lock) { deliverable() }

    fun refreshForCurrentUser() = synchronized(lock) { publish() }

    // Returns every stored row whatever its owner, unlike all(), which filters by owner.
    fun allRaw(): List<OfflineSendItem> = synchronized(lock) { db.getAll() }

    // Filters a snapshot taken under the lock. The filtering itself runs after the lock is
    // released.
    fun forConvo(convoId: Int): List<OfflineSendItem> =
        all().filter { it.convoId == convoId }

    // An ownerUserId already set on the item is kept; only a null owner is stamped with the
    // current user. The stamped copy is returned so the caller sees the stored owner.
    fun enqueue(item: OfflineSendItem): OfflineSendItem = synchronized(lock) {
        val stamped = item.copy(ownerUserId = item.ownerUserId ?: currentUserId())
        db.insert(stamped)
        publish()
        stamped
    }

    fun scheduleRetry(
        id: String,
        attempts: Int,
        error: String?,
        delayMillis: Long,
        now: Long = System.currentTimeMillis(),
    ) {
        synchronized(lock) {
            // An unknown id is ignored silently and nothing is published.
            val item = db.getAll().firstOrNull { it.id == id } ?: return
            // The item returns to PENDING. A negative delay is clamped to 0, so now=1000 with
            // delayMillis=-500 gives nextAttemptAt=1000, meaning it is due at once.
            db.update(
                item.copy(
                    attempts = attempts,
                    status = OfflineSendStatus.PENDING,
                    lastError = error,
                    nextAttemptAt = now + delayMillis.coerceAtLeast(0L),
                ),
            )
            publish()
        }
    }

    fun markTerminal(id: String, error: String?, attempts: Int) {
        synchronized(lock) {
            val item = db.getAll().firstOrNull { it.id == id } ?: return
            // nextAttemptAt is left as it was; only status, error and attempts change.
            db.update(item.copy(status = OfflineSendStatus.FAILED, lastError = error, attempts = attempts))
            publish()
        }
    }

    fun retryFailed(id: String) {
        synchronized(lock) {
            // The lookup does not check status, so the reset applies to the item whatever state it
            // is in.
            val item = db.getAll().firstOrNull { it.id == id } ?: return
            db.update(
                item.copy(
                    attempts = 0,
                    status = OfflineSendStatus.PENDING,
                    lastError = null,
                    nextAttemptAt = 0L,
                ),
            )
            publish()
        }
    }

    fun remove(id: String) = synchronized(lock) {
        // The row is read before deletion so its attachment path is still known afterwards.
        // Deleting an absent id still publishes.
        val removed = db.getAll().firstOrNull { it.id == id }
        db.delete(id)
        publish()
        // The file is removed after the queue update, so a failed file delete never leaves a stale
        // row.
        if (removed != null) deleteAttachment(removed)
    }

    fun releaseAllBackoff() {
        synchronized(lock) {
            // Only PENDING items with a positive nextAttemptAt change. If there are none, the
            // method returns without publishing.
            val pending = db.getAll().filter { it.status == OfflineSendStatus.PENDING && it.nextAttemptAt > 0L }
            if (pending.isEmpty()) return
            pending.forEach { item ->
                db.update(item.copy(nextAttemptAt = 0L))
            }
            publish()
        }
    }

    // Only files inside the app's own files or cache directory are deleted.
    private fun deleteAttachment(item: OfflineSendItem) {
        val path = item.localFilePath ?: return
        // runCatching swallows I/O and security errors, so a failed cleanup never breaks remove().
        runCatching {
            val file = File(path).canonicalFile
            val roots = listOfNotNull(appContext.filesDir, appContext.cacheDir)
            // Canonical paths resolve ".." and symlinks before the check. Appending the separator
            // stops a sibling such as "files2" from matching the "files" root. Example:
            // "<filesDir>/../x" resolves outside both roots and is kept.
            if (roots.any { root -> file.path.startsWith(root.canonicalFile.path + File.separator) }) {
                // Only regular files are deleted; a directory at the path is left alone.
                if (file.isFile) file.delete()
            }
        }
    }

    // Each enqueue helper builds an item with a fresh random id and hands it to enqueue(), which
    // stamps the owner. main and mainShow default to 1.
    fun enqueueTextPost(
        title: String,
        body: String,
        privacy: Int,
        catId: Int?,
        main: Int = 1,
        mainShow: Int = 1,
    ) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.TEXT_POST,
            title = title,
            body = body,
            privacy = privacy,
            catId = catId,
            main = main,
            mainShow = mainShow,
        ),
    )

    fun enqueueVoicePost(
        title: String,
        localFilePath: String,
        duration: Int,
        privacy: Int,
        catId: Int?,
        main: Int = 1,
        mainShow: Int = 1,
    ) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.VOICE_POST,
            title = title,
            privacy = privacy,
            catId = catId,
            main = main,
            mainShow = mainShow,
            localFilePath = localFilePath,
            duration = duration,
        ),
    )

    fun enqueueTextIm(convoId: Int, text: String) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.TEXT_IM,
            convoId = convoId,
            text = text,
        ),
    )

    fun enqueueVoiceIm(convoId: Int, localFilePath: String, duration: Int) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.VOICE_IM,
            convoId = convoId,
            localFilePath = localFilePath,
            duration = duration,
        ),
    )

    fun enqueueCirclePost(
        title: String,
        localFilePath: String,
        privacy: Int,
        catId: Int?,
        main: Int = 1,
        mainShow: Int = 1,
    ) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.CIRCLE_POST,
            title = title,
            privacy = privacy,
            catId = catId,
            main = main,
            mainShow = mainShow,
            localFilePath = localFilePath,
        ),
    )

    fun enqueueCircleIm(convoId: Int, localFilePath: String) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.CIRCLE_IM,
            convoId = convoId,
            localFilePath = localFilePath,
        ),
    )

    fun enqueueGroupPost(groupId: Int, title: String, body: String) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.GROUP_POST,
            groupId = groupId,
            title = title,
            body = body,
        ),
    )

    fun enqueueGroupPostComment(topicId: Int, text: String) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.GROUP_POST_COMMENT,
            topicId = topicId,
            text = text,
        ),
    )

    fun enqueuePostComment(postId: Int, text: String) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.POST_COMMENT,
            postId = postId,
            text = text,
        ),
    )

    fun enqueueProfileComment(userId: Int, text: String) = enqueue(
        OfflineSendItem(
            id = newId(),
            type = OfflineSendType.PROFILE_COMMENT,
            userId = userId,
            text = text,
        ),
    )

    companion object {
        // File name under filesDir; only migrateLegacyJsonIfNeeded reads and deletes it.
        const val LEGACY_JSON = "offline_send_queue.json"

        fun newId(): String = UUID.randomUUID().toString()
    }
}
