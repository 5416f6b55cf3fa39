/*
 * Renders a stateless comment input area in which every visible part is driven by values and
 * callbacks passed in by the caller. A vertical column stacks, in order, an optional edit or reply
 * banner, a sideways-scrolling strip of attached image thumbnails with a loading spinner, two
 * optional error-colored text lines, and the input row. User actions leave only through the
 * lambdas (confirm, cancel, image removal, text change, send) and through the launch call on
 * pickerState. The caller therefore owns the text, the image list and the loading flags, and must
 * recompose with new values for anything to change.
 */
package app.comments2
import images.*
import app.ui.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brirevo.app.R
import app.theme.Dimens
import app.comments2.CommentReplyTarget as ReplyTarget
import app.ui.CoroutineScopeHolder
import app.ui.NavigationController
import app.ui.ComposerInput
import app.ui.ComposerTextField

/**
 * Comment composer: edit/reply banner, attached image previews, status lines
 * and the input row with image picker, text field and send button.
 */
@Composable
fun CommentComposer(
    isEditing: Boolean,
    replyTo: ReplyTarget?,
    images: List<String>,
    isLoading: Boolean,
    subtitle: String?,
    colorScheme: ColorScheme,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onImageRemove: (String) -> Unit,
    errorState: State<String?>,
    onSelect: ((ReplyTarget) -> Unit)?,
    pickerState: CoroutineScopeHolder,
    isEnabled: Boolean,
    textValue: ComposerInput,
    placeholder: String,
    onTextChange: (String) -> Unit,
    hint: String,
    interactionSource: NavigationController,
    onSend: () -> Unit,
    sendEnabled: Boolean
) {
    // spacedBy places paddingSmall only between sections that are actually emitted, so a hidden
    // banner, strip or status line leaves no empty gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.padding, vertical = Dimens.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)
    ) {
        if (isEditing || replyTo != null) {
            // height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic height,
            // so the accent bar's fillMaxHeight stretches to the banner text instead of collapsing
            // to zero.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(Dimens.padding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Accent bar next to the banner text
                Box(
                    modifier = Modifier
                        .width(Dimens.accentBarWidth)
                        .fillMaxHeight()
                        .clip(MaterialTheme.shapes.extraSmall)
                        .background(colorScheme.primary)
                )
                Column(modifier = Modifier.weight(1f).padding(vertical = Dimens.paddingSmall)) {
                    // The replyTo!! branch runs only when isEditing is false, and the enclosing
                    // check then guarantees replyTo is non-null; in edit mode the edit label wins
                    // even if replyTo is also set.
                    Text(
                        text = if (isEditing) stringResource(R.string.comment_edit) 
                               else stringResource(R.string.comment_reply_to, replyTo!!.username),
                        color = colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // The comparison with false treats a null quote like a blank one, so no quote
                    // line is shown; for example, a quote of "  " gives isBlank true, which yields
                    // null here, while "Nice post" is shown on one ellipsized line.
                    val quote = if (!isEditing && replyTo?.quote?.isBlank() == false) replyTo.quote else null
                    quote?.let {
                        Text(
                            text = it,
                            color = colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The close button fires onConfirm in edit mode and onCancel in reply mode, so
                // each mode's exit behavior is decided by the caller.
                IconButton(onClick = if (isEditing) onConfirm else onCancel) {
                    Icon(Icons.Default.Close, stringResource(R.string.action_cancel))
                }
            }
        }

        // The strip appears when there is at least one image or an upload is running; with an
        // empty list and isLoading true it holds only the spinner.
        if (images.isNotEmpty() || isLoading) {
            // horizontalScroll lets any number of thumbnails overflow sideways, and
            // rememberScrollState keeps the scroll offset across recompositions.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(Dimens.padding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The URI string itself is what onImageRemove receives, so two equal URIs in the
                // list would report the same value when either is removed.
                images.forEach { uri ->
                    Box {
                        // ContentScale.Crop fills the square imageSize box by trimming the longer
                        // side, and the clip then rounds the corners.
                        AsyncImage(
                            model = uri,
                            contentDescription = stringResource(R.string.cd_media_image),
                            modifier = Modifier
                                .size(Dimens.imageSize)
                                .clip(RoundedCornerShape(Dimens.imageCorner)),
                            contentScale = ContentScale.Crop
                        )
                        // Aligning to TopEnd inside the Box places the remove button over the
                        // thumbnail's top-right corner rather than beside it.
                        IconButton(
                            onClick = { onImageRemove(uri) },
                            modifier = Modifier.align(Alignment.TopEnd).size(Dimens.removeButtonSize)
                        ) {
                            Icon(Icons.Default.Close, null)
                        }
                    }
                }
                // The spinner sits after the last thumbnail and scrolls with them.
                if (isLoading) CircularProgressIndicator(modifier = Modifier.size(Dimens.progressSize), strokeWidth = 2.dp)
            }
        }

        // subtitle is drawn before the error state, both in the theme's error color rather than
        // the passed colorScheme.
        subtitle?.let {
            Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // Reading errorState.value during composition subscribes this composer, so a new error
        // value triggers recomposition without the caller passing a fresh parameter.
        errorState.value?.let {
            Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }

        // Alignment.Bottom keeps the picker and send buttons level with the bottom line as the
        // text field grows from one up to six lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
            verticalAlignment = Alignment.Bottom
        ) {
            // Only the presence of onSelect matters here: a null value removes the picker button,
            // and the callback itself is never invoked in this function.
            if (onSelect != null) {
                // remember keyed on pickerState reuses the same click lambda until a different
                // pickerState instance is passed in.
                val onPick = remember(pickerState) { { pickerState.launch() } }
                // The button is enabled only when isLoading and isEnabled are both false.
                IconButton(
                    onClick = onPick,
                    enabled = !isLoading && !isEnabled
                ) {
                    Icon(Icons.Default.Add, null, tint = colorScheme.primary)
                }
            }

            // Transparent container and indicator colors strip the filled field's background and
            // underline, leaving the text, a primary-colored cursor and the hint.
            ComposerTextField(
                textValue,
                placeholder,
                onTextChange,
                modifier = Modifier.weight(1f),
                hint = hint,
                minLines = 1,
                maxLines = 6,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = MaterialTheme.colorScheme.primary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // Clickability follows sendEnabled alone and ignores isLoading; when it is disabled,
            // the colors switch to surfaceVariant and onSurfaceVariant.
            FilledIconButton(
                onClick = onSend,
                modifier = Modifier.size(Dimens.sendButtonSize - Dimens.padding),
                enabled = sendEnabled,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = colorScheme.primary,
                    contentColor = colorScheme.onPrimary,
                    disabledContainerColor = colorScheme.surfaceVariant,
                    disabledContentColor = colorScheme.onSurfaceVariant
                )
            ) {
                // While isEnabled is true, the send icon is replaced by an onPrimary spinner, but
                // whether the button can be pressed still depends only on sendEnabled.
                if (isEnabled) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimens.progressSize),
                        color = colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(Icons.Default.Send, null)
                }
            }
        }
    }
}
