/*
 * One callback class writes its argument into a single GroupFormViewModel field chosen by
 * callerId, casting the untyped value to that field's type.
 */
package app.group.ui

class StateUpdater(
    private val state: GroupFormViewModel,
    private val callerId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val viewModel = this.state
        // callerId 0 to 6 select fixed fields, and any other value writes discussion. For example,
        // callerId 2 with "Hi" sets description to "Hi". An argument of the wrong type throws
        // ClassCastException.
        when (this.callerId) {
            0 -> {
                viewModel.privacy.intValue = p0 as Int
            }
            1 -> {
                viewModel.title.value = p0 as String
            }
            2 -> {
                viewModel.description.value = p0 as String
            }
            3 -> {
                viewModel.search.value = p0 as Boolean
            }
            4 -> {
                viewModel.invite.value = p0 as Boolean
            }
            5 -> {
                viewModel.approval.value = p0 as Boolean
            }
            6 -> {
                viewModel.comments.intValue = p0 as Int
            }
            else -> {
                viewModel.discussion.intValue = p0 as Int
            }
        }
    }
}
