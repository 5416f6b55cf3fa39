/*
 * Holds one two-argument composable body per kind, so one class can render ten different slots.
 * Each body receives the composer and the changed flags. When the low two bits of the flags equal
 * 2 and composer.B() returns true, the body only calls composer.O() and draws nothing. Otherwise
 * it casts target to that kind's type and draws from it, for example a group photo, a send button,
 * a conversation avatar with a badge, a pin or unpin label, a profile option, or a blocked user's
 * avatar.
 */
package app.group.ui
import i1.*
import w0.*
import e1.*
import l7.*
import z7.*
import id.*
import tb.*
import e2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*
import h0.*

import app.chat.ChatViewModel
import app.chat.ConvoItemSlots
import app.comments2.CommentViewModel
import app.comments2.GroupTopicCommentViewModel
import app.complaint.LabelHolder
import app.menu.MenuEntry
import app.data.repo.PostDetail
import app.theme.Dimens
import app.ui3.CommonHelpers
import com.brirevo.app.R
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.ConvoItemDto
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.ProfileFieldOptionDto
import s0.n3_2
import s0.p5_2
import s0.u5_2
import s0.v5_2

// Each kind renders a different composable slot for the given target.
class ContentLambda2(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as w0.o_2
                // Every kind starts with this same skip test on the flags. A changed value of 6
                // gives 6 and 3 = 2, so the skip depends only on composer.B(), while a value of 7
                // always draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Draws the group photo at Dimens.groupPhotoSize, clipped with the corner
                    // radius from Dimens.photoCornerRadius.
                    z7.n_2.b(
                        (target as GroupDto).photo, null,
                        tb.b_2.z(androidx.compose.foundation.layout.c_2.k(i1.n_2.a, Dimens.groupPhotoSize), h0.e_2.a(Dimens.photoCornerRadius)),
                        e2.i_2.a, composer, 1572912, 4024
                    )
                }
            }
            1 -> {
                val composer = p1 as w0.o_2
                val target = target as ChatViewModel
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else if (target.isSending.value) {
                    composer.U(-1655031576)
                    // The indicator is the button size minus the inset. For example, a 40 button
                    // with an 8 inset gives an indicator size of 32.
                    val value = Dimens.buttonSize - Dimens.progressInset
                    n3_2.a(androidx.compose.foundation.layout.c_2.k(i1.n_2.a, value), 0L, 2.0f, 0L, 0, composer, 384, 26)
                    composer.p(false)
                } else {
                    composer.U(-1654889224)
                    s0.x1_2.b(
                        l7.r_2.D(), android.support.v4.media.session.b_2.I(R.string.cd_send, composer), null, 0L,
                        composer, 0, 12
                    )
                    composer.p(false)
                }
            }
            2 -> {
                val composer = p1 as w0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val item = target as ConvoItemDto
                    // Builds the avatar container by hand. It passes the measure policy, the local
                    // map, the key hash and the modifier to the composer in this order, between
                    // composer.Y() and the closing composer.p(true).
                    val measurePolicy = a0.o_2.e(i1.b_2.c, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = i1.a_2.c(i1.n_2.a, composer)
                    val factory = g2.i_2.b
                    composer.Y()
                    // When composer.O is true, the node is created from the factory; otherwise the
                    // existing node is reused through h0.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    w0.d_2.W(g2.i_2.e, measurePolicy, composer)
                    w0.d_2.W(g2.i_2.d, localMap, composer)
                    val setKeyHash = g2.i_2.f
                    // The key hash is written only for a new node or when composer.K() differs
                    // from the hash read at the start.
                    if (composer.O || composer.K() != compositeKeyHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    w0.d_2.W(g2.i_2.c, modifier, composer)
                    CommonHelpers.UserAvatar(item.userPhoto, item.userName, 0.0f, null, composer, 0, 12)
                    composer.U(-1238267457)
                    // The unread badge shows only for a positive count. A count of 0 or less
                    // leaves just the avatar, though the U and p(false) pair around this block
                    // still runs.
                    if (item.unread > 0) {
                        val alignment = i1.b_2.m
                        s0.y_2.a(
                            androidx.compose.foundation.layout.a_2.a.a(alignment), 0L, 0L,
                            e1.f_2.b(1131029825, ConvoItemSlots(item, 0), composer), composer, 3072, 6
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            3 -> {
                val composer = p1 as w0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Draws the entry title in the text style read from field o of the value that
                    // composer.k returns for v5_2.a.
                    p5_2.b(
                        (target as MenuEntry).title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(v5_2.a) as u5_2).o, composer, 0, 0, 65534
                    )
                }
            }
            4 -> {
                val composer = p1 as w0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val icon = id.a_2.E()
                    val text = android.support.v4.media.session.b_2.I(R.string.comment_attach_image, composer)
                    // The icon tint comes from field s of the target, and the icon is sized to
                    // Dimens.iconSize.
                    val tint = (target as s0.l0_2).s
                    s0.x1_2.b(icon, text, androidx.compose.foundation.layout.c_2.k(i1.n_2.a, Dimens.iconSize), tint, composer, 384, 0)
                }
            }
            5 -> {
                val composer = p1 as w0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val text: String
                    // sticky.value must hold a Boolean. The label offers the opposite of the
                    // current state.
                    if ((target as GroupTopicCommentViewModel).sticky.value as Boolean) {
                        composer.U(-1928990356)
                        text = android.support.v4.media.session.b_2.I(R.string.unpin, composer)
                        composer.p(false)
                    } else {
                        composer.U(-1928859474)
                        text = android.support.v4.media.session.b_2.I(R.string.pin, composer)
                        composer.p(false)
                    }
                    p5_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            6 -> {
                val composer = p1 as w0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val postDetail: PostDetail? = (target as CommentViewModel).currentPost()
                    val text: String
                    // A missing current post counts as not fixed, so the label offers pin. Only a
                    // post that is present and fixed offers unpin.
                    if (postDetail != null && postDetail.fixed) {
                        composer.U(1798130387)
                        text = android.support.v4.media.session.b_2.I(R.string.unpin, composer)
                        composer.p(false)
                    } else {
                        composer.U(1798253333)
                        text = android.support.v4.media.session.b_2.I(R.string.pin, composer)
                        composer.p(false)
                    }
                    p5_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            7 -> {
                val composer = p1 as w0.o_2
                val intValue = (p2 as Number).toInt()
                val option = target as ProfileFieldOptionDto
                if ((intValue and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Falls back from label to value, then to an empty string. For example, a null
                    // label with value "x" shows "x".
                    val label = option.label ?: option.value ?: ""
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            8 -> {
                val composer = p1 as w0.o_2
                val intValue = (p2 as Number).toInt()
                val user = target as BlockUserDto
                if ((intValue and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val photo = user.photo
                    val name = user.name
                    // A null display name falls back to the username for the avatar.
                    CommonHelpers.UserAvatar(photo, name ?: user.username, 0.0f, null, composer, 0, 12)
                }
            }
            9 -> {
                val composer = p1 as w0.o_2
                val intValue = (p2 as Number).toInt()
                val state = target as w0.b2_2
                if ((intValue and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val list = state.value as List<*>
                    // The card, which holds a ContentLambda of kind 11 over the same state, is
                    // drawn only when the list has items. The state value must be a List, or the
                    // cast throws.
                    if (!list.isEmpty()) {
                        s0.y_2.a(null, 0L, 0L, e1.f_2.b(216712881, ContentLambda(state, 11), composer), composer, 3072, 7)
                    }
                }
            }
            else -> {
                val composer = p1 as w0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Any kind from 10 upward lands here and shows the LabelHolder's label as
                    // plain text.
                    val label = (target as LabelHolder).label
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }
}
