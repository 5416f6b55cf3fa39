/*
 * Adapters that let callers using the compiled Compose calling shape reach the app's composables.
 * That shape means an explicit composer, changed bits, a defaults mask and a nullable modifier.
 * Each adapter either hands the composer and changed bits to runComposable around an ordinary
 * composable call, or forwards every argument unchanged to a component that takes the same shape.
 * In both cases a null modifier becomes the plain Modifier. Only SelectableRow reads a defaults
 * bit; everywhere else the mask is either passed on or ignored.
 */
package app.components
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.Dimens
import app.ui3.ComposeComponents
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.UiHelpers
import app.ui3.runComposable

// The app's shared screen pieces under the names the group and account settings call them by,
// in compiled form (a set bit of `defaults` means "use the default"); each runs the one
// composable in app.ui3 that draws it.

/** Whole-area loading state: [LoadingState]. */
fun LoadingView(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) { LoadingState(modifier ?: Modifier) }

/** Whole-area error state with a retry button: [ErrorState]. */
fun ErrorView(message: String, onRetry: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) { ErrorState(message, { onRetry() }, modifier ?: Modifier) }

object CommonComposables {
    /**
     * defaults reaches LoadingView, which never reads it; only a null modifier picks the default.
     */
    @JvmStatic
    fun loadingScreen(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        LoadingView(modifier, composer, changed, defaults)

    /**
     * ErrorView wraps onRetry in a lambda that discards its return value, so any result type is
     * accepted.
     */
    @JvmStatic
    fun errorScreen(message: String, onRetry: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        ErrorView(message, onRetry, modifier, composer, changed, defaults)

    /**
     * All arguments, including the composer and the bits, pass through unchanged, so SectionHeader
     * reads the defaults itself.
     */
    @JvmStatic
    fun sectionHeader(
        title: String,
        modifier: Modifier?,
        trailing: ((Composer, Int) -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ComposeComponents.SectionHeader(title, modifier, trailing, composer, changed, defaults)

    /** The main button, in the shrinker's argument order (see [ComposeComponents.PrimaryButton]). */
    @JvmStatic
    fun actionButton(
        changed: Int,
        defaults: Int,
        onClick: () -> Any?,
        modifier: Modifier?,
        text: String,
        composer: Composer,
        enabled: Boolean,
        loading: Boolean,
    ) = ComposeComponents.PrimaryButton(changed, defaults, onClick, modifier, text, composer, enabled, loading)
}

/**
 * Static entry points for the form controls, in the same calling shape as above.
 */
object FormFields {
    /**
     * A choice row in the shrinker's argument order: `(changed, defaults, onClick, modifier,
     * label, composer, selected, enabled)`; the parameters' own order is (label, selected,
     * onClick, enabled, modifier), which the default bits count.
     */
    @JvmStatic
    fun selectableRow(
        changed: Int,
        defaults: Int,
        onClick: () -> Any?,
        modifier: Modifier?,
        label: String,
        composer: Composer,
        selected: Boolean,
        enabled: Boolean,
    ) = runComposable(composer, changed) {
        // Bit 3 (value 8) is enabled, the fourth of (label, selected, onClick, enabled, modifier),
        // counting from bit 0. For example, defaults = 8 forces enabled to true whatever was
        // passed, while defaults = 0 uses the passed value. The modifier's default comes from a
        // null argument, not from a bit.
        SelectableRow(
            label,
            selected,
            { onClick() },
            enabled = if (defaults and (1 shl 3) != 0) true else enabled,
            modifier = modifier ?: Modifier,
        )
    }

    /** The app's text field ([UiHelpers.TextInputField]). */
    @JvmStatic
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        label: String?,
        placeholder: String?,
        enabled: Boolean,
        readOnly: Boolean,
        singleLine: Boolean,
        minLines: Int,
        visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        leadingIcon: ((Composer, Int) -> Any?)?,
        trailingIcon: ((Composer, Int) -> Any?)?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = UiHelpers.TextInputField(
        value, onValueChange, modifier, label, placeholder, enabled, readOnly, singleLine, minLines,
        visualTransformation, keyboardOptions, keyboardActions, leadingIcon, trailingIcon,
        composer, changed, changed1, defaults,
    )
}

/** One choice of a list: a radio button and its [label]; the whole row is tappable. */
@Composable
fun SelectableRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first. The padding follows selectable, so it lies inside the tap
    // area and the vertical padding counts as part of the touch target.
    Row(
        modifier
            .fillMaxWidth()
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .padding(vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick = null leaves all tap handling to the row's selectable, so the button adds no
        // separate click target and no second semantics node.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Text(label, modifier = Modifier.padding(start = Dimens.spacingSmall), style = MaterialTheme.typography.bodyLarge)
    }
}
