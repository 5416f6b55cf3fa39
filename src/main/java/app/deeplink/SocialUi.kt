/*
 * Collects top-level helpers for Compose screens and Android text. The two composables keep their
 * state in remembered MutableStates and hand the same objects both to what runs inside them and to
 * the content they draw, so those parts share that state. The other helpers do several small jobs.
 * They append image tags to a post body and set spans on a Spannable by branching on a value
 * computed from a Long. They also write Compose change-list arguments and copy an editing state
 * into an ExtractedText.
 */
package app.deeplink
import t6.*
import w0.*
import e1.*
import b3.*
import u2.*
import id.*
import v2.*
import v.*
import u6.*
import z.*
import s0.*
import x0.*
import a.*
import p1.*
import p2.*

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.config.BASE_URL
import app.di.AppContainer
import app.group.ui.LoadLikesCoroutine
import app.likes.LikesDialogContent
import app.login.PhoneConfirmScreen
import app.ui3.ComposeComponents
import auth.AuthRepository
import auth.TokenStore
import com.brirevo.app.R
import s0.y3_2
import t6.e_2
import t6.g_2
import t6.z_2
import u2.s_2

/**
 * Volatile makes a write from one thread visible to reads on other threads, and null means no
 * value has been stored yet; the three fields below follow the same rule.
 */
@Volatile
@JvmField
var firstCachedInt: Int? = null

@Volatile
@JvmField
var secondCachedInt: Int? = null

@Volatile
@JvmField
var thirdCachedInt: Int? = null

@Volatile
@JvmField
var cachedText: String? = null

/**
 * Width is passed through unchanged, and only the color is converted through p1.v0_2 before the
 * result is built.
 */
fun createSizedStyle(width: Float, color: Long): v.m_2 {

    return v.m_2(width, p1.v0_2(color))

}



@Composable

fun ShowFeedbackDialog(
    container: AppContainer,
    type: String,
    count: Int,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit = {}
) {
    // Items starts empty and isLoading starts true, so the content first renders that state;
    // remember keeps all three objects across recompositions.
    val items = remember { mutableStateOf(emptyList<com.brirevo.app.data.api.LikeUserDto>()) }
    val isLoading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on type and count, so a change to either cancels the running block and starts a new
    // one, while the remembered states keep their current values.
    LaunchedEffect(type, count, block = LoadLikesCoroutine(container, type, count, isLoading, error, items))
    // With onNegative null, onDismiss is the only close callback given here.
    ComposeComponents.alertDialog(
        title = "Кому понравилось",
        onDismiss = onDismiss,
        onNegative = null,
        negativeText = stringResource(R.string.action_close),
        content = { LikesDialogContent(onDismiss, onSelect, isLoading, error, items) }
    )
}




/**
 * Scaffold hosting the mobile number verification step; [onPassed] is handed to the content.
 */
@Composable
fun MobileVerifyScreen(
    sessionRepository: AuthRepository,
    tokenStore: TokenStore,
    onPassed: () -> Unit
) {
    val isConfirmed = remember { mutableStateOf(false) }

    val loading = remember { mutableStateOf(false) }

    val error = remember { mutableStateOf<String?>(null) }

    val scope = rememberCoroutineScope()

    val ctx = LocalContext.current

    // TrimEnd strips every trailing slash, so a base ending in one slash or in several gives
    // exactly one slash before the page path; remember builds the string once per composition.
    val phoneUrl = remember { BASE_URL.trimEnd('/') + "/" + "signup_mobile_verify.php?mobile_verify=1" }

    val serverBase = remember { BASE_URL.trimEnd('/') + "/" }

    y3_2.a {

        // The MutableState objects are passed, not their values, so the screen works on the same
        // state; onPassed goes in as onOpenSection.
        PhoneConfirmScreen(padding = it, confirmBusy = loading, tokenStore = tokenStore, context = ctx, coroutineScope = scope, authRepository = sessionRepository, onOpenSection = onPassed, botLinkText = serverBase, status = error, pageUrl = phoneUrl, showForm = isConfirmed)


    }

}






/**
 * For example, body " hi " with urls u1 and u2 gives "hi", then "[img]u1[/img]" and
 * "[img]u2[/img]" on separate lines.
 */
fun buildBodyWithImages(body: String, imageUrls: List<String>): String {

    // An empty list returns body untouched, even untrimmed.
    if (imageUrls.isEmpty()) return body

    val imageBlock = imageUrls.joinToString("\n") { "[img]${it}[/img]" }

    // A blank body would otherwise leave a leading newline, so only the image block is returned.
    return if (body.isBlank()) imageBlock else "${body.trim()}\n$imageBlock"

}



/**
 * The flag starts false and, with no key on remember, is not reset when interactionSource changes;
 * only the effect restarts.
 */
