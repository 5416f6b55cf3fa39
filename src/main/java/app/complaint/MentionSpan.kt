/*
 * Marks the mention being typed: its start offset, the cursor offset and the query text.
 */
package app.complaint

data class MentionSpan(val start: Int, val end: Int, val query: String)
