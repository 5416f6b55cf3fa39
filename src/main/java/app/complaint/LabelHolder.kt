/*
 * Pairs a numeric id with its display label, as the complaint categories use it.
 */
package app.complaint

data class LabelHolder(val id: Int, val label: String)
