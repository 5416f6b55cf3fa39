/*
 * Collects composable screens and small platform helpers. The composable methods start a restart
 * group under a constant key and build per-parameter changed bits. They skip their body when
 * nothing changed and the composer is skipping, otherwise emit content. Then they end the group
 * and register something that runs them again on recomposition. Their state lives in remembered
 * composer slots, created once when the slot holds Markers.empty. OutlinedTextField and
 * PasswordScreen also pass a coroutine scope into the content they build. The logging and
 * edge-effect helpers branch on the Android SDK level.
 */
package app.ui.animation
import ui.*
import focus.*
import runtime.*
import text.*
import images.*
import saveable.*
import edges.*
import material.*
import nodes.*
import pager.*
import ranges.*
import lambdas.*
import drawing.*
import layout.*
import lists.*
import android.support.v4.media.session.*
import androidx.compose.ui.focus.*
import androidx.compose.ui.draw.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import dialogs.*
import screens.*

import accounts.PasswordRestart
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.EdgeEffect
import composables.DialogContent
import composables.SuggestionsContent
import composables.ValueSync
import dialogs.DialogOptions
import edges.LegacyEdges
import edges.ModernEdges
import focus.FocusHandle
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.ColumnPolicies
import layout.ScopeFactory
import layout.Spacers
import material.Surfaces
import material.TextFieldColors
import material.TextFields
import material.TextStyles
import material.TextStylesLocal
import models.DataSource
import nodes.NodeSetters
import pager.InitialPagerState
import pager.PagerDefaults
import pager.PagerState
import passwords.PasswordContent
import ranges.TextRanges
import runtime.ComposeRuntime
import runtime.Composer
import runtime.Marker
import runtime.Markers
import runtime.MutableValue
import runtime.ScopeHolder
import saveable.Saveables
import screens.FieldDefaults
import screens.ScreenScaffold
import text.FieldValue
import text.GroupHelpers
import textfields.LabelText
import app.complaint.MentionQueryCollector
import app.complaint.MentionSpan
import com.brirevo.app.data.api.UserCardDto
import kotlinx.coroutines.Job
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

object UiHelpers {

    /**
     * Emits a Spacer whose modifier a_2.a builds from modifier and content. The body is skipped
     * only when neither parameter reports a change and the composer is skipping.
     */
    fun drawContent(modifier: Modifier, content: Function1<Any?, Any?>, composer: Composer, changedFlags: Int) {
        composer.startRestartGroup(-932836462)
        if (((((if (composer.changed(modifier)) 4 else 2) or changedFlags or (if (composer.changedInstance(content)) 32 else 16)) and 0x13) == 18) && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Spacers.spacer(androidx.compose.ui.draw.a_2.a(modifier, content), composer)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Lets the runtime rerun this call alone, with bit 0 set on the flags, as the other
            // restart lambdas in this object do.
            scope.block = { c: Composer, _: Int -> drawContent(modifier, content, c, androidx.compose.runtime.updateChangedFlags(changedFlags or 1)) }
        }
    }

