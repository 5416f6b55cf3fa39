/*
 * Gives TextDecoration two names; both refer to one Compose type.
 */
package decoration

// Renamed names of androidx.compose.ui.text.style (see /work/shared/names.tsv).

typealias TextDecoration = androidx.compose.ui.text.style.TextDecoration
typealias TextDecorationSpec = androidx.compose.ui.text.style.TextDecoration
