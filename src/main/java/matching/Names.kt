/*
 * Gives MatchResult a second name and exposes its matched range as a function.
 */
package matching

typealias MatchEntry = MatchResult

fun MatchResult.range(): IntRange = range