    /**
     * Shows list as a paged dialog that starts at page. An empty list emits nothing. The restart
     * group is closed and a restart block registered before returning, because the page clamping
     * below needs at least one item.
     */
    fun ListPopup(list: List<*>, page: Int, onDismiss: () -> Any?, composer: Composer, changedFlags: Int) {
        composer.startRestartGroup(-1466177901)
        if (((((if (composer.changedInstance(list)) 4 else 2) or changedFlags or (if (composer.changedInt(page)) 32 else 16)) and 0x93) == 146) && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (list.isEmpty()) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = { c: Composer, _: Int -> ListPopup(list, page, onDismiss, c, androidx.compose.runtime.updateChangedFlags(changedFlags or 1)) }
                    return
                }
                return
            }
            // coerceIn would throw on the range 0..-1, which is why the empty check comes first.
            // Example: page 7 with three items starts at 2, and page -1 starts at 0.
            val initialPage = page.coerceIn(0, list.lastIndex)
            composer.startReplaceGroup(-1317065219)
            val listChanged = composer.changedInstance(list)
            var pageCount = composer.rememberedValue()
            val empty = Markers.empty
            // The page count lambda is rebuilt whenever a different list instance arrives, so it
            // reports the current list's size, not the size of the list captured first.
            if (listChanged || pageCount === empty) {
                pageCount = { list.size }
                composer.updateRememberedValue(pageCount)
            }
            val pageCountProvider = pageCount as () -> Any?
            composer.end(false)
            val spacing = PagerDefaults.pageSpacing
            // rememberSaveable(DefaultPagerState.Saver) { the factory } with the page count reassigned on
            // every pass, so restored state still counts pages from the current list: the public
            // rememberPagerState does exactly this.
            val pagerState = app.ui3.runComposable(composer, 0) { androidx.compose.foundation.pager.rememberPagerState(initialPage, 0f, pageCountProvider as () -> Int) }
            // onDismiss serves as the dialog's dismiss callback and is also given to
            // DialogContent, together with the list and the pager state.
            android.support.v4.media.session.b_2.b(
                onDismiss as () -> Unit,
                DialogOptions(false),
                ComposableBlocks.block(1824969948, DialogContent(onDismiss, list, pagerState, 4), composer),
                composer,
                438
            )
        }
        // Reached after a skip or after the non-empty path.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { c: Composer, _: Int -> ListPopup(list, page, onDismiss, c, androidx.compose.runtime.updateChangedFlags(changedFlags or 1)) }
        }
    }

    /**
     * Outlined text field with mention suggestions. defaultFlags marks parameters left at default:
     * 0x10 label, 0x20 placeholder, 0x80 maxLines, 0x100 focusRequester and 0x200 colors. These
     * resolve to null, null, Int.MAX_VALUE, null and FieldDefaults.colors. The field edits its own
     * remembered FieldValue, and the external value is copied in by a launched effect. Edits go
     * through MentionQueryCollector, which holds onValueChange and the suggestion, selection, job
     * and message states.
     */
    fun OutlinedTextField(
        dataSource: DataSource?,
        value: String,
        onValueChange: Function1<Any?, Any?>,
        modifier: Modifier,
        label: String?,
        placeholder: String?,
        minLines: Int,
        maxLines: Int,
        focusRequester: FocusHandle?,
        colors: TextFieldColors?,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        val policy = Marker.structural
        var maxLinesValue = maxLines
        composer.startRestartGroup(1197543691)
        // Each parameter has its own bit slot in dirty, and the higher of its two values means
        // changed. For modifier, label and maxLines the composer is asked only when changedFlags
        // leaves that slot empty.
        var dirty = (if (composer.changedInstance(dataSource)) 4 else 2) or changedFlags or
                (if (composer.changed(value)) 32 else 16) or
                (if (composer.changedInstance(onValueChange)) 256 else 128)
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        val labelDefault = defaultFlags and 0x10
        var labelText: String? = label
        if (labelDefault != 0) {
            // A defaulted label fills its whole slot instead of being compared.
            dirty = dirty or 0x6000
        } else if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(label)) 16384 else 8192)
        }
        val placeholderDefault = defaultFlags and 0x20
        var placeholderText: String? = placeholder
        if (placeholderDefault != 0) {
            dirty = dirty or 0x30000
        } else {
            dirty = dirty or (if (composer.changed(placeholder)) 131072 else 65536)
        }
        val maxLinesDefault = defaultFlags and 0x80
        if (maxLinesDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInt(maxLinesValue)) 8388608 else 4194304)
        }
        val focusDefault = defaultFlags and 0x100
        var flags = (if (focusDefault != 0) dirty or 0x6000000 else dirty or (if (composer.changed(focusRequester)) 67108864 else 33554432)) or
                (if ((defaultFlags and 0x200) == 0 && composer.changed(colors)) 536870912 else 268435456)
        val focus: FocusHandle?
        val fieldColors: TextFieldColors?
        if ((flags and 0x12492493) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            focus = focusRequester
            fieldColors = colors
        } else {
            composer.startDefaults()
            // When bit 0 is set in changedFlags and defaults are still valid, the passed values
            // are kept and no defaults are recomputed.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaultFlags and 0x200) != 0) {
                    // Clears bits 28 to 30, the colors slot, which holds 268435456 or 536870912 as
                    // set above.
                    flags = flags and 0x8fffffff.toInt()
                }
                focus = focusRequester
                fieldColors = colors
            } else {
                if (labelDefault != 0) {
                    labelText = null
                }
                if (placeholderDefault != 0) {
                    placeholderText = null
                }
                if (maxLinesDefault != 0) {
                    // A defaulted maxLines means no line limit.
                    maxLinesValue = Int.MAX_VALUE
                }
                focus = if (focusDefault != 0) null else focusRequester
                if ((defaultFlags and 0x200) != 0) {
                    fieldColors = FieldDefaults.colors(composer)
                    flags = flags and 0x8fffffff.toInt()
                } else {
                    fieldColors = colors
                }
            }
            composer.endDefaults()
            composer.startReplaceGroup(-1700678046)
            var fieldValue = composer.rememberedValue()
            val empty = Markers.empty
            // Built once from the first value, with the cursor collapsed at its end: "abc" gives
            // the range 3..3. Later changes to value reach the field only through the ValueSync
            // effect below.
            if (fieldValue === empty) {
                val length = value.length
                fieldValue = ComposeRuntime.mutableStateOf(FieldValue(4, value, TextRanges.range(length, length)), policy)
                composer.updateRememberedValue(fieldValue)
            }
            val fieldState = fieldValue as MutableValue
            var suggestions = GroupHelpers.endGroupAndRemember(composer, false, -1700673933)
            if (suggestions === empty) {
                // Suggestions start empty and selected starts null. The suggestion surface below
                // needs both to be filled.
                suggestions = ComposeRuntime.mutableStateOf(emptyList<Any?>(), policy)
                composer.updateRememberedValue(suggestions)
            }
            val suggestionsState = suggestions as MutableValue
            var selected = GroupHelpers.endGroupAndRemember(composer, false, -1700671449)
            if (selected === empty) {
                selected = ComposeRuntime.mutableStateOf(null, policy)
                composer.updateRememberedValue(selected)
            }
            val selectedState = selected as MutableValue
            composer.end(false)
            val scopeValue = composer.rememberedValue()
            // The composer's coroutine scope is handed to MentionQueryCollector. A different scope
            // instance makes the remembered handler be rebuilt.
            val scope = ((if (scopeValue === empty) ScopeFactory.create(ComposeRuntime.coroutineContext(composer), composer) else scopeValue) as ScopeHolder).scope
            composer.startReplaceGroup(-1700667937)
            var job = composer.rememberedValue()
            if (job === empty) {
                // job and message start null, and both are handed to MentionQueryCollector.
                job = ComposeRuntime.mutableStateOf(null, policy)
                composer.updateRememberedValue(job)
            }
            val jobState = job as MutableValue
            var message = GroupHelpers.endGroupAndRemember(composer, false, -1700665875)
            if (message === empty) {
                message = ComposeRuntime.mutableStateOf(null, policy)
                composer.updateRememberedValue(message)
            }
            val messageState = message as MutableValue
            composer.end(false)
            composer.startReplaceGroup(-1700663202)
            // 32 is the bit set above when composer.changed(value) was true. A new ValueSync is
            // built only for a changed value or an empty slot.
            val valueChanged = (flags and 0x70) == 32
            var syncEffect = composer.rememberedValue()
            if (valueChanged || syncEffect === empty) {
                syncEffect = ValueSync(value, fieldState, null, 21)
                composer.updateRememberedValue(syncEffect)
            }
            val syncBlock = syncEffect as Function2<Any?, Any?, Any?>
            composer.end(false)
            // Keyed on value, so the sync runs again each time the caller passes a different
            // string.
            ComposeRuntime.launchedEffect(syncBlock, value, composer)
            // Column node holding the text field and its suggestion list
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.defaultVertical, Alignments.defaultHorizontal, composer, 0)
            val keyHash = composer.keyHash
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            // The column node is created on first composition and reused afterwards. The key hash
            // is written only when inserting or when the stored hash differs.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(NodeSetters.setPolicy, columnPolicy, composer)
            ComposeRuntime.setNodeValue(NodeSetters.setLocals, locals, composer)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composer)
            val currentValue = fieldState.getValue() as FieldValue
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            // The focus modifier is added only when a focusRequester is present.
            val fieldModifier = fillWidth.then(if (focus != null) androidx.compose.ui.focus.a_2.a(focus) else EmptyModifier.instance)
            composer.startReplaceGroup(-1207649800)
            val labelBlock: ComposableBlock?
            if (labelText == null) {
                labelBlock = null
            } else {
                labelBlock = ComposableBlocks.block(1359271832, LabelText(labelText, 3), composer)
            }
            composer.end(false)
            composer.startReplaceGroup(-1207646408)
            val placeholderBlock = if (placeholderText == null) null else ComposableBlocks.block(1606067992, LabelText(placeholderText, 4), composer)
            composer.end(false)
            val textStyle = (app.ui3.runComposable(composer, 0) { TextStylesLocal.current.current } as TextStyles).primaryStyle
            composer.startReplaceGroup(-1207661162)
            // 256 is the changed bit set for onValueChange above. The handler is rebuilt when that
            // bit is set, when the scope or dataSource instance changes, or when the slot is
            // empty.
            val handlerChanged = ((flags and 0x380) == 256) or composer.changedInstance(scope) or composer.changedInstance(dataSource)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === empty) {
                handler = MentionQueryCollector(onValueChange as (String) -> Unit, fieldState as MutableState<FieldValue>, scope, selectedState as MutableState<MentionSpan?>, suggestionsState as MutableState<List<UserCardDto>>, jobState as MutableState<Job?>, messageState as MutableState<Boolean>, dataSource)
                composer.updateRememberedValue(handler)
            }
            val onChange = handler as Function1<Any?, Any?>
            composer.end(false)
            TextFields.outlinedTextField(
                currentValue, onChange, fieldModifier, false, null, labelBlock, placeholderBlock, null, null, null,
                maxLinesValue, minLines, textStyle, fieldColors, composer, 0,
                flags shl 3 and 0xe000000 or 0x30000000, flags shr 21 and 0x380
            )
            composer.startReplaceGroup(-1207637179)
            // The surface shows only while suggestions are non-empty and a mention span is
            // selected. Clearing either one hides it.
            if (!(suggestionsState.getValue() as List<*>).isEmpty() && (selectedState.getValue() as MentionSpan?) != null) {
                val listModifier = androidx.compose.foundation.layout.c_2.g(fillWidth, 0.0f, 180f, 1)
                val content = ComposableBlocks.block(1145396663, SuggestionsContent(suggestionsState, onValueChange, selectedState, fieldState, 1), composer)
                val elevation = 2f
                // The same value of 2 is passed for both elevation arguments.
                Surfaces.surface(listModifier, null, 0L, 0L, elevation, elevation, content, composer, 12804102, 78)
            }
            composer.end(false)
            // end(true) closes the column node opened by startReusableNode.
            composer.end(true)
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // Passes back the resolved label, placeholder, maxLines, focus and colors, together
            // with the original defaultFlags.
            restartScope.block = { c: Composer, _: Int -> OutlinedTextField(
                dataSource, value, onValueChange, modifier, labelText, placeholderText,
                minLines, maxLinesValue, focus, fieldColors, c, androidx.compose.runtime.updateChangedFlags(changedFlags or 1), defaultFlags
            ) }
        }
    }

    /**
     * Screen for setting a new password for accountName. Four remembered states are created once:
     * password and repeat as empty strings, busy as false and message as null. They go, together
     * with the coroutine scope, into PasswordContent, which the scaffold shows under a fixed title
     * and an account subtitle.
     */
    fun PasswordScreen(
        dataSource: DataSource?,
        accountName: String,
        accountKey: String?,
        onDone: () -> Any?,
        onBack: () -> Any?,
        composer: Composer,
        changedFlags: Int
    ) {
        val policy = Marker.structural
        composer.startRestartGroup(243717204)
        val dirty = changedFlags or
                (if (composer.changed(dataSource)) 4 else 2) or
                (if (composer.changed(accountName)) 32 else 16) or
                (if (composer.changed(accountKey)) 256 else 128) or
                (if (composer.changedInstance(onDone)) 2048 else 1024) or
                (if (composer.changedInstance(onBack)) 16384 else 8192)

        // Skips only when none of the five parameters reports a change and the composer allows
        // skipping.
        if (((dirty and 0x2493) == 9362) && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1911589571)
            var password = composer.rememberedValue()
            val empty = Markers.empty
            if (password === empty) {
                password = ComposeRuntime.mutableStateOf("", policy)
                composer.updateRememberedValue(password)
            }
            val passwordState = password as androidx.compose.runtime.MutableState<String>
            var repeat = GroupHelpers.endGroupAndRemember(composer, false, -1911587875)
            if (repeat === empty) {
                repeat = ComposeRuntime.mutableStateOf("", policy)
                composer.updateRememberedValue(repeat)
            }
            val repeatState = repeat as androidx.compose.runtime.MutableState<String>
            var busy = GroupHelpers.endGroupAndRemember(composer, false, -1911586240)
            if (busy === empty) {
                busy = ComposeRuntime.mutableStateOf(false, policy)
                composer.updateRememberedValue(busy)
            }
            val busyState = busy as androidx.compose.runtime.MutableState<Boolean>
            var message = GroupHelpers.endGroupAndRemember(composer, false, -1911584568)
            if (message === empty) {
                message = ComposeRuntime.mutableStateOf(null, policy)
                composer.updateRememberedValue(message)
            }
            val messageState = message as androidx.compose.runtime.MutableState<String?>
            composer.end(false)
            val scopeValue = composer.rememberedValue()
            val scope = ((if (scopeValue === empty) ScopeFactory.create(ComposeRuntime.coroutineContext(composer), composer) else scopeValue) as ScopeHolder).scope
            ScreenScaffold.screen(
                "Новый пароль",
                onBack,
                "Аккаунт: " + accountName,
                ComposableBlocks.block(
                    272072694,
                    PasswordContent(onDone, accountName, accountKey, dataSource, scope, passwordState, repeatState, messageState, busyState),
                    composer
                ),
                composer,
                dirty shr 9 and 0x70 or 0xc06,
                0
            )
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart is a PasswordRestart object that holds the same arguments, not a lambda.
            restartScope.block = PasswordRestart(dataSource, accountName, accountKey, onDone, onBack, changedFlags, 1)
        }
    }

    // FontFamilyResolverImpl(AndroidFontLoader, AndroidFontResolveInterceptor) is what the public factory builds.
    fun createLoader(context: Context): androidx.compose.ui.text.font.FontFamily.Resolver =
        androidx.compose.ui.text.font.createFontFamilyResolver(context)

    /**
     * Formats and logs only when the derived tag is loggable at level 3, Log.DEBUG, so
     * String.format is not run otherwise.
     */
    fun logDebug(name: String, format: String, argument: Any?) {
        val tag = this.buildLogTag(name)
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, argument))
        }
    }

    /**
     * Level 6 is Log.ERROR, and exception may be null.
     */
    fun logError(name: String, message: String, exception: Exception?) {
        val tag = this.buildLogTag(name)
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, exception)
        }
    }

    /**
     * Below API 31 the distance is always 0.
     */
    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) ModernEdges.distance(edgeEffect) else 0f
    }

    /**
     * Prefixes the name with TRuntime. and, below API 26, cuts the tag to 23 characters, the limit
     * Log.isLoggable enforces on those versions. Example: AnimationController gives a 28-character
     * tag, which is cut to TRuntime.AnimationContr.
     */
    fun buildLogTag(name: String): String {
        val tag = "TRuntime.".plus(name)
        return if (Build.VERSION.SDK_INT < 26 && tag.length > 23) {
            tag.substring(0, 23)
        } else {
            tag
        }
    }

    /**
     * From API 31 the result of ModernEdges.pullDistance is returned. Below that the effect is
     * pulled through LegacyEdges and deltaDistance is returned unchanged, as if fully consumed.
     */
    fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return ModernEdges.pullDistance(edgeEffect, deltaDistance, displacement)
        }
        LegacyEdges.pull(edgeEffect, deltaDistance, displacement)
        return deltaDistance
    }
}
