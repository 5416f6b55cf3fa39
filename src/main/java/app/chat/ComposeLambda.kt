/*
 * Holds five composable bodies behind one two-argument function value. invoke takes a Composer and
 * change flags, and kind picks the body, with captured and other cast to whatever that body needs.
 * The bodies are a pick-users button, a thumbnail or avatar, the themed root screen with a result
 * launcher, a spaced row of text plus trailing content, and a liked user's avatar. Every body
 * first lets the composer skip when the flags allow it. Otherwise it emits its UI and remembers
 * callbacks across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.chat
import ui.*
import node.*
import draw.*
import runtime.*
import shape.*
import text.*
import images.*
import app.ui.*
import lambda.*
import material.*
import scale.*
import layout.*
import results.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import contracts.*

import app.gift.ShopActionDispatcher as ViewModelAction
import app.ui3.CommonHelpers as Avatars
import app.ui.screens.ActionCallbacks as AppCallback
import com.brirevo.app.BeonApp
import com.brirevo.app.MainActivity
import com.brirevo.app.data.api.LikeUserDto
import contacts.Contact
import app.chat.CreateChatButtonLabel as ViewModelContent
import contracts.ActivityContract
import draw.ClipModifiers
import images.AsyncImages
import lambda.ComposableLambdas
import layout.Arrangements
import layout.RowPolicies
import main.MainScreenContent
import material.Buttons
import material.Texts
import material.Typography
import material.TypographyLocals
import node.NodeOps
import app.data.repo.NotifyUi
import app.prefs.ThemeSettings as PreferencesState
import results.ResultLaunchers
import runtime.ComposeUtils
import runtime.Composer
import runtime.Composers
import scale.ContentScales
import shape.Shapes
import app.theme.Dimens
import app.theme.ThemeMode
import theme.Themes
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion

/** Composable content lambdas; [kind] selects which one runs. */
class ComposeLambda(
    val captured: Any?,
    val kind: Int,
    val other: Any?

) : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 to 3 have their own branch. Any other kind runs the liked-user avatar body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            val onPick = other as Function1<Any?, Any?>
            val vm = captured as ChatUserListViewModel
            // The low two flag bits equal to 2 mean no argument changed. Only then, and only if
            // the composer allows it, is the whole group skipped.
            if ((flags and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(489290785)
                // The remembered click handler is rebuilt only when the view model instance or
                // onPick changes, or when nothing is remembered yet (the empty sentinel).
                // Otherwise the same object is reused, so the button gets a stable callback.
                val changed = composer.changedInstance(vm) or composer.changed(onPick)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composers.empty) {
                    onClick = ViewModelAction(vm, 8, onPick)
                    composer.updateRememberedValue(onClick)
                }
                composer.endGroup(false)
                val picked = vm.getUserIds().size
                val loading = vm.loading.value as Boolean
                // The button is enabled only when at least two ids are picked and no load is
                // running. One picked id, or two while loading, leaves it disabled.
                Buttons.button(
                    onClick as Function0<Any?>,
                    null,
                    picked >= 2 && !loading,
                    null,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(1860745665,
ViewModelContent(vm, 5),
composer),
composer,
805306368,
506)
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            if ((flags and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val text = captured as String?
                if (text != null && !text.isBlank()) {
                    // Each branch has its own replace group. When the string switches between
                    // blank and non-blank, the slots are replaced rather than reusing the other
                    // branch's state.
                    composer.startReplaceGroup(-597551869)
                    AsyncImages.asyncImage(text,
null,
ClipModifiers.clip(androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, Dimens.imageSize), Shapes.rounded),
ContentScales.crop,
composer,
1572912,
4024)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-597057636)
                    // Null, empty or whitespace-only text falls back to an avatar built from the
                    // NotifyUi name.
                    Avatars.avatar(null, (other as NotifyUi).name, 0.0f, null, composer, 6, 12)
                    composer.endGroup(false)
                }
            }
            Unit
        }
        2 -> {
            val activity = other as MainActivity
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            val app = captured as BeonApp
            if ((flags and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Theme mode is read as collected state, so a preference change recomposes this
                // body and re-themes the content.
                val themeState = ComposeUtils.collectAsState(
                    (app.preferences().state.value as PreferencesState).themeMode, composer)
                val uiState = activity.uiState
                val uiVersion = activity.uiVersion
                val contract = ActivityContract(3)
                composer.startReplaceGroup(-1903477043)
                val appChanged = composer.changedInstance(app)
                var onResult = composer.rememberedValue()
                // The result callback depends only on the app instance. It is kept stable so
                // rememberLauncher does not receive a new callback on each recomposition.
                if (appChanged || onResult === Composers.empty) {
                    onResult = AppCallback(app, 16)
                    composer.updateRememberedValue(onResult)
                }
                composer.endGroup(false)
                val launcher = ResultLaunchers.rememberLauncher(contract, onResult as Function1<Any?, Any?>, composer)
                // MainScreenContent receives the activity, app, launcher, UI state and version,
                // and renders inside the app theme for the current mode.
                Themes.appTheme(themeState.value as ThemeMode,
ComposableLambdas.rememberLambda(-1485083845, MainScreenContent(activity, app, launcher, uiVersion, uiState), composer),
composer,
48)
            }
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            if ((flags and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Children are spaced by Dimens.spacing and centred vertically through the measure
                // policy built next.
                val arrangement = Arrangements.spacedBy(Dimens.spacing)
                val txtLike = captured as String?
                val trailing = other as Function2<Any?, Any?, Any?>?
                val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.centerVertically, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val modifier = ComposedModifiers.materialize(ModifierCompanion.INSTANCE, composer)
                val factory = NodeOps.factory
                // The order of node steps matters: startNode, then create when inserting or reuse
                // otherwise, then the property updates, then the children. The final
                // endGroup(true) closes the node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.updateNode(NodeOps.setMeasurePolicy, measurePolicy, composer)
                ComposeUtils.updateNode(NodeOps.setLocals, locals, composer)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered one, so unchanged recompositions skip the write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.updateNode(NodeOps.setModifier, modifier, composer)
                composer.startReplaceGroup(1633327735)
                // Text appears only when it is non-null and not blank, styled with the body style
                // of the current typography.
                if (txtLike != null && !txtLike.isBlank()) {
                    Texts.text(txtLike, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.localTypography) as Typography).bodyStyle,
                        composer, 0, 0, 65534)
                }
                composer.endGroup(false)
                composer.startReplaceGroup(1633332357)
                // Trailing content is optional. It is invoked with flags 0, so it gets no skip
                // hint.
                if (trailing != null) {
                    trailing.invoke(composer, 0)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            Unit
        }
        else -> {
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            val dto = captured as LikeUserDto
            if ((flags and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val photo = dto.photo
                val alias = (other as Contact).alias
                // The name prefers the contact alias. A blank alias, for example "", shows
                // dto.username instead.
                Avatars.avatar(photo, if (alias.isBlank()) dto.username else alias, 0.0f, null, composer, 0, 12)
            }
            Unit
        }
    }
}
