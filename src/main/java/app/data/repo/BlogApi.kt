/*
 * Wraps the blog and blog-category endpoints of BeonApi, passing each response through unwrap;
 * fetchBlogs also rewrites every item's body before returning a copied list.
 */
package app.data.repo

import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.BlogListResult
import com.brirevo.app.data.api.unwrap

class BlogApi(private val api: BeonApi) {
    suspend fun fetchBlogs(
        siteId: Int,
        offset: Int,
        category: Int?,
        query: String?,
    ): BlogListResult {
        // A blank or empty query is sent as null, so "  " becomes null rather than a whitespace
        // search.
        val q = query?.takeIf { it.isNotBlank() }
        val list = unwrap(api.blogList(siteId, catId = category, q = q, start = offset))
        val fixed = list.items.map {
            it.copy(body = AppUtils.stripReadMore(it.body))
        }
        return list.copy(items = fixed)
    }

    suspend fun fetchBlogCats(siteId: Int, flat: Boolean) =
        unwrap(api.blogCats(siteId, manage = if (flat) 1 else null)).items

    suspend fun createBlogCat(title: String) =
        unwrap(api.blogCatCreate(title))

    suspend fun renameBlogCat(id: Int, title: String) =
        unwrap(api.blogCatRename(id, title))

    suspend fun deleteBlogCat(id: Int) {
        unwrap(api.blogCatDelete(id))
    }
}
