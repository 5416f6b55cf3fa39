package app.profile

import app.di.AppContainer

/** Изпълнява действието [fileIndex] от хранилището за [activeIndex]. */
class PageFetchContinuation(
    private val repository: AppContainer,
    private val activeIndex: Int,
    private val fileIndex: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val chatRepository = repository.chatStore
        when (fileIndex) {
            // Indices 0 to 3 map to subscribe, unsubscribe, block and unblock. Any other value,
            // including a negative one, sends a report.
            0 -> chatRepository.subscribe(activeIndex)
            1 -> chatRepository.unsubscribe(activeIndex)
            2 -> chatRepository.block(activeIndex)
            3 -> chatRepository.unblock(activeIndex)
            else ->
                chatRepository.report(activeIndex)
        }
    }
}
