/*
 * Gives Kotlin's IntRange the alias d_2, which adds no behaviour.
 */
package md

typealias d_2 = IntRange
