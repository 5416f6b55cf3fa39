/*
 * Shows a list of image URLs in a full-screen dialog, one Coil AsyncImage per page of a
 * HorizontalPager. The pager state both picks the starting image and drives the page counter, so
 * the counter follows swipes. Every exit, whether a tap on an image, Back or an outside dismiss,
 * goes through the same onDismiss.
 */
package app.ui.gallery
import images.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.brirevo.app.R

/**
 * The pictures of a post over the whole screen, opened at [index]; a swipe turns to the next one,
 * a tap or Back closes the viewer through [onDismiss].
 */
@Composable
fun ImageViewer(images: List<String>, index: Int, onDismiss: () -> Unit) {
    // With no images, nothing is composed, not even the dialog.
    if (images.isEmpty()) return
    // The start page is clamped into range. For example, index 7 with 3 images opens page 2, and
    // -1 opens page 0. The trailing lambda supplies the page count.
    val pagerState = rememberPagerState(initialPage = index.coerceIn(0, images.size - 1)) { images.size }
    // usePlatformDefaultWidth = false lets the dialog cover the whole screen instead of the
    // platform's narrower dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Each page shows its image fitted without cropping, and a tap anywhere on the page
            // dismisses.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                AsyncImage(
                    model = images[page],
                    contentDescription = stringResource(R.string.cd_media_image),
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss)
                )
            }
            // The counter appears only with two or more images. It is 1-based, so the first of 3
            // images reads "1 / 3".
            if (images.size > 1) {
                Text(
                    "${pagerState.currentPage + 1} / ${images.size}",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.TopCenter).padding(16.dp)
                )
            }
        }
    }
}
