/*
 * Renders small Compose UI fragments from one Function3 whose integer kind picks which body runs
 * and how the captured object is cast. Each call gets the Composer in p2 and the changed flags in
 * p3. Only kind 10 reads p1, as PaddingValues, and it builds a whole account-settings screen,
 * while the other kinds emit a single text, icon, row or image. Every body first checks the flags
 * against the composer's skipping state and calls skipToGroupEnd instead of emitting when it may
 * skip. Click and change callbacks are cached in the composition and rebuilt only when the
 * captured view model instance changes.
 */
package app.group.ui
import app.node.*
import app.components.*
import app.runtime.*
import app.images.*
import app.material.*
import app.layout.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.support.v4.media.session.ResourceStrings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.categories.CategoryActionLambda
import app.comments2.PostEditViewModel as CategoryFilter
import app.comments2.NewPostViewModel as TopicCategoryPicker
import app.components.CommonComposables
import app.components.FormFields
import app.components.Scrolling
import app.controls.SwitchRows
import app.images.RemoteImage
import app.layout.ColumnLayout
import app.layout.ContentModifiers
import app.material.ButtonComposables
import app.material.ColorSchemeLocal
import app.material.IconComposables
import app.material.ProgressIndicators
import app.material.TextComposables
import app.material.TypographyLocal
import app.nav.Tab as NavItem
import app.node.UiNodeOps
import app.profile.ProfileViewModel
import app.rows.ListRowItem
import app.runtime.NodeUpdater
import app.selection.OptionPicker
import app.settings.ComposableSingletonsA
import app.settings.PrivacyFieldSetter
import app.settings.PrivacyViewModel
import app.settings.StateAction
import app.comments2.ClearStateAction as ActionLambda
import app.theme.Dimens
import com.brirevo.app.R
import com.brirevo.app.data.api.GroupTopicDto
import com.brirevo.app.data.api.PrivacyOptionDto
import com.brirevo.app.data.api.UserCardDto

