/*
 * Implements one Function1 whose variant chooses what it does with its argument. Most variants
 * extract a key or id from a DTO for list identity. Variant 17 deduplicates and sorts a message
 * list. Variants 23–28 and the default set fields on a receiver object. A wrong argument type
 * throws ClassCastException at the cast.
 */
package app.ui.screens
import t6.*
import t.*
import a.*

import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.ConvoItemDto
import com.brirevo.app.data.api.GiftItemDto
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupMemberDto
import com.brirevo.app.data.api.GroupTopicDto
import com.brirevo.app.data.api.ImSearchItemDto
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.offline.OfflineQueuePlanner
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import app.chat.PmItemDateComparator
import app.data.repo.FeedItem
import t6.q0

/** Key selectors and navigation builder blocks, chosen by [variant]. */
class EmailLambda(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> (value as UserCardDto).userId
        1 -> (value as UserCardDto).userId
        2 -> (value as GiftItemDto).id
        // The prefixes keep keys apart when the same member appears through variants 3 and 5:
        // groupmemberId 7 gives "p-7" here and "m-7" there.
        3 -> "p-${(value as GroupMemberDto).groupmemberId}"
        4 -> "bl-${(value as BlockUserDto).id}"
        5 -> "m-${(value as GroupMemberDto).groupmemberId}"
        6 -> (value as GroupTopicDto).grouptopicId
        7 -> (value as GroupDto).groupId
        8 -> (value as OfflineSendItem).createdAt
        9 -> (value as OfflineSendItem).id
        10 -> (value as OfflineSendItem).createdAt
        11 -> (value as OfflineSendItem).id
        // Only casts the argument, so a non-null value that is not an Int throws.
        12 -> { value as Int?; Unit } // OnlineRateLimitRetry.withOneRetry's default onWaiting = {}
        13 -> (value as FeedItem).homeId
        14 -> (value as PmItemDto).id
        15 -> (value as PmItemDto).id
        // Two messages with the same text and dateRaw produce the same key: text "hi" with dateRaw
        // "x" gives "hi:x" for both.
        16 -> "${(value as PmItemDto).text}:${value.dateRaw}"
        // distinctBy keeps the first message for each id, and only then is the list sorted with
        // PmItemDateComparator(2).
        17 -> {
            (value as List<PmItemDto>)
                .distinctBy { it.id }
                .sortedWith(PmItemDateComparator(2))
        }
        18 -> (value as ConvoItemDto).id
        19 -> (value as ConvoItemDto).id
        // The key changes whenever message, unread or dateMessage changes, so an updated
        // conversation gets a new key.
        20 -> "${(value as ConvoItemDto).message}:${value.unread}:${value.dateMessage}"
        21 -> (value as UserCardDto).userId
        22 -> (value as ImSearchItemDto).pmId
        23 -> {
            (value as t6.e0_2).b = true
            Unit
        }
        // Registers EmailLambda(25) through a with 0, so that nested block sets a on its q0
        // receiver, then sets b here.
        24 -> {
            (value as t6.e0_2).apply {
                a(0, EmailLambda(25))
                b = true
            }
            Unit
        }
        25 -> {
            (value as q0).apply {
                a = true
            }
            Unit
        }
        // The cast only checks the argument type; the returned t.e0_2.b does not depend on the
        // argument.
        26 -> {
            value as t.j
            t.e0_2.b
        }
        27 -> {
            (value as t6.h_2).apply {
                a.c = t6.m0_2.a
            }
            Unit
        }
        28 -> {
            (value as t6.h_2).apply {
                a.c = t6.m0_2.a
                // Identical to variant 27 except for the extra call a(-1).
                a(-1)
            }
            Unit
        }
        else -> {
            (value as t6.h_2).apply {
                a.c = t6.m0_2.i
                a("")
            }
            Unit
        }
    }
}
