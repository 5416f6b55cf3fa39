package f2

// Renamed names of androidx.compose.ui.modifier (see /work/shared/names.tsv).

typealias h_2 = androidx.compose.ui.modifier.ModifierLocal<*>
