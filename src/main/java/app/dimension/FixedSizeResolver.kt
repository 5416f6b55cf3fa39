/*
 * Resolves to the same given size every time; two resolvers are equal when their sizes are equal.
 */
package app.dimension
import size.*

class FixedSizeResolver(val size: Size) : Mapper {
    override suspend fun map(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
