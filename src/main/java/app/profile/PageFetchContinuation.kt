/*
 * Runs one repository call for activeIndex, chosen by fileIndex. Values 0 and 1 add or remove a
 * group subscription, and 2 and 3 add or remove a like-store block. Any other value sends a report
 * on the profile URL with type "user".
 */
package app.profile

import app.di.AppContainer

/** Изпълнява действието [fileIndex] от хранилището за [activeIndex]. */
class PageFetchContinuation(
    private val repository: AppContainer,
    private val activeIndex: Int,
    private val fileIndex: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (fileIndex) {
            0 -> repository.groupStore.value.addSubscription(activeIndex)
            1 -> repository.groupStore.value.removeSubscription(activeIndex)
            2 -> repository.likeStore.value.addBlock(activeIndex)
            3 -> repository.likeStore.value.removeBlock(activeIndex)
            else ->
                repository.messageStore.value.sendReport(app.ui3.AppUtils.profileUrl(activeIndex, null), 0, "", null, "user", activeIndex)
        }
    }
}
