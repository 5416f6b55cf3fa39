/*
 * Holds small Compose helpers: a remembered snackbar helper, the verification gate that hosts the
 * auth flow's captcha step in a titled card, and a modifier that assembles clipping, overscroll
 * and scroll handling for a custom scrolling container.
 */
package app.ui3
import modifier.*
import androidx.compose.foundation.*

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.auth.AuthScreenContent
import app.complaint.SnackbarHelper
import auth.AuthRepository

/**
 * SnackbarHelper receives both the host state and the coroutine scope remembered here, so its work
 * runs in this composition's scope, which is cancelled when the caller leaves composition.
 */
@Composable
fun rememberSnackbarHelper(): SnackbarHelper {
    val hostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The helper is keyed on the scope so it is rebuilt if the scope changes, while hostState
    // lives for the whole composition.
    return remember(scope) { SnackbarHelper(hostState, scope) }
}

/**
 * The captcha step's state is kept here, so recomposition reuses it; onPassed is wrapped and run
 * from captchaStep's onDone.
 */
@Composable
fun VerificationGate(sessionRepository: AuthRepository, onPassed: () -> Unit) {
    // Four remembered states go to captchaStep under other names: imageLoader is its captchaToken
    // and captcha is its error slot, while loading and attempts keep their names. All start as
    // null, false or zero.
    val imageLoader = remember { mutableStateOf<String?>(null) }
    val attempts = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(false) }
    val captcha = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    CommonHelpers.TitledCard(
        title = "Проверка",
        subtitle = "Чтобы публиковать записи и писать сообщения, пройдите проверку."
    ) {
        // captchaStep builds the step's content, which the trailing () draws inside the card.
        AuthScreenContent.captchaStep(
            onDone = { onPassed() },
            api = sessionRepository,
            scope = scope,
            captchaToken = imageLoader,
            loading = loading,
            error = captcha,
            attempt = attempts
        )()
    }
}

/**
 * Combines clipping to the scroll axis, the overscroll effect's drawing and the scroll gesture
 * handler into one modifier. A single remembered overscroll effect serves both the drawing side
 * and the input side.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.scrollableContainer(
    scrollState: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null
): Modifier {
    val overscroll = rememberOverscrollEffect()
    val direction = LocalLayoutDirection.current
    // Scroll deltas run against the offset, except for horizontal scrolling in RTL layouts.
    val isReverseDirection = if (direction == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
        false
    } else {
        true
    }

    // The same overscroll instance is drawn by effectModifier and fed deltas by scrollable; with
    // two separate instances, the drawn effect would never receive any scroll.
    return this
        .clipScrollableContainer(orientation)
        .then(overscroll.effectModifier)
        .let { modifier ->
            modifier.scrollable(
                scrollState,
                orientation,
                overscroll,
                enabled,
                isReverseDirection,
                flingBehavior,
                interactionSource,
                bringIntoViewSpec
            )
        }
}

/** The captcha gate as the navigation graph calls it. */
object AuthContentUi {

    /** Route "captcha_gate": [VerificationGate]; [onPassed] runs once the check is accepted. */
    fun AuthContent(auth: AuthRepository, onPassed: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        runComposable(composer, changed) { VerificationGate(auth, onPassed) }
}
