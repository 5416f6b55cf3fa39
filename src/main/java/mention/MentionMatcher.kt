/*
 * Filters and orders mention candidates by where the typed text matches them.
 */
package mention

/** Ranks local users against the text typed after "@" (searchMentionsAction in app/group/ui). */
object MentionMatcher {
    /**
     * Keeps the (username, display name) pairs whose username or display name holds [query],
     * ignoring case; best first: username prefix, display-name prefix, then a match inside either.
     * Pairs of equal rank keep their order.
     */
    @JvmStatic
    fun rank(candidates: List<Pair<String, String>>, query: String): List<Pair<String, String>> {
        // Surrounding spaces and one leading "@" are dropped. An empty query matches every pair at
        // score 0, because every string starts with the empty string, so all candidates come back
        // in their original order.
        val q = query.trim().removePrefix("@")
        return candidates
            .mapNotNull { pair ->
                val (username, displayName) = pair
                // Only the first matching case counts. Example with query "an": ("bob", "Anna")
                // scores 1 and ("dan", "X") scores 2.
                val score = when {
                    username.startsWith(q, ignoreCase = true) -> 0
                    displayName.startsWith(q, ignoreCase = true) -> 1
                    username.contains(q, ignoreCase = true) -> 2
                    displayName.contains(q, ignoreCase = true) -> 3
                    else -> return@mapNotNull null
                }
                // The score travels with the pair so that sortedBy, which is stable, orders by
                // rank alone.
                score to pair
            }
            .sortedBy { it.first }
            .map { it.second }
    }
}
