/*
 * Aliases for the composer input, the interaction source and remembered activity-result launchers.
 * Two launch helpers cast a launcher to its input type: Unit for contracts without input, and
 * String for permission requests. The casts are unchecked, so each caller must pick the helper
 * that matches the launcher's contract.
 */
package app.ui
import androidx.compose.foundation.*

import androidx.activity.result.ActivityResultLauncher

/** The comment composer's text value: plain text. */
typealias ComposerInput = String

/**
 * An alias for Compose's MutableInteractionSource, the type ComposerTextField takes as its
 * interactionSource.
 */
typealias NavigationController = androidx.compose.foundation.interaction.MutableInteractionSource

/** An activity-result launcher remembered in composition (a picker or a permission request). */
typealias CoroutineScopeHolder = androidx.activity.compose.ManagedActivityResultLauncher<*, *>

/** Launches a launcher whose contract takes no input (`ActivityResultLauncher<Unit>.launch()`). */
@Suppress("UNCHECKED_CAST")
fun CoroutineScopeHolder.launch() = (this as ActivityResultLauncher<Unit>).launch(Unit)

/** Launches a permission request launcher with the permission's name. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScopeHolder.request(permission: String) = (this as ActivityResultLauncher<String>).launch(permission)
