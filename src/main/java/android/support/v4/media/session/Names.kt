/*
 * Exposes string lookup by resource id under three entry points, a top-level function and two
 * objects. All of them delegate to b_2.I, so each resolves the id in the same way during
 * composition.
 */
package android.support.v4.media.session

import androidx.compose.runtime.Composer

// Compose's stringResource under the names compiled-form callers use (besides b_2.I).

/** stringResource(id), Kotlin callers. */
fun stringResource(id: Int, composer: Composer): String = b_2.I(id, composer)

/** stringResource(id), Java callers. */
object StringResources {
    // JvmStatic lets Java code call this as a static method, without going through the object's
    // instance.
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = b_2.I(id, composer)
}

/** stringResource(id) as `ResourceStrings.get(id, composer)` (app/group/ui/ContentLambda.kt). */
object ResourceStrings {
    @JvmStatic fun get(id: Int, composer: Composer): String = b_2.I(id, composer)
}
