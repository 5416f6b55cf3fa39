/*
 * Reads a user's follower and subscription lists from BeonApi, normalizing each entry's photo
 * link, and adds or removes a subscription.
 */
package app.data.repo

import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.SubsListResult
import com.brirevo.app.data.api.unwrap

class SubscriptionRepository(private val api: BeonApi) {

    suspend fun loadFollowers(uid: Int): SubsListResult {
        val data = unwrap(api.subsFollowers(uid))
        // If normalizeLink returns null, the item keeps its original photo.
        val items = data.items.map { item ->
            item.copy(photo = AppUtils.normalizeLink(item.photo) ?: item.photo)
        }
        return data.copy(items = items)
    }

    suspend fun loadSubscriptions(uid: Int): SubsListResult {
        val data = unwrap(api.subsList(uid))
        val items = data.items.map { item ->
            item.copy(photo = AppUtils.normalizeLink(item.photo) ?: item.photo)
        }
        return data.copy(items = items)
    }

    /**
     * The unwrapped result is discarded, so callers get Unit.
     */
    suspend fun addSubscription(uid: Int) {
        unwrap(api.subsAdd(uid))
    }

    suspend fun removeSubscription(uid: Int) {
        unwrap(api.subsRemove(uid))
    }
}
