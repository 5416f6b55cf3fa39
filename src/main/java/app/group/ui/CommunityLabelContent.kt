/*
 * Draws one fixed piece of slot content each time an instance is invoked as a three-argument
 * function, and the index given at construction picks which piece. The companion keeps one shared
 * instance per index from 0 to 15, so callers pass these fields rather than building new objects.
 * invoke ignores its first argument, casts the second to the composer and the third to the change
 * flags, then either calls composer.O() or runs the branch for its index. Most branches pass a
 * constant label to p5_2.b. Index 7 adds two values read through composer.k, 8 draws a titled
 * header and 9 emits a padded node around n3_2.a.
 */
package app.group.ui
import i1.*
import w0.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*

import app.theme.Dimens
import app.ui3.ComposeComponents
import s0.n3_2
import s0.p5_2
import s0.u5_2
import s0.v5_2

// Fixed slot contents (button labels and list items), chosen by index.
class CommunityLabelContent(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each field is built once, and its index picks the branch in invoke. Only 0 to 14 have their
     * own branch, so removeFallbackButton (15) and any other index land in else, which draws the
     * same label as removeButton (1).
     */
    companion object {
        @JvmField val deleteButton = CommunityLabelContent(0)
        @JvmField val removeButton = CommunityLabelContent(1)
        @JvmField val clearRecordButton = CommunityLabelContent(2)
        @JvmField val clearVideoButton = CommunityLabelContent(3)
        @JvmField val editButton = CommunityLabelContent(4)
        @JvmField val inviteFriendsButton = CommunityLabelContent(5)
        @JvmField val blockButton = CommunityLabelContent(6)
        @JvmField val emptyListItem = CommunityLabelContent(7)
        @JvmField val noTopicsItem = CommunityLabelContent(8)
        @JvmField val dividerItem = CommunityLabelContent(9)
        @JvmField val promoteButton = CommunityLabelContent(10)
        @JvmField val demoteButton = CommunityLabelContent(11)
        @JvmField val excludeButton = CommunityLabelContent(12)
        @JvmField val yesButton = CommunityLabelContent(13)
        @JvmField val noButton = CommunityLabelContent(14)
        @JvmField val removeFallbackButton = CommunityLabelContent(15)
    }
    /**
     * Returns Unit on every path and never reads p1. p2 must be a w0.o_2 and p3 a Number, or the
     * casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as w0.o_2
        val changed = (p3 as Number).toInt()
        // Only bits 0x01 and 0x10 of changed are tested. With changed = 16 the mask gives 16, and
        // if composer.B() also returns true, composer.O() runs and nothing is drawn. With changed
        // = 17 or 0 the mask gives 17 or 0, so the branch draws.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            when(index) {
                // The plain label branches differ only in their text. Adding a label means a new
                // index, a new companion field and a branch here before else.
                0 -> p5_2.b("Удалить", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                1 -> p5_2.b("Убрать", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                2 -> p5_2.b("Очистить запись", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                3 -> p5_2.b("Очистить видео", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                4 -> p5_2.b("Изменить", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                5 -> p5_2.b("Пригласить друзей", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                6 -> p5_2.b("Добавить в ЧС", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                7 -> {
                    val style = (composer.k(v5_2.a) as u5_2).k
                    // Unlike the plain branches, this one fills the third and twelfth arguments.
                    // It passes field s of the value read for s0.n0.a and field k of the value
                    // read for v5_2.a, and its last integer is 65530, which is 131070 minus 4 and
                    // 65536.
                    p5_2.b("Список пуст", null, (composer.k(s0.n0.a) as s0.l0_2).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 65530)
                }
                8 -> {
                    // Passes a title and a subtitle instead of a single label, with 54 and 4 as
                    // the trailing integers.
                    ComposeComponents.titledHeader("Пока нет тем", "Создайте первую тему обсуждения", null, composer, 54, 4)
                }
                9 -> {
                    // Index 9 emits a layout node by hand. It builds the modifier padded by
                    // Dimens.contentPadding and the measure policy first, then opens the node with
                    // composer.Y(). Next it writes the measure policy, local map, key hash and
                    // modifier in that order, draws n3_2.a as the only child and closes with
                    // composer.p(true).
                    val modifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.a, Dimens.contentPadding
                    )
                    val measurePolicy = a0.o_2.e(i1.b_2.o, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = i1.a_2.c(modifier, composer)
                    val factory = g2.i_2.b
                    composer.Y()
                    // When composer.O is true the node is created from factory. Otherwise
                    // composer.h0() is called instead, and both paths then receive the same W
                    // writes.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    w0.d_2.W(g2.i_2.e, measurePolicy, composer)
                    w0.d_2.W(g2.i_2.d, localMap, composer)
                    val setCompositeKeyHash = g2.i_2.f
                    // The key hash is written only when composer.O is true or composer.K() holds a
                    // different value, so an unchanged hash adds no write.
                    if (composer.O || composer.K() != compositeKeyHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    w0.d_2.W(g2.i_2.c, materialized, composer)
                    n3_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    // Closes the node opened by composer.Y(). Without it the Y call is left
                    // unbalanced.
                    composer.p(true)
                }
                10 -> p5_2.b("В модераторы", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                11 -> p5_2.b("Снять", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                12 -> p5_2.b("Исключить", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                13 -> p5_2.b("Да", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                14 -> p5_2.b("Нет", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                else -> p5_2.b("Убрать", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
        }
        // Function3 needs a return value, so Unit is returned on every path, including the one
        // that calls composer.O().
        return Unit
    }
}
