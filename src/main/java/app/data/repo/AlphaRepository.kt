/*
 * Stateless suspend wrappers: each call hits one BeonApi friend endpoint and passes the response
 * through unwrap, so errors surface as whatever unwrap throws. Only the list calls then rewrite
 * the photo links; the actions return unwrap's result as it is.
 */
package app.data.repo
import items.*

import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.FriendCheckResult
import com.brirevo.app.data.api.PagedUsersResult
import com.brirevo.app.data.api.unwrap

/**
 * Friends: the friend lists, incoming and outgoing requests, and the request actions. Lists page
 * by offset, and photo links are normalized, keeping the raw link when normalizeLink gives null.
 */
class AlphaRepository(private val api: BeonApi) {

    /**
     * Unlike the list calls, this result gets no photo rewriting.
     */
    suspend fun checkFriend(userId: Int): FriendCheckResult = unwrap(api.friendCheck(userId))

    /** The caller's own friends, first page. */
    suspend fun fetch(): PagedUsersResult = fetchUsers(0)

    /** The caller's own friends from [offset]. */
    suspend fun fetchUsers(offset: Int): PagedUsersResult =
        unwrap(api.friendList(start = offset)).withResolvedPhotos()

    /** The friends of user [userId] from [offset]. */
    suspend fun fetchUsersByFilter(offset: Int, userId: Int): PagedUsersResult =
        unwrap(api.friendList(userId = userId, start = offset)).withResolvedPhotos()

    /** Incoming friend requests from [offset]. */
    suspend fun fetchRetry(offset: Int): PagedUsersResult =
        unwrap(api.friendRequests(start = offset)).withResolvedPhotos()

    /** Requests the caller sent, from [offset]. */
    suspend fun fetchAll(offset: Int): PagedUsersResult =
        unwrap(api.friendRequestsOutgoing(start = offset)).withResolvedPhotos()

    /** Sends a friend request to [userId]. */
    suspend fun addFriend(userId: Int) = unwrap(api.friendAdd(userId))

    /** Accepts the incoming request of [userId]. */
    suspend fun fetchFirstPage(userId: Int) = unwrap(api.friendAccept(userId))

    /** Rejects the incoming request of [userId]. */
    suspend fun fetchPage(userId: Int) = unwrap(api.friendReject(userId))

    /** Withdraws the request the caller sent to [userId]. */
    suspend fun fetchPageCount(userId: Int) = unwrap(api.friendCancel(userId))

    /** Ends the friendship with [userId]. */
    suspend fun removeFriend(userId: Int) = unwrap(api.friendRemove(userId))

    /**
     * Builds new result and item copies instead of changing the fetched ones, and only the photo
     * field differs. When normalizeLink returns null for an item, that item keeps the photo it
     * arrived with, so a link it cannot handle still reaches the screen.
     */
    private fun PagedUsersResult.withResolvedPhotos(): PagedUsersResult =
        copy(items = items.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) })
}
