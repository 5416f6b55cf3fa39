/*
 * Tells a waiting flow when a thread's list has laid out its first loaded row.
 */
package app.comments2

import kotlin.coroutines.Continuation

/**
 * Predicate of a flow's first(): true once the list's row count passes its [page] header rows
 * plus [offset], i.e. the first loaded row is laid out. Answers at once, without suspending.
 */
class PageCollector(
    private val page: Int,
    private val offset: Int,
    continuation: Continuation<*>?,
) : (Int, Continuation<Boolean>) -> Any? {
    /**
     * With page 2 and offset 1, counts of 3 or less give false and 4 gives true.
     */
    override fun invoke(count: Int, continuation: Continuation<Boolean>): Any? = count > page + offset
}
