/*
 * Draws a friend list for picking users, in two variants chosen by `kind`. Each variant first
 * checks `flags` and the composer, then shows either a loading indicator, an empty-list message,
 * or one row per friend. Each row has the user's name and a selection control fed from
 * `selectedIds`. Kind 0 lists every friend inside a column limited to 280 units; any other kind
 * lists at most 40 friends in a column without that size. Both variants read all three holders
 * through `.value` with unchecked casts, so each holder must carry a Boolean, a List of
 * UserCardDto and a Set respectively.
 */
package app.group.ui
import i1.*
import t3.*
import w0.*
import v2.*
import items.*
import uc.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*

import app.theme.Dimens
import com.brirevo.app.data.api.UserCardDto
import s0.n3_2
import s0.p5_2

/**
 * `isLoading`, `friends` and `selectedIds` are read during every call rather than copied, so each
 * pass draws from their current values. `kind` is also forwarded into each row's StatusBarAction
 * and UserToggleLambda.
 */
class FriendPickerContent(
    val isLoading: w0.s0_2<*>,
    val friends: w0.s0_2<*>,
    val selectedIds: w0.s0_2<*>,
    val kind: Int,
) : Function2<w0.o_2, Number, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: w0.o_2, flags: Number) {
        if (kind == 0) {
            // This check comes before any state is read. When the low two bits of `flags` equal 2
            // and `composer.B()` is true, the method returns after `composer.O()` and draws
            // nothing new.
            if ((flags.toInt() and 3) == 2 && composer.B()) {
                composer.O()
                return
            }
            // Loading takes precedence over emptiness. With `isLoading` true and an empty friend
            // list, only the n3_2.a indicator is drawn, and the "nothing to invite" text is not
            // shown.
            if (isLoading.value as Boolean) {
                composer.U(-1733438707)
                n3_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                composer.p(false)
                return
            }
            // The message reads "No friends to invite". The other variant uses "No friends to
            // add", which is how the two kinds differ on screen when the list is empty.
            if ((friends.value as List<*>).isEmpty()) {
                composer.U(-1733436748)
                p5_2.b("Нет друзей для приглашения", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                composer.p(false)
                return
            }

            composer.U(-1733433882)
            // Fixed-height, vertically scrollable column
            val listModifier = t3.b1_2.w(
                androidx.compose.foundation.layout.c_2.e(i1.n_2.a, 280.0f),
                t3.b1_2.t(composer),
            )
            val rowLayout = a0.s_2.a(
                a0.j.c,
                i1.b_2.w,
                composer,
                0,
            )
            val density = composer.P
            val currentLocals = composer.m()
            val filler = i1.a_2.c(listModifier, composer)
            val nodeFactory: g2.n_2 = g2.i_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            w0.d_2.W(
                g2.i_2.e,
                rowLayout,
                composer,
            )
            w0.d_2.W(
                g2.i_2.d,
                currentLocals,
                composer,
            )
            if (composer.O || composer.K() != density) {
                kotlin.reflect.jvm.internal.impl.types.a_2.u(
                    density,
                    composer,
                    density,
                    g2.i_2.f,
                )
            }
            w0.d_2.W(
                g2.i_2.c,
                filler,
                composer,
            )

            composer.U(-1106667060)
            // Kind 0 iterates the whole list with no cap, so every friend gets a row inside the
            // 280-unit column.
            val items = friends.value as List<UserCardDto>
            items.forEach { user ->
                val selectedSet = selectedIds.value as Set<Any?>
                val isSelected = selectedSet.contains(user.userId)

                composer.U(1033884638)
                // The click action is rebuilt only when `isSelected` or `user` differ from the
                // previous pass, or when `composer.K()` returns `w0.l_2.a`. Otherwise the
                // StatusBarAction stored with `e0` is reused. A row therefore gets a fresh action
                // right after its selection flips.
                val toggleSelection = composer.g(isSelected) or
                    composer.f(user)
                var toggle = composer.K()
                if (toggleSelection || toggle === w0.l_2.a) {
                    toggle = StatusBarAction(isSelected, user, selectedIds, 0)
                    composer.e0(toggle)
                }
                val toggleAction = toggle as Function0<Unit>
                composer.p(false)

                // Full-width clickable row with vertical padding
                val rowModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.c_2.a,
                        false,
                        null,
                        toggleAction,
                        7,
                    ),
                    0.0f,
                    Dimens.itemPadding,
                    1,
                )

                val rowMeasure = a0.x0_2.a(
                    a0.j.g,
                    i1.b_2.u,
                    composer,
                    54,
                )
                val rowDensity = composer.P
                val rowLocals = composer.m()
                val rowModifierResult = i1.a_2.c(rowModifier, composer)
                val rowCompose: g2.n_2 = g2.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(rowCompose)
                } else {
                    composer.h0()
                }
                w0.d_2.W(
                    g2.i_2.e,
                    rowMeasure,
                    composer,
                )
                w0.d_2.W(
                    g2.i_2.d,
                    rowLocals,
                    composer,
                )
                if (composer.O || composer.K() != rowDensity) {
                    kotlin.reflect.jvm.internal.impl.types.a_2.u(
                        rowDensity,
                        composer,
                        rowDensity,
                        g2.i_2.f,
                    )
                }
                w0.d_2.W(
                    g2.i_2.c,
                    rowModifierResult,
                    composer,
                )

                // The displayed name falls back in order. With displayname null and username
                // "u42", the row shows "u42"; with both null, it shows an empty string.
                val title = user.displayname ?: user.username.orEmpty()
                p5_2.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)

                composer.U(-1073318216)
                // Unlike the row action, this listener is keyed only on `user`. It receives the
                // `selectedIds` holder itself and no captured Boolean, so a selection change does
                // not rebuild it.
                val toggleChanged = composer.f(user)
                var listener = composer.K()
                if (toggleChanged || listener === w0.l_2.a) {
                    listener = UserToggleLambda(
                        user = user,
                        selected = selectedIds,
                        immutableCheck = 0,
                    )
                    composer.e0(listener)
                }
                val listenerAction = listener as Function1<Boolean, Unit>
                composer.p(false)
                // The control gets the freshly computed `isSelected` together with the user-keyed
                // listener, while the row click uses toggleAction. Both were built from the same
                // `user` and `selectedIds`.
                s0.k0_2.a(
                    isSelected,
                    listenerAction,
                    null,
                    false,
                    null,
                    composer,
                    0,
                    60,
                )
                composer.p(true)
            }
            v2.p_2.k(composer, false, true, false)
            return
        }
        // Any `kind` other than 0 reaches this branch, for example 1 or 7. It repeats the same
        // `flags`, loading and empty checks in the same order.
        if ((flags.toInt() and 3) == 2 && composer.B()) {
            composer.O()
            return
        }
        if (isLoading.value as Boolean) {
            composer.U(-1167476538)
            n3_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            composer.p(false)
            return
        }
        if ((friends.value as List<*>).isEmpty()) {
            composer.U(-1167474580)
            // The message reads "No friends to add".
            p5_2.b("Нет друзей для добавления", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            composer.p(false)
            return
        }

        composer.U(-1167471666)
        val columnMeasure = a0.s_2.a(
            a0.j.c,
            i1.b_2.w,
            composer,
            0,
        )
        val columnDensity = composer.P
        val columnLocals = composer.m()
        // The column modifier here comes from `i1.n_2.a` alone, without the 280 size or the
        // `t3.b1_2` wrapper used by kind 0.
        val columnModifier = i1.a_2.c(i1.n_2.a, composer)
        val columnCompose: g2.n_2 = g2.i_2.b
        composer.Y()
        if (composer.O) {
            composer.l(columnCompose)
        } else {
            composer.h0()
        }
        w0.d_2.W(
            g2.i_2.e,
            columnMeasure,
            composer,
        )
        w0.d_2.W(
            g2.i_2.d,
            columnLocals,
            composer,
        )
        if (composer.O || composer.K() != columnDensity) {
            kotlin.reflect.jvm.internal.impl.types.a_2.u(
                columnDensity,
                composer,
                columnDensity,
                g2.i_2.f,
            )
        }
        w0.d_2.W(
            g2.i_2.c,
            columnModifier,
            composer,
        )

        composer.U(1124747861)
        // Only the first 40 friends are listed
        val visible = uc.p_2.v0(40, friends.value as List<*>) as List<UserCardDto>
        visible.forEach { user ->
            val selectedSet = selectedIds.value as Set<Any?>
            val isSelected = selectedSet.contains(user.userId)

            composer.U(482186983)
            val toggleSelection = composer.g(isSelected) or
                composer.f(user)
            var toggle = composer.K()
            if (toggleSelection || toggle === w0.l_2.a) {
                // The 1 passed here, and to UserToggleLambda below, is this branch's `kind`. It
                // takes the place of the 0 used in the first branch.
                toggle = StatusBarAction(isSelected, user, selectedIds, 1)
                composer.e0(toggle)
            }
            val toggleAction = toggle as Function0<Unit>
            composer.p(false)

            // Full-width clickable row with vertical padding
            val rowModifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.c_2.a,
                    false,
                    null,
                    toggleAction,
                    7,
                ),
                0.0f,
                Dimens.itemPadding,
                1,
            )

            val rowMeasure = a0.x0_2.a(
                a0.j.g,
                i1.b_2.u,
                composer,
                54,
            )
            val rowDensity = composer.P
            val rowLocals = composer.m()
            val rowModifierResult = i1.a_2.c(rowModifier, composer)
            val rowCompose: g2.n_2 = g2.i_2.b
            composer.Y()
            if (composer.O) {
                composer.l(rowCompose)
            } else {
                composer.h0()
            }
            w0.d_2.W(
                g2.i_2.e,
                rowMeasure,
                composer,
            )
            w0.d_2.W(
                g2.i_2.d,
                rowLocals,
                composer,
            )
            if (composer.O || composer.K() != rowDensity) {
                kotlin.reflect.jvm.internal.impl.types.a_2.u(
                    rowDensity,
                    composer,
                    rowDensity,
                    g2.i_2.f,
                )
            }
            w0.d_2.W(
                g2.i_2.c,
                rowModifierResult,
                composer,
            )

            val title = user.displayname ?: user.username.orEmpty()
            p5_2.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)

            composer.U(767139249)
            val toggleChanged = composer.f(user)
            var listener = composer.K()
            if (toggleChanged || listener === w0.l_2.a) {
                listener = UserToggleLambda(
                    user = user,
                    selected = selectedIds,
                    immutableCheck = 1,
                )
                composer.e0(listener)
            }
            val listenerAction = listener as Function1<Boolean, Unit>
            composer.p(false)
            s0.k0_2.a(
                isSelected,
                listenerAction,
                null,
                false,
                null,
                composer,
                0,
                60,
            )
            composer.p(true)
        }
        v2.p_2.k(composer, false, true, false)
    }
}