@Composable

fun rememberFlag(interactionSource: z.j): MutableState<Boolean> {

    val state = remember { mutableStateOf(false) }

    LaunchedEffect(interactionSource, block = z.f_2(interactionSource, state, null))

    return state

}




fun z_2.appendRequest(route: String, args: List<e_2> = emptyList(), content: e1.a_2) {
    val provider = this.f
    // The cast throws ClassCastException if the lookup returns another type.
    val factory = provider.b(t6.f_2.d(u6.i_2::class.java)) as u6.i_2
    val builder = u6.j(factory, route, content)
    for (arg in args) {
        // Arguments are added in list order, before the builder's result is appended to h.
        builder.argument(arg.a, arg.b)
    }
    h.add(builder.a())
}




fun ComposeNestedScrollConnection(
    i: Int,
    oldLayoutDirection: s_2
): Int {
    // Two flags combine into the result: this one adds 1 and i == 1 adds 2.
    val hasStart = oldLayoutDirection.a(s_2.n) >= 0
    val isSheet = i == 1
    // For example, i = 1 with a non-negative compare gives 3, and i = 2 with a negative compare
    // gives 0.
    return when {
        isSheet && hasStart -> 3
        hasStart -> 1
        isSheet -> 2
        else -> 0
    }
}




/**
 * Any branch value other than the two handled gives NaN.
 */
fun getLineHeightPxOrNaN(sp: Long, fontScale: Float, density: b3.b_2): Float = when (b3.m_2.b(sp)) {

    4294967296L -> {

        // A NaN from W() also fails the comparison and takes the r0 path.
        if (!(density.W() > 1.05)) density.r0(sp)

        else b3.m_2.c(sp) / b3.m_2.c(density.J(fontScale)) * fontScale

    }

    8589934592L -> b3.m_2.c(sp) * fontScale

    else -> Float.NaN

}



internal fun ToolbarStateCache(spannable: Spannable, color: Long, start: Int, end: Int) {

    // For color 16L no span is set and the text keeps its color.
    if (color != 16L) spannable.setSpan(ForegroundColorSpan(p1.n0.w(color)), start, end, 33)

}



internal fun setSpannable(spannable: Spannable, fontSize: Long, density: b3.b_2, start: Int, end: Int) {

    when (b3.m_2.b(fontSize)) {

        // With dip false, the rounded size is taken as pixels.
        4294967296L -> spannable.setSpan(AbsoluteSizeSpan(id.a_2.Q(density.r0(fontSize)), false), start, end, 33)

        // Other branch values set no span at all.
        8589934592L -> spannable.setSpan(RelativeSizeSpan(b3.m_2.c(fontSize)), start, end, 33)

    }

}



/**
 * Writes int into int parameter slot i of the operation being built in operations.
 */
internal fun pushIntArgument(operations: x0.d0_2, i: Int, int: Int) {

    // Operations.WriteScope.setInt reports a slot pushed twice before the value is written.
    androidx.compose.runtime.changelist.Operations.WriteScope(operations).setInt(androidx.compose.runtime.changelist.Operation.IntParameter(i), int)

}



/**
 * Object counterpart of pushIntArgument, for parameter slot i.
 */
internal fun pushObjectArgument(operations: x0.d0_2, i: Int, value: Any?) {

    androidx.compose.runtime.changelist.Operations.WriteScope(operations).setObject(androidx.compose.runtime.changelist.Operation.ObjectParameter<Any?>(i), value)

}





internal fun v2.z_2.toExtractedText(): ExtractedText = ExtractedText().apply {

    text = this@toExtractedText.a.c

    startOffset = 0

    // Together with startOffset 0, the whole text is reported rather than a changed part.
    partialEndOffset = a.c.length

    // Minus one marks the report as the full text, not a partial change.
    partialStartOffset = -1

    val sel = this@toExtractedText.b

    selectionStart = p2.h0_2.e(sel)

    selectionEnd = p2.h0_2.d(sel)

    // Flags is 1 only when the text contains no newline.
    flags = if (!a.c.contains('\n')) 1 else 0

}

/** The phone-confirmation gate as the navigation graph calls it ([SocialUiKt].FriendsScreen). */
object MobileVerifyGate {

    /**
     * Route "mobile_verify_gate": [MobileVerifyScreen]; [tokenStore] is the container's TokenStore,
     * whose token the confirmation page gets as its session cookie.
     */
    fun FriendsScreen(auth: AuthRepository, tokenStore: Any?, onPassed: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui3.runComposable(composer, changed) { MobileVerifyScreen(auth, tokenStore as TokenStore, onPassed) }
}

/** The graph's name for [MobileVerifyGate] (Java sees this file's statics under the same name). */
typealias SocialUiKt = MobileVerifyGate
