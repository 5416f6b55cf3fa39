package app.ui.screens

import com.brirevo.app.data.api.GroupDto

/** Key functions of lazy lists; [kind] 7 keys a community row by the community's id. */
class MultiLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as GroupDto).groupId
}
