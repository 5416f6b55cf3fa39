/*
 * Static forwarders to Kotlin list helpers.
 */
package collections

// Renamed names of kotlin.collections (see /work/shared/names.tsv).

object CollectionsUtil {
    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)
}

object ListUtils {
    /**
     * Null for an empty list.
     */
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
    /**
     * The index comes first; an index outside 0 until size gives null instead of throwing.
     */
    @JvmStatic fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
