/*
 * Click handler that drops the category chosen in a post editor.
 */
package app.categories

import app.comments2.PostEditViewModel

/**
 * Click handler of a post editor's category rows; [kind] 2 is the "no category" row, which clears
 * the chosen category.
 */
class CategoryActionLambda(private val filter: PostEditViewModel, private val kind: Int) : () -> Unit {
    /**
     * Clears catId on every call, whatever kind holds.
     */
    override fun invoke() {
        filter.catId = null
    }
}