// One class serving several composable content lambdas, selected by kind.
@OptIn(InternalComposeApi::class)
class ContentLambda(val captured: Any?, val kind: Int) : kotlin.Function3<Any?, Any?, Any?, Unit> {
    /**
     * p2 must be a Composer and p3 a Number in every branch, and captured must be the type its
     * kind expects, or the cast throws ClassCastException. Kinds 0 to 12 have their own branches,
     * and any other value, including negative ones, falls to the image branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The body is skipped only when flags masked with 17 equal 16 and the composer
                // reports skipping. For example, flags 16 gives 16 and may skip. Flags 17 gives 17
                // and flags 0 gives 0, so both always render. The same test guards kinds 1 to 9
                // and 11 onward.
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // The label is chosen from completed.value. Reading the State during
                    // composition makes this text recompose when that value changes.
                    TextComposables.text(
                        if ((captured as GroupFormViewModel).completed.value) "\u2026"
                        else "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0444\u043e\u0442\u043e",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    // Skipping moves the composer past this lambda's group, so nothing new is
                    // emitted and the text from the last run stays in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // This works the same way as kind 0, but it switches on
                    // CreatePostViewModel.saving and uses its own pair of fixed labels.
                    TextComposables.text(
                        if ((captured as CreatePostViewModel).saving.value) "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430\u2026"
                        else "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0443",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    TextComposables.text(
                        "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c user#" + (captured as Int?), null, 0L,
                        0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The cast runs before the skip test, so a captured value of the wrong type throws
                // even on calls that would have been skipped.
                val user = captured as UserCardDto
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // This is a fallback chain. For example, displayname null, username null and
                    // userId 42 give "user#42". A non-null displayname always wins, even when it
                    // is blank.
                    val displayname = user.displayname ?: user.username ?: "user#${user.userId}"
                    TextComposables.text(displayname, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // Only sticky == true shows the label. Null and false both emit nothing, yet
                    // the call still completes normally.
                    if ((captured as GroupTopicDto).sticky == true) {
                        // The text comes from a string resource looked up through the composer. It
                        // is drawn in the theme's labelMedium style and primary color, both read
                        // from composition locals.
                        val pinned = ResourceStrings.get(R.string.pinned, composer)
                        val labelStyle = composer.consume(TypographyLocal.local).labelMedium
                        TextComposables.text(
                            pinned, null, composer.consume(ColorSchemeLocal.local).primary, 0L, 0L, null, 0L, 0, false,
                            0, 0, labelStyle, composer, 0, 0, 65530
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // Each branch has its own replace-group key, so flipping isSaving replaces the
                    // spinner with the label, or the reverse, instead of trying to reuse one slot
                    // layout for both.
                    if ((captured as CreateGroupState).isSaving.value) {
                        composer.startReplaceGroup(-546380748)
                        // The progress indicator is held to an 18dp square, which keeps it small
                        // enough to sit where the label would otherwise be.
                        ProgressIndicators.circular(Modifier.size(18.dp), 0L, 2, 0L, 0, composer, 390, 26)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-546243821)
                        TextComposables.text(
                            "\u0421\u043e\u0437\u0434\u0430\u0442\u044c", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    val item = captured as NavItem
                    // The nav item's icon and label both go straight to the icon composable. No
                    // state is read, so this output changes only when a new captured item is
                    // supplied.
                    IconComposables.icon(item.icon, item.label, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The cast runs before the skip test, so a wrong captured type throws even when
                // the body would be skipped.
                val picker = captured as TopicCategoryPicker
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // The "no category" row is marked by this flag, which is true exactly when the
                    // picker's selectedCategoryId holds null.
                    val noCategory = picker.selectedCategoryId.value == null
                    composer.startReplaceGroup(-1990933463)
                    // The callback is cached in the slot table. A new ActionLambda with selector 7
                    // is built only on first composition, when the slot is Composer.Empty, or when
                    // picker is a different instance than last time. Otherwise the stored object
                    // is reused, so the row sees a stable callback.
                    val changed = composer.changedInstance(picker)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ActionLambda(picker, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // The cached callback, the fixed label and noCategory go to the selectable
                    // row, with false as the last flag.
                    FormFields.selectableRow(
                        384, 24, onClickAction, null,
                        "\u0411\u0435\u0437 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438", composer, noCategory,
                        false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val filter = captured as CategoryFilter
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // Unlike kind 7, the empty-selection test calls selectedCategory() on the
                    // filter instead of reading a State field directly.
                    val noCategory = filter.selectedCategory() == null
                    composer.startReplaceGroup(-1837820294)
                    // This uses the same remember pattern as kind 7. The stored callback is a
                    // CategoryActionLambda with selector 2, and it is rebuilt only when the filter
                    // instance changes or the slot is empty.
                    val changed = composer.changedInstance(filter)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = CategoryActionLambda(filter, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    FormFields.selectableRow(
                        384, 24, onClickAction, null,
                        "\u0411\u0435\u0437 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438", composer, noCategory,
                        false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // This is the same two-label switch as kind 0, driven by
                    // ProfileViewModel.uploadingAvatar.
                    TextComposables.text(
                        if ((captured as ProfileViewModel).uploadingAvatar.value) "\u2026"
                        else "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0444\u043e\u0442\u043e",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                // This is the only branch that uses p1. The padding is applied to the loading
                // screen, the error screen and the settings column, so all three respect the
                // caller's insets.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val viewModel = captured as PrivacyViewModel
                // Only the State holders are taken here. Their values are read later, at the
                // points where each one is used.
                val newEmail = viewModel.email
                val repeatPassword = viewModel.confirmPassword
                val currentPassword = viewModel.currentPassword
                val message = viewModel.statusMessage
                val privacy = viewModel.accountPrivacy
                val loadError = viewModel.loadError
                val newPassword = viewModel.newPassword
                // If the padding bits of flags are unset, 4 is added when padding changed and 2
                // otherwise. The body skips only when the result masked with 19 equals 18 and the
                // composer is skipping. For example, flags 16 with the same padding gives 18 and
                // may skip. If the padding changed, 20 & 19 gives 16, so the body renders.
                if (((((if ((flags and 6) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 19) == 18) && composer.skipping).not()) {
                    val isLoading = viewModel.loading.value
                    val baseModifier = Modifier
                    // Three outcomes are possible: loading wins first, then an error screen, then
                    // the form. Each one sits in its own replace group so the composer can tell
                    // them apart.
                    if (isLoading) {
                        composer.startReplaceGroup(1333970315)
                        CommonComposables.loadingScreen(baseModifier.padding(padding), composer, 0, 0)
                        composer.endReplaceGroup()
                    } else {
                        val error = loadError.value
                        val empty = Composer.Empty
                        // The error screen appears only when there is an error and no settings
                        // yet. An error that arrives after settings loaded falls through to the
                        // form, which keeps showing the loaded values.
                        if (error != null && privacy.value == null) {
                            composer.startReplaceGroup(1333973721)
                            val errorText = loadError.value!!
                            composer.startReplaceGroup(1333976008)
                            // The retry callback is a StateAction with selector 1. It is kept in
                            // the composition and rebuilt only when the view model instance
                            // changes or nothing is stored yet.
                            val retryChanged = composer.changedInstance(viewModel)
                            var onRetry = composer.rememberedValue()
                            if (retryChanged || onRetry === empty) {
                                onRetry = StateAction(viewModel, 1)
                                composer.updateRememberedValue(onRetry)
                            }
                            val onRetryAction = onRetry as () -> Unit
                            composer.endReplaceGroup()
                            CommonComposables.errorScreen(errorText, onRetryAction, baseModifier.padding(padding), composer, 0, 0)
                            composer.endReplaceGroup()
                        } else {
                            // If settings are still null and there is no error, this group closes
                            // empty and nothing is shown.
                            composer.startReplaceGroup(-1596074346)
                            val settings = privacy.value
                            if (settings != null) {
                                // The modifier fills the available space, applies the outer
                                // padding, adds the screen spacing as inner padding and then
                                // scrolls vertically. The scroll state is remembered through the
                                // composer, so the scroll position survives recomposition.
                                val contentModifier = ContentModifiers.extend(Modifier.fillMaxSize().padding(padding))
                                val spacing = Dimens.screenSpacing
                                val scrollModifier = Scrolling.verticalScroll(
                                    contentModifier.padding(spacing),
                                    Scrolling.rememberScrollState(composer)
                                )
                                // The column places children from the start edge with
                                // Dimens.screenSpacing between them, the same value used for the
                                // inner padding.
                                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(spacing), Alignment.Start, composer, 0)
                                // The key hash, composition locals and materialized modifier are
                                // gathered before the node starts, because the updaters below
                                // write them into that node.
                                val keyHash = composer.compoundKeyHash
                                val localMap = composer.currentCompositionLocalMap
                                val materialized = composer.materialize(scrollModifier)
                                val factory = UiNodeOps.constructor
                                // A new layout node is created only while inserting. On later
                                // passes the existing node is reused, and every start here must be
                                // matched by the endNode at the end of the form.
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(factory)
                                } else {
                                    composer.useNode()
                                }
                                // The measure policy and locals are handed to NodeUpdater.set. The
                                // key hash is applied only when inserting or when it differs from
                                // the remembered one, which avoids writing the same value again.
                                NodeUpdater.set(UiNodeOps.setMeasurePolicy, measurePolicy, composer)
                                NodeUpdater.set(UiNodeOps.setCompositionLocals, localMap, composer)
                                val setKeyHash = UiNodeOps.setKeyHash
                                if (composer.inserting || composer.rememberedValue() != keyHash) {
                                    composer.updateRememberedValue(keyHash)
                                    composer.apply(keyHash, setKeyHash)
                                }
                                NodeUpdater.set(UiNodeOps.setModifier, materialized, composer)
                                composer.startReplaceGroup(-1451312027)
                                // The status message appears in the primary color only while it is
                                // non-null. Its replace group stays in place either way, so the
                                // children after it keep stable positions.
                                if (message.value != null) {
                                    val messageText = message.value!!
                                    TextComposables.text(
                                        messageText, null, composer.consume(ColorSchemeLocal.local).primary, 0L, 0L, null,
                                        0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                                    )
                                }
                                composer.endReplaceGroup()
                                CommonComposables.sectionHeader(
                                    "\u041f\u0440\u0438\u0432\u0430\u0442\u043d\u043e\u0441\u0442\u044c",
                                    null, null, composer, 6, 6
                                )
                                composer.startReplaceGroup(-1451304709)
                                // The heading and the picker for profile visibility appear
                                // together, and only when the server sent at least one option. An
                                // empty list hides both.
                                if (!settings.privacyOptions.isEmpty()) {
                                    TextComposables.text(
                                        "\u041a\u0442\u043e \u0432\u0438\u0434\u0438\u0442 \u043f\u0440\u043e\u0444\u0438\u043b\u044c",
                                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                        composer.consume(TypographyLocal.local).titleSmall, composer, 6, 0, 65534
                                    )
                                    val privacyOptions: List<PrivacyOptionDto> = settings.privacyOptions
                                    // The selected option comes from privacyLevel.intValue. The
                                    // cached setter uses selector 8, and the picker receives
                                    // !isPrivacySaving(), so that value flips while a privacy save
                                    // is running.
                                    val selectedVisibility = viewModel.privacyLevel.intValue
                                    composer.startReplaceGroup(-1451294094)
                                    val visibilityChanged = composer.changedInstance(viewModel)
                                    var onVisibilityChange = composer.rememberedValue()
                                    if (visibilityChanged || onVisibilityChange === empty) {
                                        onVisibilityChange = PrivacyFieldSetter(viewModel, 8)
                                        composer.updateRememberedValue(onVisibilityChange)
                                    }
                                    val onVisibilitySelect = onVisibilityChange as (Int) -> Unit
                                    composer.endReplaceGroup()
                                    OptionPicker.show(privacyOptions, selectedVisibility, onVisibilitySelect, !viewModel.isPrivacySaving(), composer, 0)
                                }
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(-1451288506)
                                // The heading and picker for comment permissions follow the same
                                // rules as the visibility picker. The selection comes from
                                // commentsLevel and the setter uses selector 9.
                                if (!settings.commentsOptions.isEmpty()) {
                                    TextComposables.text(
                                        "\u041a\u0442\u043e \u043c\u043e\u0436\u0435\u0442 \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c",
                                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                        composer.consume(TypographyLocal.local).titleSmall, composer, 6, 0, 65534
                                    )
                                    val commentsOptions: List<PrivacyOptionDto> = settings.commentsOptions
                                    val selectedComments = viewModel.commentsLevel.intValue
                                    composer.startReplaceGroup(-1451277581)
                                    val commentsChanged = composer.changedInstance(viewModel)
                                    var onCommentsChange = composer.rememberedValue()
                                    if (commentsChanged || onCommentsChange === empty) {
                                        onCommentsChange = PrivacyFieldSetter(viewModel, 9)
                                        composer.updateRememberedValue(onCommentsChange)
                                    }
                                    val onCommentsSelect = onCommentsChange as (Int) -> Unit
                                    composer.endReplaceGroup()
                                    OptionPicker.show(commentsOptions, selectedComments, onCommentsSelect, !viewModel.isPrivacySaving(), composer, 0)
                                }
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(-1451272082)
                                // canSearch, canInvisible and canSaveviews are integers treated as
                                // flags. Any non-zero value shows the matching switch row, and 0
                                // hides it.
                                if (settings.canSearch != 0) {
                                    val showInSearch = viewModel.searchEnabled.value
                                    composer.startReplaceGroup(-1451264784)
                                    val searchChanged = composer.changedInstance(viewModel)
                                    var onSearchToggle = composer.rememberedValue()
                                    if (searchChanged || onSearchToggle === empty) {
                                        onSearchToggle = PrivacyFieldSetter(viewModel, 10)
                                        composer.updateRememberedValue(onSearchToggle)
                                    }
                                    val onSearchChange = onSearchToggle as (Boolean) -> Unit
                                    composer.endReplaceGroup()
                                    // The switch shows searchEnabled and reports changes through
                                    // the setter with selector 10. The row is given
                                    // !isPrivacySaving() like the other privacy controls.
                                    SwitchRows.switchRow(
                                        "\u041f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u0432 \u043f\u043e\u0438\u0441\u043a\u0435",
                                        null, showInSearch, onSearchChange, null, !viewModel.isPrivacySaving(), composer, 6, 18
                                    )
                                }
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(-1451259330)
                                if (settings.canInvisible != 0) {
                                    val invisibleOnline = viewModel.invisible.value
                                    composer.startReplaceGroup(-1451250513)
                                    val invisibleChanged = composer.changedInstance(viewModel)
                                    var onInvisibleToggle = composer.rememberedValue()
                                    if (invisibleChanged || onInvisibleToggle === empty) {
                                        // The setter with selector 0 serves the invisible-online
                                        // switch. This row passes "VIP" as its second argument,
                                        // where the search row passes null.
                                        onInvisibleToggle = PrivacyFieldSetter(viewModel, 0)
                                        composer.updateRememberedValue(onInvisibleToggle)
                                    }
                                    val onInvisibleChange = onInvisibleToggle as (Boolean) -> Unit
                                    composer.endReplaceGroup()
                                    SwitchRows.switchRow(
                                        "\u041d\u0435\u0432\u0438\u0434\u0438\u043c\u044b\u0439 \u043e\u043d\u043b\u0430\u0439\u043d",
                                        "VIP", invisibleOnline, onInvisibleChange, null, !viewModel.isPrivacySaving(), composer, 54, 16
                                    )
                                }
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(-1451245079)
                                if (settings.canSaveviews != 0) {
                                    val saveProfileViews = viewModel.saveViews.value
                                    composer.startReplaceGroup(-1451235921)
                                    val viewsChanged = composer.changedInstance(viewModel)
                                    var onViewsToggle = composer.rememberedValue()
                                    if (viewsChanged || onViewsToggle === empty) {
                                        // The setter with selector 1 serves the profile-views
                                        // switch, which also carries "VIP" as its second argument.
                                        onViewsToggle = PrivacyFieldSetter(viewModel, 1)
                                        composer.updateRememberedValue(onViewsToggle)
                                    }
                                    val onViewsChange = onViewsToggle as (Boolean) -> Unit
                                    composer.endReplaceGroup()
                                    SwitchRows.switchRow(
                                        "\u0421\u043e\u0445\u0440\u0430\u043d\u044f\u0442\u044c \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440\u044b \u043f\u0440\u043e\u0444\u0438\u043b\u044f",
                                        "VIP", saveProfileViews, onViewsChange, null, !viewModel.isPrivacySaving(), composer, 54, 16
                                    )
                                }
                                composer.endReplaceGroup()
                                // The NSFW header and its two switches are always shown. Unlike
                                // the rows above, they are not gated by any can* flag.
                                CommonComposables.sectionHeader("NSFW", null, null, composer, 6, 6)
                                val showNsfwOnMain = viewModel.showNsfw.value
                                composer.startReplaceGroup(-1451223634)
                                val nsfwShowChanged = composer.changedInstance(viewModel)
                                var onNsfwShowToggle = composer.rememberedValue()
                                if (nsfwShowChanged || onNsfwShowToggle === empty) {
                                    // The setter with selector 2 drives showNsfw and selector 3
                                    // drives blockNsfw. Each is cached separately, so each switch
                                    // keeps its own stable callback.
                                    onNsfwShowToggle = PrivacyFieldSetter(viewModel, 2)
                                    composer.updateRememberedValue(onNsfwShowToggle)
                                }
                                val onNsfwShowChange = onNsfwShowToggle as (Boolean) -> Unit
                                composer.endReplaceGroup()
                                SwitchRows.switchRow(
                                    "\u041f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c NSFW \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u0439",
                                    null, showNsfwOnMain, onNsfwShowChange, null, !viewModel.isPrivacySaving(), composer, 6, 18
                                )
                                val blockNsfwUsers = viewModel.blockNsfw.value
                                composer.startReplaceGroup(-1451213809)
                                val nsfwBlockChanged = composer.changedInstance(viewModel)
                                var onNsfwBlockToggle = composer.rememberedValue()
                                if (nsfwBlockChanged || onNsfwBlockToggle === empty) {
                                    onNsfwBlockToggle = PrivacyFieldSetter(viewModel, 3)
                                    composer.updateRememberedValue(onNsfwBlockToggle)
                                }
                                val onNsfwBlockChange = onNsfwBlockToggle as (Boolean) -> Unit
                                composer.endReplaceGroup()
                                SwitchRows.switchRow(
                                    "\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c NSFW-\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0435\u0439",
                                    null, blockNsfwUsers, onNsfwBlockChange, null, !viewModel.isPrivacySaving(), composer, 6, 18
                                )
                                // isPrivacySaving() is read once here for the save button, which
                                // calls the StateAction with selector 2.
                                val isSaving = viewModel.isPrivacySaving()
                                composer.startReplaceGroup(-1451204722)
                                val saveChanged = composer.changedInstance(viewModel)
                                var onSave = composer.rememberedValue()
                                if (saveChanged || onSave === empty) {
                                    onSave = StateAction(viewModel, 2)
                                    composer.updateRememberedValue(onSave)
                                }
                                val onSaveAction = onSave as () -> Unit
                                composer.endReplaceGroup()
                                CommonComposables.actionButton(
                                    6, 20, onSaveAction, null,
                                    "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                                    composer, false, isSaving
                                )
                                CommonComposables.sectionHeader(
                                    "\u0421\u043c\u0435\u043d\u0430 \u043f\u0430\u0440\u043e\u043b\u044f",
                                    null, null, composer, 6, 6
                                )
                                // Each password field is bound to its own State, and the setters
                                // use selectors 4, 5 and 6. PasswordVisualTransformation masks the
                                // typed characters on screen, while the State holds the plain
                                // text.
                                val currentPasswordValue = currentPassword.value
                                composer.startReplaceGroup(-1451197103)
                                val currentPasswordChanged = composer.changedInstance(viewModel)
                                var onCurrentPassword = composer.rememberedValue()
                                if (currentPasswordChanged || onCurrentPassword === empty) {
                                    onCurrentPassword = PrivacyFieldSetter(viewModel, 4)
                                    composer.updateRememberedValue(onCurrentPassword)
                                }
                                val onCurrentPasswordChange = onCurrentPassword as (String) -> Unit
                                composer.endReplaceGroup()
                                FormFields.textField(
                                    currentPasswordValue, onCurrentPasswordChange, null,
                                    "\u0422\u0435\u043a\u0443\u0449\u0438\u0439 \u043f\u0430\u0440\u043e\u043b\u044c",
                                    null, false, false, true, 0, PasswordVisualTransformation(), null, null, null, null,
                                    composer, 12585984, 0, 15732
                                )
                                val newPasswordValue = newPassword.value
                                composer.startReplaceGroup(-1451185263)
                                val newPasswordChanged = composer.changedInstance(viewModel)
                                var onNewPassword = composer.rememberedValue()
                                if (newPasswordChanged || onNewPassword === empty) {
                                    onNewPassword = PrivacyFieldSetter(viewModel, 5)
                                    composer.updateRememberedValue(onNewPassword)
                                }
                                val onNewPasswordChange = onNewPassword as (String) -> Unit
                                composer.endReplaceGroup()
                                FormFields.textField(
                                    newPasswordValue, onNewPasswordChange, null,
                                    "\u041d\u043e\u0432\u044b\u0439 \u043f\u0430\u0440\u043e\u043b\u044c", null,
                                    false, false, true, 0, PasswordVisualTransformation(), null, null, null, null,
                                    composer, 12585984, 0, 15732
                                )
                                val repeatPasswordValue = repeatPassword.value
                                composer.startReplaceGroup(-1451173454)
                                val repeatPasswordChanged = composer.changedInstance(viewModel)
                                var onRepeatPassword = composer.rememberedValue()
                                if (repeatPasswordChanged || onRepeatPassword === empty) {
                                    onRepeatPassword = PrivacyFieldSetter(viewModel, 6)
                                    composer.updateRememberedValue(onRepeatPassword)
                                }
                                val onRepeatPasswordChange = onRepeatPassword as (String) -> Unit
                                composer.endReplaceGroup()
                                FormFields.textField(
                                    repeatPasswordValue, onRepeatPasswordChange, null,
                                    "\u041f\u043e\u0432\u0442\u043e\u0440 \u043d\u043e\u0432\u043e\u0433\u043e \u043f\u0430\u0440\u043e\u043b\u044f",
                                    null, false, false, true, 0, PasswordVisualTransformation(), null, null, null, null,
                                    composer, 12585984, 0, 15732
                                )
                                val isChangingPassword = viewModel.saving.value
                                // The change-password action is allowed only when the current
                                // password is non-blank, the new one is non-blank and the repeat
                                // matches it exactly. For example, current "a", new "b", repeat
                                // "b" gives true, but repeat "B" gives false.
                                val canChangePassword = !currentPassword.value.isBlank() && !newPassword.value.isBlank() &&
                                    newPassword.value == repeatPassword.value
                                composer.startReplaceGroup(-1451153295)
                                val changePasswordChanged = composer.changedInstance(viewModel)
                                var onChangePassword = composer.rememberedValue()
                                if (changePasswordChanged || onChangePassword === empty) {
                                    // The change-password callback is a StateAction with selector
                                    // 3. Its busy state comes from viewModel.saving, not from
                                    // isPrivacySaving().
                                    onChangePassword = StateAction(viewModel, 3)
                                    composer.updateRememberedValue(onChangePassword)
                                }
                                val onChangePasswordAction = onChangePassword as () -> Unit
                                composer.endReplaceGroup()
                                CommonComposables.actionButton(
                                    6, 16, onChangePasswordAction, null,
                                    "\u0421\u043c\u0435\u043d\u0438\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c",
                                    composer, canChangePassword, isChangingPassword
                                )
                                CommonComposables.sectionHeader("\u0421\u043c\u0435\u043d\u0430 email", null, null, composer, 6, 6)
                                // A null email becomes an empty string, so the blank test below
                                // treats a missing email and an empty one the same way.
                                var email = settings.email
                                if (email == null) {
                                    email = ""
                                }
                                // A blank email shows a fixed placeholder after the prefix instead
                                // of an empty gap. The line uses bodyMedium in onSurfaceVariant.
                                val currentEmailText = "\u0422\u0435\u043a\u0443\u0449\u0438\u0439: " +
                                    (if (email.isBlank()) "\u2014" else email)
                                val typographyLocal = TypographyLocal.local
                                val bodyMedium = composer.consume(typographyLocal).bodyMedium
                                val colorSchemeLocal = ColorSchemeLocal.local
                                TextComposables.text(
                                    currentEmailText, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, 0L, null,
                                    0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530
                                )
                                composer.startReplaceGroup(-1451139666)
                                val pendingEmail = settings.newemail
                                // The pending-confirmation line appears only when newemail is
                                // non-blank and differs from email. For example, email "A" with
                                // newemail "A" hides it, while email "A" with newemail "B" shows
                                // "B".
                                if (pendingEmail != null && !pendingEmail.isBlank() && settings.newemail != settings.email) {
                                    val pendingText = "\u041e\u0436\u0438\u0434\u0430\u0435\u0442 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u044f: " +
                                        settings.newemail
                                    val bodySmall = composer.consume(typographyLocal).bodySmall
                                    TextComposables.text(
                                        pendingText, null, composer.consume(colorSchemeLocal).primary, 0L, 0L, null, 0L, 0,
                                        false, 0, 0, bodySmall, composer, 0, 0, 65530
                                    )
                                }
                                composer.endReplaceGroup()
                                val newEmailValue = newEmail.value
                                composer.startReplaceGroup(-1451123957)
                                val newEmailChanged = composer.changedInstance(viewModel)
                                var onNewEmail = composer.rememberedValue()
                                if (newEmailChanged || onNewEmail === empty) {
                                    onNewEmail = PrivacyFieldSetter(viewModel, 7)
                                    composer.updateRememberedValue(onNewEmail)
                                }
                                val onNewEmailChange = onNewEmail as (String) -> Unit
                                composer.endReplaceGroup()
                                // The new-email field uses the setter with selector 7. It passes
                                // null where the password fields pass a visual transformation, so
                                // its text is not masked.
                                FormFields.textField(
                                    newEmailValue, onNewEmailChange, null, "\u041d\u043e\u0432\u044b\u0439 email", null,
                                    false, false, true, 0, null, null, null, null, null, composer, 12585984, 0, 16244
                                )
                                val isChangingEmail = viewModel.emailSaving.value
                                // The change-email action needs only a non-blank new email. Its
                                // busy state comes from emailSaving, and it calls the StateAction
                                // with selector 4.
                                val canChangeEmail = !newEmail.value.isBlank()
                                composer.startReplaceGroup(-1451111506)
                                val changeEmailChanged = composer.changedInstance(viewModel)
                                var onChangeEmail = composer.rememberedValue()
                                if (changeEmailChanged || onChangeEmail === empty) {
                                    onChangeEmail = StateAction(viewModel, 4)
                                    composer.updateRememberedValue(onChangeEmail)
                                }
                                val onChangeEmailAction = onChangeEmail as () -> Unit
                                composer.endReplaceGroup()
                                CommonComposables.actionButton(
                                    6, 16, onChangeEmailAction, null,
                                    "\u0421\u043c\u0435\u043d\u0438\u0442\u044c email", composer, canChangeEmail,
                                    isChangingEmail
                                )
                                composer.startReplaceGroup(-1451108352)
                                // The deletion header, the explanatory text and the button appear
                                // only when canDelete is non-zero.
                                if (settings.canDelete != 0) {
                                    CommonComposables.sectionHeader(
                                        "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435", null, null, composer, 6, 6
                                    )
                                    val bodySmall = composer.consume(typographyLocal).bodySmall
                                    TextComposables.text(
                                        "\u0410\u043a\u043a\u0430\u0443\u043d\u0442 \u0431\u0443\u0434\u0435\u0442 \u0434\u0435\u0430\u043a\u0442\u0438\u0432\u0438\u0440\u043e\u0432\u0430\u043d (soft-delete).",
                                        null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, 0L, null, 0L, 0,
                                        false, 0, 0, bodySmall, composer, 6, 0, 65530
                                    )
                                    composer.startReplaceGroup(-1451094379)
                                    val deleteChanged = composer.changedInstance(viewModel)
                                    var onDelete = composer.rememberedValue()
                                    if (deleteChanged || onDelete === empty) {
                                        onDelete = StateAction(viewModel, 5)
                                        composer.updateRememberedValue(onDelete)
                                    }
                                    val onDeleteAction = onDelete as () -> Unit
                                    composer.endReplaceGroup()
                                    // The delete button calls the StateAction with selector 5 and
                                    // receives !isPrivacySaving(). Its content comes from the
                                    // shared ComposableSingletonsA.deleteAccountButton lambda.
                                    ButtonComposables.button(
                                        onDeleteAction, null, !viewModel.isPrivacySaving(), null, null, null,
                                        ComposableSingletonsA.deleteAccountButton, composer, 805306368, 506
                                    )
                                }
                                composer.endReplaceGroup()
                                // This closes the column node opened by startReusableNode. It must
                                // come after every child and before the group that wraps the form
                                // ends.
                                composer.endNode()
                            }
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    TextComposables.text(
                        (captured as State<List<*>>).value.size.toString(), null, 0L, 0L, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // captured is cast straight to String, so a null or any other type throws
                    // here.
                    TextComposables.text(captured as String, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((flags and 17) == 16 && composer.skipping).not()) {
                    // This branch handles every kind outside 0 to 12. A 16dp remote image is shown
                    // only when the row item's imageUrl is non-null, and nothing is drawn
                    // otherwise.
                    val imageUrl = (captured as ListRowItem).imageUrl
                    if (imageUrl != null) {
                        RemoteImage.show(imageUrl, null, Modifier.size(16.dp), null, composer, 432, 4088)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
