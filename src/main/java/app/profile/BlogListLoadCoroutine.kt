package app.profile

import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.BlogListResult
import kotlinx.coroutines.CoroutineScope

class BlogListLoadCoroutine(val kind: Int, val viewModel: ProfileViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadBlogs()
            else -> loadCategories()
        }
    }

    private suspend fun loadBlogs() {
        val inProgress = viewModel.inProgress
        inProgress.value = true
        // A failure is swallowed, so inProgress is still reset below.
        runCatching {
            val api = viewModel.repository.blogApi()
            val profileId = viewModel.profileId
            val size = viewModel.getBlogs().size
            val page = viewModel.getPage()
            val query = (viewModel.query.value as String).trim()
            val queryOrNull = if (query.isBlank()) null else query
            val result = api.fetchBlogs(profileId, size, page, queryOrNull) as BlogListResult
            val list = viewModel.getBlogs()
            // New items are placed before the existing ones.
            viewModel.setBlogs(result.items + list)
            val total = result.total
            viewModel.total.intValue = total
        }
        inProgress.value = false
    }

    private suspend fun loadCategories() {
        // A failed fetch yields an empty list, which also clears the selection below.
        val list = runCatching { viewModel.repository.blogApi().fetchBlogCats(viewModel.profileId, false) }.getOrDefault(emptyList())
        viewModel.friends.value = list
        // getPage holds the selected category id here, and the selection is kept only if that id
        // is still present.
        if (viewModel.getPage() != null) {
            val value: List<BlogCatDto> = viewModel.friends.value
            // Clears the selected category when it is no longer in the list.
            if (value.isNotEmpty()) {
                val iterator = value.iterator()
                while (iterator.hasNext()) {
                    val catId = iterator.next().catId
                    val page = viewModel.getPage()
                    if (page != null && catId == page) {
                        return
                    }
                }
            }
            viewModel.setPage(null)
        }
    }
}
