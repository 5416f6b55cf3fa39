/*
 * Supplies lazy-list item keys, taking the id from a blog entry or from a community.
 */
package app.ui.screens

import com.brirevo.app.data.api.BlogItemDto
import com.brirevo.app.data.api.GroupDto

/** Key functions of lazy lists; [kind] 7 keys a community row by the community's id, 1 a blog entry by its id. */
class MultiLambda(private val kind: Int) : (Any?) -> Any {
    /**
     * Any kind other than 1 is treated as a community, and an item of the other type throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any = if (kind == 1) (item as BlogItemDto).blogentryId else (item as GroupDto).groupId
}
