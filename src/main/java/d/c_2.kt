/*
 * Runs one of five lambda bodies on values captured in m, n, l, o and p, with the body chosen by
 * c. Case 0 registers a contract under a key in a registry, stores the result in the effect and
 * returns a b_2 wrapper. Case 1 adds the layout view to its parent, configures it and returns a
 * wrapper. Case 2 draws a vertical line at a text offset. Case 3 copies the captured values into
 * the argument state. The last case marks a flag and forwards a slice of a shared list.
 */
package d
import t6.*
import o1.*
import w0.*
import b3.*
import v2.*
import layout.*
import tb.*
import h2.*
import c.*
import paint.*
import g.*
import f3.*
import uc.*
import a0.*
import g2.*
import canvas.*
import gd.*
import tc.*
import p1.*
import i0.*

import a0.o0
import android.graphics.Paint
import android.os.Bundle
import c.m_2
import f3.b0_2
import f3.x_2
import g2.g0_2
import h2.o1_2
import h2.w2_2
import i0.i1_2
import i0.x0_2
import k0.u_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import p1.n0
import p1.v0_2
import tc.t_2
import v2.s_2
import v2.z_2
import w0.s0_2

// Several single-argument lambdas share this class; c selects the body that runs.
class c_2(
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val l: Any?,
    @JvmField val o: Any?,
    @JvmField val p: Any?,
    @JvmField val c: Int,
) : Lambda<Any?>(1), gd.l_2 {

    /**
     * Builds case 1. The tag is stored in l and the properties in o, so the order differs from the
     * parameter order.
     */
    constructor(
        layout: x_2?,
        onDismiss: gd.a_2?,
        properties: b0_2?,
        tag: String?,
        direction: b3.k_2?,
    ) : this(layout, onDismiss, tag, properties, direction, 1)

    override fun invoke(arg: Any?): Any? {
        when (c) {
            0 -> {
                val effect = m as a_2
                val registry = n as m_2
                val key = l as String?
                val contract = o as g.a_2?
                val launcherState = p as s0_2?
                effect.a = registry.c(key, contract, ae.a_2(launcherState, 2))
                return b_2(effect, 0)
            }
            1 -> {
                val layout = m as x_2
                // The view must be added to x before j configures it.
                layout.x.addView(layout, layout.y)
                layout.j(n as gd.a_2?, o as b0_2?, l as String?, p as b3.k_2?)
                return b_2(layout, 8)
            }
            2 -> {
                val scope = arg as g0_2
                scope.a()
                val drawScope = scope.c
                // When alpha is exactly zero nothing is drawn, but the branch still returns t_2.a.
                val alpha = (m as k0.i_2).b.k()
                if (alpha != 0.0f) {
                    val mapping = n as s_2
                    val range = (l as z_2).b
                    // The captured range packs two 32-bit values into a Long, and only the upper
                    // half is mapped to an offset here.
                    val offset = mapping.l((range shr 32).toInt())
                    val layoutResult = (o as x0_2).d()
                    val rect = if (layoutResult != null) {
                        layoutResult.a.c(offset)
                    } else {
                        // With no layout result, the line is placed from an all-zero rectangle.
                        o1.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val strokeWidth = scope.a0(i1_2.a)
                    // Example: a stroke of 4, rect.a of 10 and a width of 100 give x=2, start=12
                    // and end=98, so x becomes 12. With rect.a of 200, start becomes 202 and is
                    // clamped to 98.
                    var x = strokeWidth / 2
                    var start = rect.a + x
                    val end = o1.f_2.d(drawScope.f()) - x
                    if (start > end) {
                        start = end
                    }
                    // Keeps the line at least half a stroke away from the left edge.
                    if (!(start < x)) {
                        x = start
                    }
                    // Both end points share x and take their vertical values from rect.b and
                    // rect.d.
                    val top = tb.b_2.l(x, rect.b)
                    val bottom = tb.b_2.l(x, rect.d)
                    val brush = p as v0_2
                    val canvas = drawScope.c.c
                    var paint = drawScope.n
                    // The paint is made once, cached in drawScope.n and reused on later draws.
                    if (paint == null) {
                        paint = n0.g()
                        paint.l(1)
                        drawScope.n = paint
                    }
                    val nativePaint = paint.b as Paint
                    brush.a(alpha, drawScope.f(), paint)
                    // Each property is written only when it differs from its current value, so
                    // reusing the cached paint costs no redundant setter calls.
                    if (paint.d as p1.n_2? != null) {
                        paint.f(null)
                    }
                    if (paint.a != 3) {
                        paint.d(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.k(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.k(top, bottom, paint)
                }
                return t_2.a
            }
            3 -> {
                val state = arg as u_2
                // Case 3 runs no logic of its own and only transfers the captured values onto the
                // state passed in.
                val layoutResult = m as z_2?
                val node = (n as k0.c_2).a
                val transformed = l as v2.l_2?
                val handler = o as o0?
                val onChange = p as gd.l_2?
                state.h = layoutResult
                state.i = transformed
                state.c = handler
                state.d = onChange
                state.e = node?.y
                state.f = node?.z
                // g stays null when there is no node, in the same way as e and f.
                state.g = if (node != null) g2.f_2.i(node, o1_2.q) as w2_2 else null
                return t_2.a
            }
            else -> {
                val entry = arg as t6.l_2
                val index = l as Ref.IntRef
                (m as Ref.BooleanRef).element = true
                @Suppress("UNCHECKED_CAST")
                val list = n as ArrayList<Any?>
                // indexOf compares by equality and returns the first match.
                val position = list.indexOf(entry)
                val entries: List<*>
                // Example: an index of 0 and a position of 2 take elements 0 to 2 and move the
                // index to 3, so the next call starts after this entry. subList returns a view
                // backed by the list, not a copy.
                if (position != -1) {
                    val first = index.element
                    val next = position + 1
                    entries = list.subList(first, next)
                    index.element = next
                } else {
                    entries = uc.x_2.c
                }
                (o as t6.b0_2).a(entry.l, p as Bundle?, entry, entries)
                return t_2.a
            }
        }
    }
}
