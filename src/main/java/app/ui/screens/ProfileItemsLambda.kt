/*
 * Renders one of several small UI fragments, chosen by kind, through the composer passed as p2,
 * with p3 carrying an integer of change flags; first and second hold the view model, item or
 * callback that each branch casts to its own types. Every branch begins with the same check: when
 * the flags and composer.B() allow it, it calls composer.O() and emits nothing else. Click
 * handlers follow one shared pattern: the value from composer.K() is kept unless the tracked
 * arguments report a change or it is the empty-slot marker, in which case a fresh lambda is built
 * and handed to composer.e0, so one handler object is reused across passes. p1 is never read, and
 * every path falls through to return Unit.
 */
package app.ui.screens
import t3.*
import app.ui.lambdas.*
import i1.*
import w0.*
import e1.*
import app.ui.*
import z7.*
import v2.*
import v.*
import g.*
import e2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*

import a0.x0_2
import app.gift.ClickAction as ClickActionLambda
import app.group.ui.ContentLambda2
import app.group.ui.GroupViewModel
import com.brirevo.app.R
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.GiftReceivedItemDto
import com.brirevo.app.data.api.GiftSentItemDto
import com.brirevo.app.data.api.ProfileDto
import com.brirevo.app.data.api.ProfileFieldCatDto
import com.brirevo.app.data.api.SubItemDto
import com.brirevo.app.data.api.UserCardDto
import app.comments2.ActionHandler
import app.comments2.SubscribeToggle
import app.comments2.CommentComposerViewModel
import app.profile.ProfileViewModel2 as ProfileViewModel
import app.profile.SubsViewModel
import app.settings.ComposableSingletonsB as BlockListSingletons
import app.settings.BlockListViewModel
import app.theme.Dimens
import s0.p5_2
import s0.r3_2
import s0.u5_2
import s0.v5_2
import app.ui3.ComposeComponents
import t3.b1_2
import w0.s0_2
import w0.w0_2
import app.complaint.ComplaintUtils
import app.complaint.LabelHolder as VisibilityOption
import app.ui.screens.ActionRunner as OptionSelectLambda
import z7.ImageComposables

/**
 * first and second are untyped, and each kind casts them differently, so a caller must pair kind
 * with matching objects or the casts throw ClassCastException; any kind outside 0 to 6 lands in
 * the complaint-options branch.
 */
class ProfileItemsLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // marker the composer returns for a slot that holds nothing yet
        val emptySlot = w0.l_2.a
        // Each branch repeats the p2 and p3 casts, so p3 must be a Number for every kind.
        when (kind) {
            // kind 0 draws the action buttons for a user card; first is a UserListViewModel and
            // second a UserCardDto.
            0 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                val item = second as UserCardDto
                val vm = first as UserListViewModel
                // nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else if (!vm.isLoading) {
                    val tab = vm.selectedTab.k()
                    // Tab 1 gets two buttons, onAccept and onReject, and tab 2 gets a single
                    // onCancel button.
                    if (tab != 1) {
                        if (tab != 2) {
                            // Any other tab, for example 0 or 3, opens a group and closes it at
                            // once with no content.
                            composer.U(-1013109905)
                            composer.p(false)
                        } else {
                            composer.U(-309787575)
                            composer.U(-309783507)
                            // Kotlin's Boolean or does not short-circuit, so both composer.h(vm)
                            // and composer.f(item) are always called, even when the first already
                            // returns true.
                            val changedArgs = composer.h(vm) or composer.f(item)
                            var action = composer.K()
                            if (changedArgs || action === emptySlot) {
                                // The last UserLoadAction argument tells the three buttons apart:
                                // 0 for onAccept, 1 for onReject and 2 for onCancel.
                                action = UserLoadAction(vm, item, 2)
                                composer.e0(action)
                            }
                            val onCancel = action as () -> Unit
                            composer.p(false)
                            // onCancel and onReject pass true as the fifth argument and share the
                            // trailing ints, while onAccept passes false with its own trailing
                            // ints.
                            ComposeComponents.ActionButton("Отменить", onCancel, false, false, true, false, false, null, composer, 1597446, 172)
                            composer.p(false)
                        }
                    } else {
                        composer.U(-1014306350)
                        composer.U(-309808787)
                        val changedArgs = composer.h(vm) or composer.f(item)
                        var action = composer.K()
                        if (changedArgs || action === emptySlot) {
                            action = UserLoadAction(vm, item, 0)
                            composer.e0(action)
                        }
                        val onAccept = action as () -> Unit
                        composer.p(false)
                        ComposeComponents.ActionButton("Принять", onAccept, false, false, false, false, false, null, composer, 1572870, 188)
                        composer.U(-309797907)
                        // The reject handler has its own slot, separate from the accept handler
                        // above, so each of the two lambdas is reused or rebuilt on its own.
                        val changedArgs1 = composer.h(vm) or composer.f(item)
                        var action1 = composer.K()
                        if (changedArgs1 || action1 === emptySlot) {
                            action1 = UserLoadAction(vm, item, 1)
                            composer.e0(action1)
                        }
                        val onReject = action1 as () -> Unit
                        composer.p(false)
                        ComposeComponents.ActionButton("Нет", onReject, false, false, true, false, false, null, composer, 1597446, 172)
                        composer.p(false)
                    }
                }
            }
            // kind 1 draws the create-topic button; first is the click callback and second a
            // GroupViewModel.
            1 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val click1 = first as () -> Unit
                    // The button is enabled only while isLoading.value is false; a null value
                    // would fail the cast to Boolean.
                    val enabled = !((second as GroupViewModel).isLoading.value as Boolean)
                    ComposeComponents.PrimaryButton(24582, 8, click1, androidx.compose.foundation.layout.c_2.a, "Создать тему", composer, enabled, false)
                }
            }
            // kind 2 draws a titled header from two strings, first as the title and second as the
            // subtitle.
            2 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    ComposeComponents.TitledHeader(first as String, second as String, null, null, composer, 0, 12)
                }
            }
            // kind 3 draws the gifts and about sections of a profile; first is a ProfileViewModel
            // and second the ProfileDto being shown.
            3 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                val horizontalAlignment = i1.b_2.x
                val verticalAlignment = i1.b_2.t
                // The view model lists are read before the skip check and are then cast to List
                // where they are used.
                val vm2 = first as ProfileViewModel
                val fieldCategories = vm2.fieldCategories
                val sent2 = vm2.sentGifts
                val received = vm2.receivedGifts
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    ComposeComponents.SectionHeader("Подарки", null, null, composer, 6, 6)
                    // An empty received list shows placeholder text in place of the gift row.
                    val receivedEmpty = (received as List<*>).isEmpty()
                    val modifier = i1.n_2.a
                    val crop = e2.i_2.b
                    if (receivedEmpty) {
                        composer.U(-1264711952)
                        val style = (composer.k(v5_2.a) as u5_2).k
                        p5_2.b("Пока нет подарков", null, (composer.k(s0.n0.a) as s0.l0_2).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 65530)
                        composer.p(false)
                    } else {
                        composer.U(-1264321786)
                        // The row modifier is the base modifier combined through b1_2.q with the
                        // result of b1_2.t(composer).
                        val rowModifier = b1_2.q(modifier, b1_2.t(composer))
                        // inlined scrollable row of received gifts
                        val rowPolicy = x0_2.a(a0.j.g(Dimens.itemSpacing), verticalAlignment, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = i1.a_2.c(rowModifier, composer)
                        val rowConstructor = g2.i_2.b
                        // The same node sequence repeats for every column below and for the
                        // sent-gifts row: l is called with the constructor only when composer.O is
                        // true, and h0 otherwise.
                        composer.Y()
                        if (composer.O) {
                            composer.l(rowConstructor)
                        } else {
                            composer.h0()
                        }
                        w0.d_2.W(g2.i_2.e, rowPolicy, composer)
                        w0.d_2.W(g2.i_2.d, rowLocals, composer)
                        val rowSetHash = g2.i_2.f
                        // The hash call runs only when composer.O is true or K() differs from
                        // rowHash, so an unchanged hash is not written a second time.
                        if (composer.O || composer.K() != rowHash) {
                            kotlin.reflect.jvm.internal.impl.types.a_2.u(rowHash, composer, rowHash, rowSetHash)
                        }
                        w0.d_2.W(g2.i_2.c, rowMaterialized, composer)
                        composer.U(-590299836)
                        // The list cast is unchecked, so a wrong element type only fails when dto
                        // is used inside the loop.
                        for (dto in received as List<GiftReceivedItemDto>) {
                            // inlined column for a single gift
                            val columnPolicy = a0.s_2.a(a0.j.c, horizontalAlignment, composer, 48)
                            val columnHash = composer.P
                            val columnLocals = composer.m()
                            val columnMaterialized = i1.a_2.c(modifier, composer)
                            val columnConstructor = g2.i_2.b
                            composer.Y()
                            if (composer.O) {
                                composer.l(columnConstructor)
                            } else {
                                composer.h0()
                            }
                            w0.d_2.W(g2.i_2.e, columnPolicy, composer)
                            w0.d_2.W(g2.i_2.d, columnLocals, composer)
                            val columnSetHash = g2.i_2.f
                            if (composer.O || composer.K() != columnHash) {
                                kotlin.reflect.jvm.internal.impl.types.a_2.u(columnHash, composer, columnHash, columnSetHash)
                            }
                            w0.d_2.W(g2.i_2.c, columnMaterialized, composer)
                            // thumbUrl falls back to imageUrl; with thumbUrl null and imageUrl
                            // set, imageUrl is loaded, and with both null, null is passed to
                            // NetworkImage.
                            val thumbUrl = dto.thumbUrl ?: dto.imageUrl
                            // A missing sender, or a sender without a name, gives the fallback
                            // label; the same value is worked out again for the caption below.
                            val name = dto.from?.name ?: "Подарок"
                            ImageComposables.NetworkImage(thumbUrl, name, androidx.compose.foundation.layout.c_2.k(modifier, Dimens.giftImageSize), crop, composer, 1573248, 4024)
                            val name1 = dto.from?.name ?: "Подарок"
                            p5_2.b(name1, null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, (composer.k(v5_2.a) as u5_2).o, composer, 0, 3072, 57342)
                            // Each gift closes its own column here, while the row as a whole is
                            // closed by v2.p_2.k after the loop.
                            composer.p(true)
                        }
                        v2.p_2.k(composer, false, true, false)
                    }
                    // This group is opened whether or not the sent section is drawn and is closed
                    // after it, so the structure does not depend on isSelf.
                    composer.U(1898926227)
                    // Comparing with true makes a null isSelf count as false, so sent gifts appear
                    // only on the user's own profile.
                    if ((second as ProfileDto).isSelf == true) {
                        ComposeComponents.SectionHeader("Отправленные", null, null, composer, 6, 6)
                        if ((sent2 as List<*>).isEmpty()) {
                            composer.U(-1262729936)
                            val style = (composer.k(v5_2.a) as u5_2).k
                            p5_2.b("Пока ничего не отправлено", null, (composer.k(s0.n0.a) as s0.l0_2).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 65530)
                            composer.p(false)
                        } else {
                            composer.U(-1262306414)
                            val rowModifier = b1_2.q(modifier, b1_2.t(composer))
                            // inlined scrollable row of sent gifts
                            val rowPolicy = x0_2.a(a0.j.g(Dimens.itemSpacing), verticalAlignment, composer, 6)
                            val rowHash = composer.P
                            val rowLocals = composer.m()
                            val rowMaterialized = i1.a_2.c(rowModifier, composer)
                            val rowConstructor = g2.i_2.b
                            composer.Y()
                            if (composer.O) {
                                composer.l(rowConstructor)
                            } else {
                                composer.h0()
                            }
                            w0.d_2.W(g2.i_2.e, rowPolicy, composer)
                            w0.d_2.W(g2.i_2.d, rowLocals, composer)
                            val rowSetHash = g2.i_2.f
                            if (composer.O || composer.K() != rowHash) {
                                kotlin.reflect.jvm.internal.impl.types.a_2.u(rowHash, composer, rowHash, rowSetHash)
                            }
                            w0.d_2.W(g2.i_2.c, rowMaterialized, composer)
                            composer.U(-590234088)
                            // Sent gifts use the same layout as received ones but label each item
                            // with the recipient, g.to, in place of the sender.
                            for (g in sent2 as List<GiftSentItemDto>) {
                                val columnPolicy = a0.s_2.a(a0.j.c, horizontalAlignment, composer, 48)
                                val columnHash = composer.P
                                val columnLocals = composer.m()
                                val columnMaterialized = i1.a_2.c(modifier, composer)
                                val columnConstructor = g2.i_2.b
                                composer.Y()
                                if (composer.O) {
                                    composer.l(columnConstructor)
                                } else {
                                    composer.h0()
                                }
                                w0.d_2.W(g2.i_2.e, columnPolicy, composer)
                                w0.d_2.W(g2.i_2.d, columnLocals, composer)
                                val columnSetHash = g2.i_2.f
                                if (composer.O || composer.K() != columnHash) {
                                    kotlin.reflect.jvm.internal.impl.types.a_2.u(columnHash, composer, columnHash, columnSetHash)
                                }
                                w0.d_2.W(g2.i_2.c, columnMaterialized, composer)
                                val thumbUrl = g.thumbUrl ?: g.imageUrl
                                val name = g.to?.name ?: "Подарок"
                                ImageComposables.NetworkImage(thumbUrl, name, androidx.compose.foundation.layout.c_2.k(modifier, Dimens.giftImageSize), crop, composer, 1573248, 4024)
                                val name1 = g.to?.name ?: "Подарок"
                                p5_2.b(name1, null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, (composer.k(v5_2.a) as u5_2).o, composer, 0, 3072, 57342)
                                composer.p(true)
                            }
                            v2.p_2.k(composer, false, true, false)
                        }
                    }
                    composer.p(false)
                    // The whole about section, header included, is skipped when there are no field
                    // categories.
                    if (!(fieldCategories as List<*>).isEmpty()) {
                        ComposeComponents.SectionHeader("О себе", null, null, composer, 6, 6)
                        for (cat in fieldCategories as List<ProfileFieldCatDto>) {
                            // Each category wraps its optional title in a group of its own, so a
                            // skipped title still opens and closes one group.
                            composer.U(1898999609)
                            val str = cat.title
                            // Null or blank titles, for example "   ", are not drawn, but the
                            // category's fields are still listed.
                            if (str != null && !str.isBlank()) {
                                val title = cat.title!!
                                val style = (composer.k(v5_2.a) as u5_2).i
                                p5_2.b(title, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, Dimens.itemSpacing, 0.0f, 0.0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532)
                            }
                            composer.p(false)
                            composer.U(1899015439)
                            for (f in cat.fields) {
                                // Values are trimmed and null becomes empty, so a value of "  " or
                                // null skips the field, while " 5 " shows as "5".
                                val v = f.displayValue?.trim() ?: ""
                                composer.U(1899020295)
                                if (v.length > 0) {
                                    // A field with no title still shows its value, under a
                                    // fallback label.
                                    val fieldTitle = f.title ?: "Поле"
                                    val typography = v5_2.a
                                    val labelStyle = (composer.k(typography) as u5_2).n
                                    p5_2.b(fieldTitle, null, (composer.k(s0.n0.a) as s0.l0_2).s, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530)
                                    val valueStyle = (composer.k(typography) as u5_2).k
                                    // The value gets bottom padding of Dimens.fieldSpacing, which
                                    // separates it from the next field's label.
                                    p5_2.b(v, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, Dimens.fieldSpacing, 7), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 48, 0, 65532)
                                }
                                composer.p(false)
                            }
                            composer.p(false)
                        }
                    }
                }
            }
            // kind 4 draws the wall header and, on the user's own profile, a subscribe toggle;
            // first is the ProfileDto and second a CommentComposerViewModel.
            4 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                val tab3 = second as CommentComposerViewModel
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    ComposeComponents.SectionHeader(android.support.v4.media.session.b_2.I(R.string.profile_tab_wall, composer), null, null, composer, 0, 6)
                    if ((first as ProfileDto).isSelf == true) {
                        val canComment = tab3.canComment
                        val toggling = tab3.isToggling
                        composer.U(1899066442)
                        val changedVm = composer.h(tab3)
                        var action = composer.K()
                        if (changedVm || action === emptySlot) {
                            // Only the view model is tracked here, so the handler is rebuilt when
                            // composer.h(tab3) reports a change or the slot is empty.
                            action = ActionHandler(tab3, 24)
                            composer.e0(action)
                        }
                        val onToggle = action as () -> Unit
                        composer.p(false)
                        SubscribeToggle(canComment, toggling, onToggle, composer, 0)
                    }
                }
            }
            // kind 5 draws the unsubscribe label for one subscription; first is a SubsViewModel
            // and second a SubItemDto.
            5 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val value = (first as SubsViewModel).lastError.value as Int?
                    val ownerId = (second as SubItemDto).ownerId
                    // The ellipsis is shown only when lastError equals this item's ownerId: with
                    // lastError 42 and ownerId 42 the label is "…", and with null or any other id
                    // it is the unsubscribe text.
                    p5_2.b(if (value == null || value != ownerId) "Отписаться" else "…", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            // kind 6 draws the unblock button for one blocked user; first is a BlockListViewModel
            // and second a BlockUserDto.
            6 -> {
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                val item2 = second as BlockUserDto
                val vm4 = first as BlockListViewModel
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-1200020565)
                    val changedArgs = composer.h(vm4) or composer.f(item2)
                    var action = composer.K()
                    if (changedArgs || action === emptySlot) {
                        // ClickActionLambda receives the view model and the item, and its cached
                        // copy is rebuilt when either one reports a change.
                        action = ClickActionLambda(vm4, 10, item2)
                        composer.e0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    // The button's content comes from BlockListSingletons.unblockButton, so this
                    // branch builds no text of its own.
                    r3_2.g(onClick, null, false, null, null, null, null, BlockListSingletons.unblockButton, composer, 805306368, 510)
                }
            }
            else -> {
                // The fallback branch lists the complaint categories as selectable entries; first
                // is cast to w0_2 and second to s0_2.
                val composer = p2 as w0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val options = ComplaintUtils.categories
                    val optionState = first as w0_2
                    val expandedState = second as s0_2<*>
                    // Each option gets a content lambda built from ContentLambda2 and a click
                    // handler built from OptionSelectLambda with both states.
                    for (opt in options as Iterable<VisibilityOption>) {
                        val text = e1.f_2.b(1458140879, ContentLambda2(opt, 10), composer)
                        composer.U(1660012398)
                        // Only opt is tracked for the click handler, so it is rebuilt when
                        // composer.f(opt) reports a change or the slot is empty.
                        val changedOpt = composer.f(opt)
                        var action = composer.K()
                        if (changedOpt || action === emptySlot) {
                            action = OptionSelectLambda(opt, optionState, expandedState, 16)
                            composer.e0(action)
                        }
                        val onClick = action as () -> Unit
                        composer.p(false)
                        s0.n_2.b(text, onClick, null, null, false, null, null, composer, 6, 508)
                    }
                }
            }
        }
        // Every kind, including those that skip or emit nothing, returns Unit.
        return Unit
    }
}
