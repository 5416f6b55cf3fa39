/*
 * Draws one of five Compose blocks chosen by caseIndex, with the three untyped constructor values
 * cast to the callbacks, state holders and data that block expects. The blocks are a loading-aware
 * pair of toolbar buttons, a new-group-chat alert dialog, a picker panel that rebuilds after each
 * error, a headline title with an optional custom slot, and a full-screen image viewer with
 * paging. Each cast must match the case, because a mismatch throws during composition.
 */
package app.ui.screens
import images.*
import app.images.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.NewGroupChatContent
import app.chat.ChatUserListViewModel as NewGroupChatState
import app.images.RemoteImage
import app.theme.Dimens
import app.ui3.ComposeComponents
import app.viewer.ViewerContents
import com.brirevo.app.R

/** Composable content blocks of several screens; [caseIndex] selects the block. */
internal class ChatComposeLambda(
    private val caseIndex: Int,
    private val onAction: Any?,
    private val state: Any?,
    private val text: Any?,
) {
    /**
     * The generic casts below cannot be checked at runtime, so a lambda with the wrong shape fails
     * only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            // While loading, neither button is composed, so the dismiss action is hidden as well.
            0 -> if (!(state as ScreenState).isLoading()) {
                (onAction as (() -> Unit)?)?.let { IconButton(onClick = it, content = ChatButtonContents.action) }
                // Here text carries the dismiss callback, not a string; this button is always
                // present once loading ends, whereas the action button appears only when onAction
                // is non-null.
                IconButton(onClick = text as () -> Unit, content = ChatButtonContents.dismiss)
            }
            1 -> ComposeComponents.alertDialog(
                "Новый групповой чат", onAction as () -> Unit, null, null, content = {
                    NewGroupChatContent(state as NewGroupChatState, text as (Any?) -> Unit)
                },
            )
            // state, onAction and text hold the result callback, a counter used as a key, and the
            // error holder.
            2 -> {
                val onResult = state as (String) -> Unit
                val counter = onAction as MutableIntState
                val error = text as MutableState<String?>
                // Changing the counter recreates the panel
                key(counter.intValue) {
                    // A successful result clears the shown error before it is forwarded. An error
                    // stores the message and increments the counter, so the panel starts again
                    // fresh, for example counter 3 becomes 4.
                    ComposeComponents.pickerPanel(
                        Modifier.fillMaxWidth().height(96.dp),
                        null,
                        remember(onResult) {
                            { value: String ->
                                error.value = null
                                onResult(value)
                            }
                        },
                        remember {
                            { message: String? ->
                                error.value = message
                                // This callback is remembered without keys, so it keeps the
                                // counter and error holders from the first composition.
                                counter.intValue++
                            }
                        },
                    )
                }
                // The error text sits below the panel and disappears as soon as a result arrives.
                if (error.value != null) {
                    Text(error.value!!)
                }
            }
            3 -> {
                // A supplied title composable always wins; text and onAction are used only when it
                // is null.
                val titleContent = state as (@Composable () -> Unit)?
                if (titleContent != null) {
                    titleContent()
                } else {
                    val style = MaterialTheme.typography.headlineSmall
                    val onClick = onAction as (() -> Unit)?
                    Text(
                        text as String,
                        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                        style = style,
                    )
                }
            }
            else -> {
                // The whole dimmed backdrop is clickable, so tapping anywhere outside the close
                // button also calls onClose.
                val onClose = onAction as () -> Unit
                val images = state as List<String>
                val pagerState = text as PagerState
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.94f))
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    // A single image is drawn without a pager and without the page counter, and it
                    // gets extra screen padding.
                    if (images.size == 1) {
                        RemoteImage(
                            images[0],
                            stringResource(R.string.cd_media_image),
                            Modifier.fillMaxSize()
                                .padding(Dimens.screenPadding)
                                .clickable(enabled = false, onClick = remember { {} }),
                            contentScale = ContentScale.Fit,
                        )
                    } else {
                        // The pager's page count comes from the PagerState passed in, while
                        // images[page] indexes this list, so the two must agree in size.
                        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                            RemoteImage(
                                images[page],
                                stringResource(R.string.cd_media_image),
                                Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.align(Alignment.TopEnd).padding(Dimens.screenPadding),
                        content = ViewerContents.close,
                    )
                    // currentPage is zero-based, so the first of three images shows "1 / 3".
                    if (images.size > 1) {
                        Text(
                            "${pagerState.currentPage + 1} / ${images.size}",
                            Modifier.align(Alignment.BottomCenter).padding(Dimens.counterPadding),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}
