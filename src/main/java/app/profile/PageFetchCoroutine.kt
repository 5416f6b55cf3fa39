/*
 * Fetches by kind: 0 returns the profile comments for the given page, and any other kind refreshes
 * the block list, ignoring the page, and returns Unit.
 */
package app.profile

class PageFetchCoroutine(val kind: Int, val viewModel: ProfileViewModel2) : suspend (Int) -> Any? {
    override suspend fun invoke(page: Int): Any? {
        if (this.kind == 0) {
            return viewModel.repository.userRepository().getProfileComments(viewModel.profileId, page)
        }
        viewModel.repository.likeStore.value.fetchBlockList()
        return Unit
    }
}
