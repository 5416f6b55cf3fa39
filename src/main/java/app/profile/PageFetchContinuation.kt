package app.profile

import app.di.AppContainer

/** Изпълнява действието [fileIndex] от хранилището за [activeIndex]. */
class PageFetchContinuation(
    private val repository: AppContainer,
    private val activeIndex: Int,
    private val fileIndex: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val chatRepository = repository.getChatStore()
        when (fileIndex) {
            // Indices 0 to 3 map to friend add, accept, reject and cancel. Any other value,
            // including a negative one, removes the friend.
            0 -> chatRepository.addFriend(activeIndex)
            1 -> chatRepository.fetchFirstPage(activeIndex)
            2 -> chatRepository.fetchPage(activeIndex)
            3 -> chatRepository.fetchPageCount(activeIndex)
            else ->
                chatRepository.removeFriend(activeIndex)
        }
    }
}
