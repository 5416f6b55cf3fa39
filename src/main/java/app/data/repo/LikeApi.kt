package app.data.repo

import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.LikeCheckResult
import com.brirevo.app.data.api.LikeListResult
import com.brirevo.app.data.api.LikeResult
import com.brirevo.app.data.api.unwrap

/**
 * Likes of one item, named by its type ("post", "group_post", a feed item's type, ...) and id.
 */
class LikeApi(
    val api: BeonApi
) {
    /**
     * The server flips the like, so the returned state and total are the new ones, whatever the
     * screen showed before.
     */
    suspend fun toggleLike(id: Int, type: String): LikeResult = unwrap(api.likeToggle(type, id))

    /** Reads the like state and total without changing them. */
    suspend fun checkLike(id: Int, type: String): LikeCheckResult = unwrap(api.likeCheck(type, id))

    /** The first [limit] users who liked the item. */
    suspend fun getLikes(id: Int, limit: Int, type: String): LikeListResult =
        unwrap(api.likeList(type, id, limit = limit))
}
