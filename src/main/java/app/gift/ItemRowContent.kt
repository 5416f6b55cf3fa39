/*
 * Builds the body of one lazy list or grid item, chosen by kind: a gift grid cell, a user row with
 * a checkbox, or a message search row. Each branch receives the scope, the item index, the
 * composer and the changed flags, and reads items[index] with the cast its kind expects. It uses
 * state as the GiftShopViewModel, the user-select view model or an open callback. Click handlers
 * are ClickAction instances stored through the composer and rebuilt only when their inputs change.
 * ScreenLambda creates kind 0 for the gift grid.
 */
package app.gift
import i1.*
import w0.*
import e1.*
import v.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*
import h0.*
import p1.*
import b0.*
import c0.*

import androidx.compose.foundation.layout.LayoutWeightElement
import com.brirevo.app.data.api.GiftItemDto
import com.brirevo.app.data.api.ImSearchItemDto
import com.brirevo.app.data.api.UserCardDto
import app.chat.ChatUserListViewModel as UserSelectViewModel
import app.group.ui.UserToggleLambda
import kotlin.jvm.internal.Lambda
import app.theme.Dimens
import app.ui3.UserAvatar
import app.deeplink.createSizedStyle

/** Lazy list/grid item bodies merged into one class; [kind] selects which one runs. */
class ItemRowContent(
    @JvmField val items: List<*>,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * indexArg selects the element of items; an index outside the list throws at items[index].
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        // empty is the value each branch compares composer.K() against. A match, like a changed
        // input, makes the branch build and store a new handler.
        val empty = w0.l_2.a
        val items = this.items
        val state = this.state
        when (kind) {
            0 -> {
                // Gift grid cell
                val scope = scopeArg as c0.l_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                val viewModel = state as GiftShopViewModel
                val dirty: Int
                // When bits 1 and 2 of changed are clear, the scope check is folded in. In this
                // kind that adds 2 when composer.f(scope) is true and 4 when it is false.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                // When bits 0x30 of changed are clear, the index check adds 32 if
                // composer.d(index) is true and 16 otherwise. The body is skipped only when the
                // result masked with 0x93 equals 146 and composer.B() is true. For example,
                // changed = 0 with f true gives 4, d false gives 20, and 20 and 0x93 is 16, so the
                // body runs.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val gift = items[index] as GiftItemDto
                    composer.U(-796242818)
                    val current = viewModel.selectedGift.value as GiftItemDto?
                    val selected: Boolean
                    // Selection compares ids, not objects, so a different GiftItemDto with an
                    // equal id still counts as selected. A null selectedGift leaves every cell
                    // unselected.
                    if (current != null && current.id == gift.id) {
                        selected = true
                    } else {
                        selected = false
                    }
                    composer.U(1359789806)
                    // Both checks always run, because or does not short-circuit. The handler is
                    // rebuilt when either check is true or the slot holds empty; otherwise the
                    // stored ClickAction of kind 0 is reused.
                    val invalid = composer.h(viewModel) or composer.f(gift)
                    var remembered = composer.K()
                    if (invalid || remembered == empty) {
                        remembered = ClickAction(viewModel, 0, gift)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.p(false)
                    val shape = h0.e_2.a(Dimens.cardRadius)
                    val colorsLocal = s0.n0.a
                    val container = (composer.k(colorsLocal) as s0.l0_2).n
                    val border: v.m_2
                    // A selected cell gets a border of width 2f in color a. Any other cell gets a
                    // border of width 1f in color A passed through p1.v_2.b with 0.4f.
                    if (selected) {
                        composer.U(-795942522)
                        border = createSizedStyle(2f, (composer.k(colorsLocal) as s0.l0_2).a)
                        composer.p(false)
                    } else {
                        composer.U(-795804045)
                        border = createSizedStyle(1f, p1.v_2.b(0.4f, (composer.k(colorsLocal) as s0.l0_2).A))
                        composer.p(false)
                    }
                    // The cell body is GiftCellContent of kind 0 with the same selected flag, so
                    // both the border here and the cost color there follow the one comparison
                    // above.
                    s0.i5_2.b(
                        onClick, null, false, shape, container, 0L, 0.0f, 0.0f, border, null,
                        e1.f_2.b(-164950424, GiftCellContent(gift, selected), composer), composer, 0, 742
                    )
                    composer.p(false)
                }
                return unit
            }
            1 -> {
                // User row with avatar, names and a selection checkbox
                val scope = scopeArg as b0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                val viewModel = state as UserSelectViewModel
                val dirty: Int
                if ((changed and 6) == 0) {
                    // Unlike kind 0, this kind adds 4 when composer.f(scope) is true and 2
                    // otherwise. The index bits and the 146 test below work as in kind 0.
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val user = items[index] as UserCardDto
                    composer.U(1593894536)
                    // checked is read from selectedIds while this row is composed, so the checkbox
                    // reflects the set as it was at that moment.
                    val checked = viewModel.selectedIds.value.contains(user.userId)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    composer.U(-1749694174)
                    val invalid = composer.h(viewModel) or composer.f(user)
                    var remembered = composer.K()
                    if (invalid || remembered == empty) {
                        // This handler is ClickAction kind 4, which adds or removes user.userId in
                        // selectedIds. It is passed to a_2.f as part of the row modifier below.
                        remembered = ClickAction(viewModel, 4, user)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.p(false)
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.f(fillWidth, false, null, onClick, 7), 0.0f, Dimens.cellPadding, 1
                    )
                    val vertical = i1.b_2.u
                    val arrangementStart = a0.j.a
                    val row = a0.x0_2.a(a0.j.g(Dimens.itemSpacing), vertical, composer, 48)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = i1.a_2.c(rowModifier, composer)
                    val factory = g2.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = g2.i_2.e
                    w0.d_2.W(setMeasurePolicy, row, composer)
                    val setLocals = g2.i_2.d
                    w0.d_2.W(setLocals, locals, composer)
                    val setHash = g2.i_2.f
                    if (composer.O || composer.K() != hash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(hash, composer, hash, setHash)
                    }
                    val setModifier = g2.i_2.c
                    w0.d_2.W(setModifier, materialized, composer)
                    val photo = user.photo
                    val displayname = user.displayname
                    // The avatar falls back to username only when displayname is null, so it
                    // receives null if both are missing. The name text below instead falls back to
                    // an empty string.
                    UserAvatar.show(photo, displayname ?: user.username, 0.0f, null, composer, 0, 12)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The inner column gets a weight of 1.0f with fill set to true, so it takes
                    // the row width left over by the avatar and the checkbox.
                    val element = LayoutWeightElement(1.0f, true)
                    val column = a0.s_2.a(a0.j.c, i1.b_2.w, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = i1.a_2.c(element, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    w0.d_2.W(setMeasurePolicy, column, composer)
                    w0.d_2.W(setLocals, columnLocals, composer)
                    if (composer.O || composer.K() != columnHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(columnHash, composer, columnHash, setHash)
                    }
                    w0.d_2.W(setModifier, columnModifier, composer)
                    // name resolves to displayname, then username, then an empty string. For
                    // example, a null displayname with username set shows the username.
                    var name = user.displayname
                    if (name == null) {
                        name = user.username
                        if (name == null) {
                            name = ""
                        }
                    }
                    val typographyLocal = s0.v5_2.a
                    s0.p5_2.b(
                        name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typographyLocal) as s0.u5_2).i, composer, 0, 0, 65534
                    )
                    composer.U(187101292)
                    val username = user.username
                    // The second line, built from "@" and the username, is added only when
                    // username is non-null and not blank. A username made only of spaces therefore
                    // shows no second line.
                    if (username != null && !username.isBlank()) {
                        val handle = a0.v0_2.v("@", user.username)
                        val handleStyle = (composer.k(typographyLocal) as s0.u5_2).l
                        s0.p5_2.b(
                            handle, null, (composer.k(s0.n0.a) as s0.l0_2).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                            handleStyle, composer, 0, 0, 65530
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                    composer.U(-133492023)
                    val invalidToggle = composer.h(viewModel) or composer.f(user)
                    var rememberedToggle = composer.K()
                    if (invalidToggle || rememberedToggle == empty) {
                        // The checkbox has its own UserToggleLambda, built from the user and the
                        // selectedIds holder itself. It is rebuilt under the same conditions as
                        // the row handler.
                        rememberedToggle = UserToggleLambda(user, viewModel.selectedIds, 0)
                        composer.e0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as (Any?) -> Any?
                    composer.p(false)
                    // The checkbox gets checked and onToggle, so the row click and the checkbox
                    // reach selection through two different handlers.
                    s0.k0_2.a(checked, onToggle, null, false, null, composer, 0, 60)
                    composer.p(true)
                    composer.p(false)
                }
                return unit
            }
            else -> {
                // Message search result row
                val scope = scopeArg as b0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                // In this kind state is a two-argument callback, not a view model. ClickAction
                // kind 5 calls it with the item's convoId and pmId.
                val onOpen = state as (Any?, Any?) -> Any?
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val item = items[index] as ImSearchItemDto
                    composer.U(-425903590)
                    val body = item.body
                    // A null body is drawn as empty text that still carries onClick.
                    val text = body ?: ""
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    composer.U(-1537753580)
                    // Here the handler is rebuilt when composer.f reports either the callback or
                    // the item as changed, or when the slot holds empty.
                    val invalid = composer.f(onOpen) or composer.f(item)
                    var remembered = composer.K()
                    if (invalid || remembered == empty) {
                        remembered = ClickAction(onOpen, 5, item)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.p(false)
                    // The text itself carries the click modifier and Dimens.itemSpacing padding,
                    // so each search result is a single text element.
                    s0.p5_2.b(
                        text,
                        androidx.compose.foundation.layout.b_2.h(
                            androidx.compose.foundation.a_2.f(fillWidth, false, null, onClick, 7), Dimens.itemSpacing
                        ),
                        0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068
                    )
                    composer.p(false)
                }
                return unit
            }
        }
    }
}
