/*
 * Adapts between composable lambdas and callers that pass a Composer and change flags themselves.
 * runComposable invokes ordinary content directly, while receiverSlot and indexedSlot turn a value
 * of unknown shape into a receiver slot. ReloadWhenShownAgain reruns loading when a screen is
 * revisited.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-form Compose content for a caller in compiled form (`X(..., composer, changed)`): a
 * composable lambda is a `(Composer, Int) -> T` on the JVM; the content's value is returned.
 */
@Suppress("UNCHECKED_CAST")
fun <T> runComposable(composer: Composer, changed: Int, content: @Composable () -> T): T =
    // The caller's flags describe the caller's parameters, not this parameterless content: passed on
    // as they are, a first parameter reported unchanged (bit 1) makes the content skip even when
    // another parameter changed. The force bit makes the content run; what it calls still skips.
    (content as (Composer, Int) -> T)(composer, changed or 1)

/**
 * A compiled-form slot (`S.() -> Unit` composable) for a source-form call. A lambda that the
 * first commit made with `rememberLambda` is a ComposableLambda: on the JVM it is a Function2
 * first, so Kotlin's arity-checked cast to a receiver slot (Function3) refuses it; it is called
 * through its own `invoke` instead.
 */
@Suppress("UNCHECKED_CAST")
fun <S> receiverSlot(content: Any): @Composable S.() -> Unit =
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    } else {
        content as @Composable S.() -> Unit
    }

/** [receiverSlot] for a slot that also takes an index (`S.(Int) -> Unit`: lazy list and grid items). */
@Suppress("UNCHECKED_CAST")
fun <S> indexedSlot(content: Any): @Composable S.(Int) -> Unit =
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
    } else {
        content as @Composable S.(Int) -> Unit
    }

/**
 * Runs [reload] each time the screen is shown again (back from a screen it opened); the first
 * showing is left to the screen's view model, which loads when it is made.
 */
@Composable
fun ReloadWhenShownAgain(reload: suspend () -> Unit) {
    // rememberSaveable keeps the flag in saved state, so it is restored as true when the screen
    // returns after being off screen; plain remember would start again at false.
    val shown = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once each time this enters composition. On the first showing it
    // only sets the flag; on each later showing the restored flag makes it call reload.
    androidx.compose.runtime.LaunchedEffect(Unit) { if (shown.value) reload() else shown.value = true }
}
