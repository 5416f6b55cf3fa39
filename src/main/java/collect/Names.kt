/*
 * Static forwarders to Kotlin collection helpers, callable from Java.
 */
package collect

// Renamed names of kotlin.collections (see /work/shared/names.tsv).

object CollectionConversions {
    /**
     * Copies the Ints into a new primitive array in iteration order.
     */
    @JvmStatic fun toIntArray(collection: Collection<Int>): IntArray = collection.toIntArray()
}

object ListBuilders {
    @JvmStatic fun <T> listOfItems(vararg items: T): List<T> = listOf(*items)
}
