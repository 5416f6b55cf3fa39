/*
 * Gives short names to Compose Android platform types and reaches internal members of the compose
 * view, the frame clock, the text input session and accessibility scroll tracking. The composition
 * locals are kept as fields so that they can be read from anywhere. The scroll observation fields
 * are read and written through properties that keep the last seen scroll values between
 * accessibility events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package h2

import android.view.Choreographer
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration

// Renamed names of androidx.compose.ui.platform (see /work/shared/names.tsv).

/** CompositionLocalsKt. */
object o1_2 {
    /**
     * The current density, used for dp and sp conversion.
     */
    @JvmField val f = LocalDensity
    @JvmField val i = LocalFontFamilyResolver
    @JvmField val l = LocalLayoutDirection
    @JvmField val q = LocalViewConfiguration
}

typealias e_2 = AccessibilityManager
typealias w2_2 = ViewConfiguration

typealias c1_2 = UriHandler
/**
 * Hands uri to the handler, which opens it outside the app.
 */
fun c1_2.a(uri: String) = openUri(uri)

/** InfiniteAnimationPolicy.Key. */
object x1_2 {
    // The key under which an infinite animation policy is looked up in a coroutine context.
    @JvmField val c: InfiniteAnimationPolicy.Key = InfiniteAnimationPolicy.Key
}

/** AndroidAccessibilityManager.Api29Impl (a -> its instance). */
object h1_2 {
    /**
     * Returns the object itself, so callers reach its method through a.
     */
    val a: h1_2 get() = this
    /** AccessibilityManager.getRecommendedTimeoutMillis, the call the library's Api29Impl makes. */
    fun a(manager: android.view.accessibility.AccessibilityManager, originalTimeout: Int, uiContentFlags: Int): Int =
        manager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags)
}

/** The frame callback that AndroidUiFrameClock.withFrameNanos posts. */
typealias a1_2 = Choreographer.FrameCallback

typealias b1_2 = AndroidUiFrameClock
/**
 * The Choreographer whose frame callbacks drive withFrameNanos.
 */
val b1_2.l get() = choreographer

typealias k_2 = AndroidComposeView.ViewTreeOwners
/**
 * The lifecycle owner of the view tree that the compose view is attached to.
 */
val k_2.a get() = lifecycleOwner

typealias v_2 = AndroidComposeView

/** The platform text input session (AndroidPlatformTextInputSession), seen through its public interface. */
typealias v0_2 = PlatformTextInputSessionScope
/**
 * The Android view that hosts the input session.
 */
val v0_2.c get() = view
/**
 * Never returns normally; it suspends while the input method runs and ends only by cancellation or
 * failure.
 */
suspend fun v0_2.a(request: PlatformTextInputMethodRequest): Nothing = startInputMethod(request)

typealias q2_2 = SemanticsNodeWithAdjustedBounds
/**
 * The semantics node whose bounds were adjusted.
 */
val q2_2.a get() = semanticsNode

typealias o2_2 = ScrollObservationScope
/**
 * The id of the node whose scrolling is tracked.
 */
val o2_2.c get() = semanticsNodeId
/**
 * The last x scroll value stored for the node; callers compare it with the next value and then
 * update it.
 */
var o2_2.m
    get() = oldXValue
    set(value) { oldXValue = value }
/**
 * The last y scroll value stored for the node, kept the same way as x.
 */
var o2_2.n
    get() = oldYValue
    set(value) { oldYValue = value }
/**
 * The horizontal scroll range, null when the node does not scroll on that axis.
 */
var o2_2.o
    get() = horizontalScrollAxisRange
    set(value) { horizontalScrollAxisRange = value }
/**
 * The vertical scroll range, null when the node does not scroll on that axis.
 */
var o2_2.p
    get() = verticalScrollAxisRange
    set(value) { verticalScrollAxisRange = value }

/** SoftwareKeyboardController (LoginScreen/performLogin: hidden before a login runs). */
typealias r2_2 = androidx.compose.ui.platform.SoftwareKeyboardController
