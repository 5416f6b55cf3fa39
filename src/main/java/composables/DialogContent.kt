/*
 * Implements Function2<Composer, Int, Unit> so the dialog can invoke it as composable content;
 * invoke hands the composer and change flags to runComposable, which runs Content.
 */
package composables
import app.ui.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.runComposable
import coil.compose.AsyncImage
import com.brirevo.app.R

/**
 * Content of UiHelpers.ListPopup's dialog (as app.ui.gallery.ImageViewer shows it): one picture of
 * [list] per page of [pagerState]; a tap closes through [onDismiss]; with several pictures a
 * "n / total" counter on top. [kind] is the selector of the merged lambda class it stands for.
 */
class DialogContent(
    private val onDismiss: () -> Any?,
    private val list: List<*>,
    private val pagerState: PagerState,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed) { Content() }
    }

    @Composable
    private fun Content() {
        // Black fills the whole dialog, so the margins that ContentScale.Fit leaves around a
        // picture show black.
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Each page indexes list directly, so pagerState's page count must not exceed
            // list.size. The clickable image fills the page, so a tap anywhere on it dismisses.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                AsyncImage(
                    model = list[page],
                    contentDescription = stringResource(R.string.cd_media_image),
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize().clickable { onDismiss() }
                )
            }
            // A single picture shows no counter.
            if (list.size > 1) {
                // currentPage is zero-based, so page 0 of 3 shows "1 / 3". Placed after the pager
                // in the Box, the counter draws on top of the picture.
                Text(
                    "${pagerState.currentPage + 1} / ${list.size}",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.TopCenter).padding(16.dp)
                )
            }
        }
    }
}
