/*
 * Collects the app's shared screen pieces behind one object. Each entry point either calls an
 * ordinary composable or runs one through runComposable for callers that pass a Composer with
 * change and default flags. These entry points turn null modifiers into Modifier and wrap
 * Any?-returning callbacks as Unit ones. Lowercase and capitalised names draw the same thing.
 */
package app.ui3
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The app's shared screen pieces as the screens call them: in source form, and in compiled form
 * (`X(a, b, composer, changed, defaults)`, a set bit of `defaults` meaning "use the default" for
 * that parameter), each one running the one composable that draws it.
 */
object ComposeComponents {

    /**
     * Tests one bit of a defaults mask: 0b1100 (12) has bits 2 and 3 set, so isDefault(2) and
     * isDefault(3) are true and isDefault(4) is false.
     */
    private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

    // --- loading, error and empty states -----------------------------------------------------

    @JvmStatic
    @Composable
    fun progressIndicator(modifier: Modifier = Modifier) = app.ui3.LoadingState(modifier)

    /**
     * Identical to progressIndicator above under a capitalised name.
     */
    @JvmStatic
    @Composable
    fun ProgressIndicator(modifier: Modifier = Modifier) = app.ui3.LoadingState(modifier)

    /**
     * The JvmName keeps this overload's JVM signature apart from the composable progressIndicator;
     * a null modifier stands for the default Modifier.
     */
    @JvmStatic
    @JvmName("progressIndicatorCompiled")
    fun progressIndicator(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { app.ui3.LoadingState(modifier ?: Modifier) }

    /**
     * Draws the same loading state as the progress indicator entries, under the LoadingState name.
     */
    @JvmStatic
    fun LoadingState(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { app.ui3.LoadingState(modifier ?: Modifier) }

    /**
     * errorView and ErrorView both draw ErrorState with a message and a retry callback.
     */
    @JvmStatic
    @Composable
    fun errorView(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) =
        app.ui3.ErrorState(message, onRetry, modifier)

    @JvmStatic
    @Composable
    fun ErrorView(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) =
        app.ui3.ErrorState(message, onRetry, modifier)

    /**
     * onRetry may return any value; it is wrapped in a lambda that drops the result, so ErrorState
     * gets a () -> Unit.
     */
    @JvmStatic
    fun ErrorState(
        message: String,
        onRetry: () -> Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) { app.ui3.ErrorState(message, { onRetry() }, modifier ?: Modifier) }

    /**
     * Forwards unchanged to ErrorState, flags included.
     */
    @JvmStatic
    fun errorState(
        message: String,
        onRetry: () -> Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ErrorState(message, onRetry, modifier, composer, changed, defaults)

    /**
     * Draws titledHeader without an icon; a null subtitle is passed on as is.
     */
    @JvmStatic
    fun titledHeader(
        title: String,
        subtitle: String?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) { app.ui3.titledHeader(title, subtitle, modifier ?: Modifier) }

    /**
     * Draws the same header with an optional icon.
     */
    @JvmStatic
    fun TitledHeader(
        title: String,
        subtitle: String?,
        modifier: Modifier?,
        icon: ImageVector?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) { app.ui3.titledHeader(title, subtitle, modifier ?: Modifier, icon) }

    /**
     * An empty state is drawn as the titled header, with every argument forwarded.
     */
    @JvmStatic
    fun EmptyState(
        title: String,
        subtitle: String?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = titledHeader(title, subtitle, modifier, composer, changed, defaults)

    // --- section titles --------------------------------------------------------------------------

    @JvmStatic
    fun SectionHeader(
        title: String,
        modifier: Modifier?,
        trailing: ((Composer, Int) -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // A trailing slot given as (Composer, Int) is wrapped in a composable lambda that calls it
        // with the current composer and flags 0; a null trailing stays null, so sectionTitle gets
        // no trailing content.
        sectionTitle(title, modifier ?: Modifier, trailing?.let { t -> { t(currentComposer, 0) } })
    }

    /**
     * Alias of SectionHeader with identical arguments.
     */
    @JvmStatic
    fun countLabel(
        title: String,
        modifier: Modifier?,
        trailing: ((Composer, Int) -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = SectionHeader(title, modifier, trailing, composer, changed, defaults)

    // --- buttons -----------------------------------------------------------------------------

    /** `ActionButton(text, onClick, enabled, loading, outlined, danger, fillMaxWidth, modifier, ...)` */
    @JvmStatic
    fun ActionButton(
        text: String,
        onClick: () -> Any?,
        enabled: Boolean,
        loading: Boolean,
        outlined: Boolean,
        danger: Boolean,
        fillMaxWidth: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Each of bits 2 to 6 replaces its argument with the button's default. For example,
        // defaults 0b1000100 (68) sets bits 2 and 6, so enabled and fillMaxWidth become true
        // whatever was passed, while loading, outlined and danger keep the passed values. A null
        // modifier becomes Modifier.
        app.ui3.textButton(
            text,
            { onClick() },
            enabled = if (defaults.isDefault(2)) true else enabled,
            loading = if (defaults.isDefault(3)) false else loading,
            outlined = if (defaults.isDefault(4)) false else outlined,
            danger = if (defaults.isDefault(5)) false else danger,
            fillMaxWidth = if (defaults.isDefault(6)) true else fillMaxWidth,
            modifier = modifier ?: Modifier,
        )
    }

    /**
     * Forwards to ActionButton with the same arguments.
     */
    @JvmStatic
    fun textButton(
        text: String,
        onClick: () -> Any?,
        enabled: Boolean,
        loading: Boolean,
        outlined: Boolean,
        danger: Boolean,
        fillMaxWidth: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ActionButton(text, onClick, enabled, loading, outlined, danger, fillMaxWidth, modifier, composer, changed, defaults)

    /**
     * The main button in the shrinker's argument order: `(changed, defaults, onClick, modifier,
     * text, composer, enabled, loading)`; the parameters' own order is (text, onClick, enabled,
     * loading, modifier), which the default bits count.
     */
    @JvmStatic
    fun PrimaryButton(
        changed: Int,
        defaults: Int,
        onClick: () -> Any?,
        modifier: Modifier?,
        text: String,
        composer: Composer,
        enabled: Boolean,
        loading: Boolean,
    ) = runComposable(composer, changed) {
        // defaults 0b1000 (8) sets only bit 3, so loading becomes false while the passed enabled
        // is kept; the modifier relies on null, not a bit, for its default.
        app.ui.components.PrimaryButton(
            text = text,
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            enabled = if (defaults.isDefault(2)) true else enabled,
            loading = if (defaults.isDefault(3)) false else loading,
        )
    }

    /**
     * Forwards to PrimaryButton in the same argument order.
     */
    @JvmStatic
    fun primaryButton(
        changed: Int,
        defaults: Int,
        onClick: () -> Any?,
        modifier: Modifier?,
        text: String,
        composer: Composer,
        enabled: Boolean,
        loading: Boolean,
    ) = PrimaryButton(changed, defaults, onClick, modifier, text, composer, enabled, loading)

    // --- screen top bar ----------------------------------------------------------------------

    /** `sheetLayout(title, onBack, modifier, subtitle, actions, composer, changed, defaults)` */
    @JvmStatic
    fun sheetLayout(
        title: String,
        onBack: (() -> Any?)?,
        modifier: Modifier?,
        subtitle: String?,
        actions: ((Composer, Int) -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // A given onBack is wrapped to drop its result, and a null one stays null, so AppTopBar
        // shows no back button. The actions slot is always supplied: it calls the given actions
        // with the current composer and flags 0, or draws nothing when none is given.
        AppTopBar(
            title,
            onBack?.let { back -> { back() } },
            modifier ?: Modifier,
            subtitle,
            actions = { actions?.invoke(currentComposer, 0) },
        )
    }

    /**
     * Alias of sheetLayout that draws the same top bar.
     */
    @JvmStatic
    fun scaffold(
        title: String,
        onBack: (() -> Any?)?,
        modifier: Modifier?,
        subtitle: String?,
        actions: ((Composer, Int) -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = sheetLayout(title, onBack, modifier, subtitle, actions, composer, changed, defaults)

    // --- dialogs -----------------------------------------------------------------------------

    /**
     * A dialog with [title] over [content] and one button, [negativeText] (or "Закрыть"), which
     * calls [onNegative], or [onDismiss] when there is none.
     */
    @JvmStatic
    @Composable
    fun alertDialog(
        title: String,
        onDismiss: () -> Unit,
        onNegative: (() -> Unit)?,
        negativeText: String?,
        content: @Composable () -> Unit,
    ) {
        // Only a confirm button is shown, labelled negativeText or "Закрыть". It calls onNegative
        // when one is given, else onDismiss, which also handles taps outside the dialog and back
        // presses.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Column { content() } },
            confirmButton = {
                TextButton(onClick = onNegative ?: onDismiss) { Text(negativeText ?: "Закрыть") }
            },
        )
    }

    // --- captcha -----------------------------------------------------------------------------

    @JvmStatic
    @Composable
    fun pickerPanel(
        modifier: Modifier,
        url: String?,
        onToken: (String) -> Unit,
        onError: (String) -> Unit,
    ) = CaptchaView(modifier, url, onToken, onError)

    /**
     * Draws CaptchaView with a null modifier turned into Modifier; the token and error callbacks
     * pass through unchanged.
     */
    @JvmStatic
    fun recaptchaView(
        modifier: Modifier?,
        url: String?,
        onToken: (String) -> Unit,
        onError: (String) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) { CaptchaView(modifier ?: Modifier, url, onToken, onError) }

    // --- rows ----------------------------------------------------------------------------------

    /** A row with an [icon], a [title] and a [value] under it. */
    @JvmStatic
    fun iconTitleBlock(
        title: String,
        value: String,
        modifier: Modifier?,
        icon: ImageVector,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) { IconTitleBlock(title, value, modifier ?: Modifier, icon) }

    // --- not Compose: the player's equality check (media3 Util.areEqual) ------------------------

    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = androidx.media3.common.util.Util.areEqual(a, b)
}

/** A row with an [icon], a [title] and a [value] under it. */
@Composable
fun IconTitleBlock(title: String, value: String, modifier: Modifier = Modifier, icon: ImageVector) {
    // The icon and the text column sit on one row, centred vertically with 12 dp between them.
    androidx.compose.foundation.layout.Row(
        modifier,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
    ) {
        // A null content description marks the icon as decorative for accessibility, since the
        // title and value text carry the meaning.
        androidx.compose.material3.Icon(icon, contentDescription = null)
        Column {
            Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
            // The value uses the surface-variant content colour, so it reads as secondary to the
            // title.
            Text(
                value,
                color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
