/*
 * Draws composable content for one of three kinds. Kind 0 lays out a gift cell with image, title
 * and cost; kind 1 shows either a progress indicator or a send icon; any other kind wraps the
 * content held in gift with a color scheme, shapes and typography. The gift field holds a
 * different type per kind: a GiftItemDto, an s0.l0_2 color holder, or e1.a_2 content. Likewise,
 * selected means selection, busy state or dark theme depending on the kind. Every branch first
 * tests the changed flags and may then emit nothing.
 */
package app.gift
import i1.*
import w0.*
import e1.*
import l7.*
import z7.*
import e2.*
import android.support.v4.media.session.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import s0.*

import com.brirevo.app.R
import com.brirevo.app.data.api.GiftItemDto
import n9.AppShapes
import n9.AppTypography
import n9.ColorSchemes
import app.theme.Dimens
import z7.RemoteImage

/** Composable bodies merged into one class; [kind] selects which one runs. */
class GiftCellContent(
    @JvmField val kind: Int,
    @JvmField val gift: Any?,
    @JvmField val selected: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * ItemRowContent uses this constructor for grid cells, and it fixes kind to 0.
     */
    constructor(gift: GiftItemDto, selected: Boolean) : this(0, gift, selected)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Gift cell: image, title and cost
                val composer = composerArg as w0.o_2
                // The body is replaced by composer.O() only when the low two bits of changedArg
                // equal 2 and composer.B() returns true. Any other low-bit value, such as 0 or 1,
                // always runs the body.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val alignment = i1.b_2.x
                    val padding = Dimens.cellPadding
                    val modifier = i1.n_2.a
                    val padded = androidx.compose.foundation.layout.b_2.h(modifier, padding)
                    val gift = this.gift as GiftItemDto
                    val column = a0.s_2.a(a0.j.c, alignment, composer, 48)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = i1.a_2.c(padded, composer)
                    val factory = g2.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    // The column's measure policy and the current locals are written before any of
                    // the image and text calls below are made.
                    w0.d_2.W(g2.i_2.e, column, composer)
                    w0.d_2.W(g2.i_2.d, locals, composer)
                    val setHash = g2.i_2.f
                    // The hash is written only when composer.O is true or the value from
                    // composer.K() differs from hash.
                    if (composer.O || composer.K() != hash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(hash, composer, hash, setHash)
                    }
                    w0.d_2.W(g2.i_2.c, materialized, composer)
                    val thumbUrl = gift.thumbUrl
                    // The thumbnail is preferred, and imageUrl is used only when thumbUrl is null.
                    // An empty but non-null thumbUrl is therefore still passed to RemoteImage.
                    val url = thumbUrl ?: gift.imageUrl
                    val title = gift.title
                    // When the gift has no title, the image gets a fixed fallback description
                    // instead of null.
                    RemoteImage.show(
                        url, title ?: "\u041f\u043e\u0434\u0430\u0440\u043e\u043a",
                        androidx.compose.foundation.layout.c_2.k(modifier, Dimens.giftImageSize), e2.i_2.b, composer,
                        1572864, 4024
                    )
                    val title1 = gift.title
                    // Without a title, the label is built by a_2.h from the gift id and "#", so a
                    // cell always has some label text.
                    val label = title1 ?: kotlin.reflect.jvm.internal.impl.types.a_2.h(gift.id, "#")
                    val typographyLocal = s0.v5_2.a
                    s0.p5_2.b(
                        label, null, 0L, 0L, 0L, null, 0L, 0, false, 2, 0,
                        (composer.k(typographyLocal) as s0.u5_2).o, composer, 0, 3072, 57342
                    )
                    val cost = gift.cost.toString()
                    val costStyle = (composer.k(typographyLocal) as s0.u5_2).n
                    val color: Long
                    // Within this cell, the cost text is the only element whose color follows
                    // selected: a selected cell uses color a of the scheme, and any other cell
                    // uses color s. The selection border is drawn by the caller in ItemRowContent.
                    if (selected) {
                        composer.U(1137572236)
                        color = (composer.k(s0.n0.a) as s0.l0_2).a
                        composer.p(false)
                    } else {
                        composer.U(1137706435)
                        color = (composer.k(s0.n0.a) as s0.l0_2).s
                        composer.p(false)
                    }
                    s0.p5_2.b(cost, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, costStyle, composer, 0, 0, 65530)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                // Send button content: progress while busy, otherwise the send icon
                val composer = composerArg as w0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // For this kind selected means busy. When true, a progress indicator sized to
                    // Dimens.iconSize is drawn in color b of the s0.l0_2 held in gift; when false,
                    // the send icon is drawn with the R.string.cd_send description.
                    val busy = selected
                    val modifier = i1.n_2.a
                    if (busy) {
                        composer.U(-568408014)
                        s0.n3_2.a(
                            androidx.compose.foundation.layout.c_2.k(modifier, Dimens.iconSize),
                            (this.gift as s0.l0_2).b, 2f, 0L, 0, composer, 390, 24
                        )
                        composer.p(false)
                    } else {
                        composer.U(-568156356)
                        s0.x1_2.b(
                            l7.r_2.D(), android.support.v4.media.session.b_2.I(R.string.cd_send, composer),
                            androidx.compose.foundation.layout.c_2.k(modifier, Dimens.iconSize), 0L, composer, 384, 8
                        )
                        composer.p(false)
                    }
                }
                return Unit
            }
            else -> {
                // Theme wrapper around the given content
                val composer = composerArg as w0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // selected picks the dark scheme when true and the light scheme when false.
                    // The wrapped content is the e1.a_2 held in gift, so building this kind with
                    // any other type fails at the cast.
                    val scheme = if (selected) ColorSchemes.darkScheme else ColorSchemes.lightScheme
                    val typography = AppTypography.typography
                    s0.z1_2.a(scheme, AppShapes.shapes, typography, this.gift as e1.a_2, composer, 384)
                }
                return Unit
            }
        }
    }
}
