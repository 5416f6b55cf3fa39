package pager
import androidx.compose.foundation.*

import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.ui.unit.Dp

typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias PagerDefaults = androidx.compose.foundation.pager.PagerDefaults

/** The pageSpacing default of HorizontalPager (0.dp). */
val PagerDefaults.pageSpacing: Dp get() = Dp(0f)

/** The rememberPagerState factory: a pager state at the initial page with the given page count. */
fun InitialPagerState(initialPage: Int, pageCount: () -> Any?): () -> androidx.compose.foundation.pager.PagerState =
    { androidx.compose.foundation.pager.PagerState(initialPage, 0f) { pageCount() as Int } }
