package m1
import androidx.compose.ui.draw.*

typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
