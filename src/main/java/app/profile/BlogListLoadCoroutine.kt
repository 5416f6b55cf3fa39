/*
 * Runs one of two suspending loads against the shared view model, chosen by kind: 0 appends the
 * next batch of blog entries, and every other value reloads the blog categories. Both paths read
 * and write the view model's fields directly. The entry load uses blogs, page and query as inputs
 * and writes blogs, total and inProgress. The category load writes blogCategories and may reset
 * page to null.
 */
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
        // inProgress is set here and cleared after runCatching, so it returns to false whether the
        // fetch succeeds or throws. A throw before the assignments below leaves blogs and total
        // unchanged.
        viewModel.inProgress = true
        runCatching {
            val api = viewModel.repository.getProfileStore()
            val profileId = viewModel.profileId
            // The count of entries already held is passed on, so it grows with each successful
            // call: after 10 items are added to 20, the next call passes 30.
            val size = viewModel.blogs.size
            val page = viewModel.page
            // The query state must hold a String; any other value makes this cast throw, and
            // runCatching absorbs the throw.
            val query = (viewModel.query.value as String).trim()
            // A query that is empty or only whitespace is sent as null rather than as an empty
            // filter, so "  " becomes null.
            val queryOrNull = if (query.isBlank()) null else query
            val result = api.fetchBlogs(profileId, size, page, queryOrNull) as BlogListResult
            val list = viewModel.blogs
            // New items are placed after the existing ones.
            viewModel.blogs = list + result.items
            val total = result.total
            viewModel.total = total
        }
        viewModel.inProgress = false
    }

    private suspend fun loadCategories() {
        // Any failure yields an empty list. With page set, the empty list finds no match below, so
        // page is also cleared.
        val list = runCatching { viewModel.repository.getProfileStore().fetchBlogCats(viewModel.profileId, false) }.getOrDefault(emptyList())
        viewModel.blogCategories = list
        if (viewModel.page != null) {
            val value: List<BlogCatDto> = viewModel.blogCategories
            // Clears the selected category when it is no longer in the list.
            if (value.isNotEmpty()) {
                val iterator = value.iterator()
                while (iterator.hasNext()) {
                    val catId = iterator.next().catId
                    val page = viewModel.page
                    // The method returns as soon as one category id equals page, which keeps page.
                    // Only when nothing matches does control reach the reset: page 7 with ids [3,
                    // 7] is kept, and page 7 with [3, 5] becomes null.
                    if (page != null && catId == page) {
                        return
                    }
                }
            }
            viewModel.page = null
        }
    }
}
