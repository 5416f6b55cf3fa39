/*
 * Stores the offline send queue in one SQLite table, one row per OfflineSendItem keyed by id.
 * onCreate builds the current schema for new installs, and onUpgrade brings older databases
 * forward. Writes go through toValues and reads through toItem, so every column must be handled in
 * both. replaceAll swaps the whole table inside one transaction.
 */
package com.brirevo.app.data.offline
import c.*

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class OfflineQueueDb(context: Context) : SQLiteOpenHelper(
  context.applicationContext,
  DB_NAME,
  null,
  DB_VERSION,
) {
  companion object {
    const val DB_NAME = "offline_send_queue.db"
    /**
     * Must rise whenever the schema changes, together with a new step in onUpgrade and the
     * matching column in onCreate.
     */
    private const val DB_VERSION = 6
    private const val TABLE = "offline_send"
  }

  override fun onCreate(db: SQLiteDatabase) {
    // Fresh installs get this full schema and never run onUpgrade, so any column added there also
    // has to appear here.
    db.execSQL(
      """CREATE TABLE $TABLE (
  id TEXT PRIMARY KEY NOT NULL,
  type TEXT NOT NULL,
  created_at INTEGER NOT NULL,
  attempts INTEGER NOT NULL DEFAULT 0,
  status TEXT NOT NULL,
  last_error TEXT,
  dedup_key TEXT,
  next_attempt_at INTEGER NOT NULL DEFAULT 0,
  owner_user_id INTEGER,
  convo_id INTEGER,
  text TEXT,
  title TEXT,
  body TEXT,
  privacy INTEGER,
  cat_id INTEGER,
  main INTEGER,
  main_show INTEGER,
  group_id INTEGER,
  post_id INTEGER,
  topic_id INTEGER,
  user_id INTEGER,
  local_file_path TEXT,
  duration INTEGER
)""",
    )
    db.execSQL("CREATE INDEX IF NOT EXISTS idx_offline_status ON $TABLE(status, created_at)")
    // The version-5 upgrade step also creates this index; IF NOT EXISTS keeps both paths from
    // failing.
    db.execSQL("CREATE INDEX IF NOT EXISTS idx_offline_due ON $TABLE(status, next_attempt_at, created_at)")
  }

  /**
   * The steps are separate ifs, not else-ifs, so they run cumulatively: a version-2 database runs
   * steps 3, 4, 5 and 6 in that order.
   */
  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    if (oldVersion < 2) {
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN post_id INTEGER")
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN topic_id INTEGER")
    }
    if (oldVersion < 3) {
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN user_id INTEGER")
    }
    if (oldVersion < 4) {
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN main INTEGER")
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN main_show INTEGER")
    }
    if (oldVersion < 5) {
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN dedup_key TEXT")
      // SQLite needs a default to add a NOT NULL column; existing rows get 0, which makes them due
      // at once.
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN next_attempt_at INTEGER NOT NULL DEFAULT 0")
      db.execSQL("UPDATE $TABLE SET dedup_key = id WHERE dedup_key IS NULL")
      // Rows that had failed go back to PENDING with attempts cleared, so they are retried from
      // scratch.
      db.execSQL("UPDATE $TABLE SET status = 'PENDING', attempts = 0 WHERE status = 'FAILED'")
      db.execSQL("CREATE INDEX IF NOT EXISTS idx_offline_due ON $TABLE(status, next_attempt_at, created_at)")
    }
    if (oldVersion < 6) {
      // Older rows get a NULL owner, which ownedBy in the planner treats as belonging to any user.
      db.execSQL("ALTER TABLE $TABLE ADD COLUMN owner_user_id INTEGER")
    }
  }

  /**
   * Returns every row ordered by created_at; rows with equal created_at come back in no defined
   * order.
   */
  fun getAll(): List<OfflineSendItem> = readableDatabase.query(
    TABLE,
    null,
    null,
    null,
    null,
    null,
    "created_at ASC",
  ).use { c ->
    buildList(c.count) {
      while (c.moveToNext()) {
        add(c.toItem())
      }
    }
  }

  fun insert(item: OfflineSendItem) {
    val values = item.toValues()
    // CONFLICT_REPLACE makes a second insert with the same id overwrite the stored row instead of
    // failing.
    writableDatabase.insertWithOnConflict(
      TABLE,
      null,
      values,
      SQLiteDatabase.CONFLICT_REPLACE,
    )
  }

  fun update(item: OfflineSendItem) {
    val values = item.toValues()
    writableDatabase.update(TABLE, values, "id=?", arrayOf(item.id))
  }

  fun delete(id: String) {
    writableDatabase.delete(TABLE, "id=?", arrayOf(id))
  }

  /**
   * If any insert throws, for example when two items share an id, setTransactionSuccessful is
   * skipped and the old rows stay.
   */
  fun replaceAll(items: List<OfflineSendItem>) {
    val db = writableDatabase
    db.beginTransaction()
    try {
      db.delete(TABLE, null, null)
      for (item in items) {
        db.insertOrThrow(TABLE, null, item.toValues())
      }
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Enum fields are stored by name, so renaming a constant makes older rows fall back to defaults
   * in toItem.
   */
  private fun OfflineSendItem.toValues(): ContentValues = ContentValues().apply {
    put("id", id)
    put("type", type.name)
    put("created_at", createdAt)
    put("attempts", attempts)
    put("status", status.name)
    put("last_error", lastError)
    put("dedup_key", dedupKey)
    put("next_attempt_at", nextAttemptAt)
    if (ownerUserId != null) put("owner_user_id", ownerUserId) else putNull("owner_user_id")
    if (convoId != null) put("convo_id", convoId) else putNull("convo_id")
    put("text", text)
    put("title", title)
    put("body", body)
    if (privacy != null) put("privacy", privacy) else putNull("privacy")
    if (catId != null) put("cat_id", catId) else putNull("cat_id")
    if (main != null) put("main", main) else putNull("main")
    if (mainShow != null) put("main_show", mainShow) else putNull("main_show")
    if (groupId != null) put("group_id", groupId) else putNull("group_id")
    if (postId != null) put("post_id", postId) else putNull("post_id")
    if (topicId != null) put("topic_id", topicId) else putNull("topic_id")
    if (userId != null) put("user_id", userId) else putNull("user_id")
    put("local_file_path", localFilePath)
    if (duration != null) put("duration", duration) else putNull("duration")
  }

  private fun Cursor.toItem(): OfflineSendItem {
    // Required columns throw if absent; the nullable readers below treat a missing column (index
    // -1) like a NULL value.
    fun colIndex(name: String): Int = getColumnIndexOrThrow(name)
    fun intOrNull(name: String): Int? {
      val idx = getColumnIndex(name)
      return if (idx >= 0 && !isNull(idx)) getInt(idx) else null
    }
    fun stringOrNull(name: String): String? {
      val idx = getColumnIndex(name)
      return if (idx >= 0 && !isNull(idx)) getString(idx) else null
    }

    // An unreadable type becomes TEXT_IM and an unreadable status becomes PENDING, and a NULL
    // dedup_key falls back to the id.
    val item = OfflineSendItem(
      id = getString(colIndex("id")),
      type = runCatching { OfflineSendType.valueOf(getString(colIndex("type"))) }
        .getOrDefault(OfflineSendType.TEXT_IM),
      createdAt = getLong(colIndex("created_at")),
      attempts = getInt(colIndex("attempts")),
      status = runCatching { OfflineSendStatus.valueOf(getString(colIndex("status"))) }
        .getOrDefault(OfflineSendStatus.PENDING),
      lastError = stringOrNull("last_error"),
      dedupKey = stringOrNull("dedup_key") ?: getString(colIndex("id")),
      nextAttemptAt = run {
        // A missing or NULL value reads as 0, so the item is due immediately.
        val idx = getColumnIndex("next_attempt_at")
        if (idx >= 0 && !isNull(idx)) getLong(idx) else 0L
      },
      ownerUserId = intOrNull("owner_user_id"),
      convoId = intOrNull("convo_id"),
      text = stringOrNull("text"),
      title = stringOrNull("title"),
      body = stringOrNull("body"),
      privacy = intOrNull("privacy"),
      catId = intOrNull("cat_id"),
      main = intOrNull("main"),
      mainShow = intOrNull("main_show"),
      groupId = intOrNull("group_id"),
      postId = intOrNull("post_id"),
      topicId = intOrNull("topic_id"),
      userId = intOrNull("user_id"),
      localFilePath = stringOrNull("local_file_path"),
      duration = intOrNull("duration"),
    )
    return item
  }
}
