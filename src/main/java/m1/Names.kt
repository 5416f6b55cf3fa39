package m1

typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
