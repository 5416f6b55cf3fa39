package com.brirevo.app.data.offline
import items.*

/**
 * Planning rules for the offline send queue.
 *
 * Items are ordered by [OfflineSendItem.createdAt], then by [OfflineSendItem.id].
 */
object OfflineQueuePlanner {

  fun ordered(items: List<OfflineSendItem>): List<OfflineSendItem> =
    items.sortedWith(compareBy({ it.createdAt }, { it.id }))

  fun ownedBy(items: List<OfflineSendItem>, userId: Int?): List<OfflineSendItem> =
    items.filter { item ->
      val owner = item.ownerUserId
      // Items with no owner are returned for every user, including a null userId.
      owner == null || owner == userId
    }

  fun isReady(item: OfflineSendItem, now: Long): Boolean =
    item.status == OfflineSendStatus.PENDING && item.nextAttemptAt <= now

  /** At most one PENDING head per lane, in global FIFO order. */
  fun laneHeads(items: List<OfflineSendItem>): Map<String, OfflineSendItem> {
    val lanes = linkedMapOf<String, OfflineSendItem>()
    // Only the oldest PENDING item in each lane becomes its head. A later item in that lane waits
    // even if its own nextAttemptAt has passed.
    for (item in ordered(items).filter { it.status == OfflineSendStatus.PENDING }) {
      // The first item seen per lane wins because the input is already in FIFO order.
      lanes.putIfAbsent(item.lane, item)
    }
    return lanes
  }

  /** Oldest lane head that is due now, or null if none is. */
  fun nextReady(items: List<OfflineSendItem>, now: Long): OfflineSendItem? =
    readyBatch(items, now).firstOrNull()

  /** Lane heads that are due now, oldest first. */
  fun readyBatch(items: List<OfflineSendItem>, now: Long): List<OfflineSendItem> =
    laneHeads(items).values
      .filter { isReady(it, now) }
      .sortedWith(compareBy({ it.createdAt }, { it.id }))

  fun hasUndelivered(items: List<OfflineSendItem>): Boolean =
    items.any { it.status == OfflineSendStatus.PENDING }

  /** Milliseconds until the earliest pending lane head is due (0 if already due), or null if there is none. */
  fun millisUntilNextAttempt(items: List<OfflineSendItem>, now: Long): Long? {
    val heads = laneHeads(items).values.filter { it.status == OfflineSendStatus.PENDING }
    if (heads.isEmpty()) return null
    val earliest = heads.minOf { it.nextAttemptAt }
    // For example, earliest 5000 and now 3000 gives 2000, while now 6000 gives 0.
    return (earliest - now).coerceAtLeast(0L)
  }
}
