/*
 * Packs several three-argument callbacks into one class: _klass picks the branch and _arg1 holds
 * the value that branch captured. Branches 0, 1, 3, 4 and 7 take the composer in p2. They open a
 * keyed section with U, read cached slots with K, write recomputed values with e0 and close with
 * p(false). Branches 2 and 6 are measure blocks that take a scope, a measurable and wrapped
 * constraints. Branch 3 creates a branch-2 instance over the sizer it maintains, so the two
 * cooperate through the sizer's packed size in f. Branch 5 shows a string, and the else branch
 * forwards a change's value into a state.
 */
package app.ui.lambdas
import i1.*
import e0.*
import w0.*
import b3.*
import u2.*
import k7.*
import t.*
import tb.*
import h2.*
import e2.*
import androidx.compose.ui.layout.*
import a2.*
import s0.*
import u.*
import p2.*
import i0.*
import c0.*

import app.ui2.w1_2
import s0.p5_2
import u.q1_2
import w0.b2_2

/**
 * _klass is fixed at construction and selects the branch; _arg1 is cast to a different type in
 * each branch, so pairing a _klass with the wrong kind of _arg1 throws ClassCastException only
 * when invoke runs.
 */
class SwitchingComposable(
    @JvmField val _arg1: Any?,
    @JvmField val _klass: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Argument roles depend on the branch: most branches take the composer in p2, while branches 2
     * and 6 read p1 as the measure scope, p2 as the measurable and p3 as boxed constraints.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // K returns this sentinel for a slot that has not been written; each cached value below is
        // rebuilt when its inputs report a change or the slot still holds it.
        val emptyValue = w0.l_2.a
        when (_klass) {
            0 -> {
                val composer = p2 as w0.o_2
                // Every K/e0 pair between U and the closing p(false) runs in a fixed order on each
                // call, which the slot-by-slot caching depends on.
                composer.U(-1608161351)
                val callback = _arg1 as Function1<Any?, Any?>
                // A new CallbackModifier is built and stored with e0 only when f reports that the
                // callback changed or the slot is empty; otherwise the cached instance is
                // returned.
                val changed = composer.f(callback)
                var remembered = composer.K()
                if (changed || remembered === emptyValue) {
                    remembered = CallbackModifier(callback)
                    composer.e0(remembered)
                }
                val modifier = remembered as CallbackModifier
                composer.p(false)
                return modifier
            }

            1 -> {
                val composer = p2 as w0.o_2
                composer.U(-1415685722)
                val holder = _arg1 as StateHolder
                // Same caching rule as branch 0, keyed on the holder instead of a callback.
                val changed = composer.f(holder)
                var remembered = composer.K()
                if (changed || remembered === emptyValue) {
                    remembered = StateHolderModifier(holder)
                    composer.e0(remembered)
                }
                val modifier = remembered as StateHolderModifier
                composer.p(false)
                return modifier
            }

            2 -> {
                val measureScope = p1 as e2.j0_2
                val measurable = p2 as e2.g0_2
                // The raw constraints value is taken out of its wrapper so that it can be copied
                // with adjusted bounds.
                val constraints = (p3 as b3.a_2).a
                // f packs two Ints into one Long, the high 32 bits for width and the low 32 for
                // height; for example (100 shl 32) or 40 yields width 100 and height 40, and each
                // is passed with that axis's two constraint bounds to k7.z_2.y.
                val minSize = (_arg1 as w1_2).f
                val placeable = measurable.A(
                    b3.a_2.a(
                        constraints,
                        k7.z_2.y((minSize shr 32).toInt(), b3.a_2.j(constraints), b3.a_2.h(constraints)),
                        0,
                        k7.z_2.y((minSize and 0xffffffffL).toInt(), b3.a_2.i(constraints), b3.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // The reported size is the placeable's c and l, and PlacementBlock places it.
                return measureScope.e0(placeable.c, placeable.l, emptyMap(), PlacementBlock(placeable, 6))
            }

            3 -> {
                val composer = p2 as w0.o_2
                composer.U(1582736677)
                val density = composer.k(h2.o1_2.f) as b3.b_2
                val fontFamilyResolver = composer.k(h2.o1_2.i) as u2.h_2
                val layoutDirection = composer.k(h2.o1_2.l) as b3.k_2
                val style = _arg1 as p2.i0_2
                // The non-short-circuit or evaluates both f calls every time, so the sequence of
                // checks stays the same no matter which input changed.
                val styleChanged = composer.f(style) or composer.f(layoutDirection)
                var resolvedStyleValue = composer.K()
                if (styleChanged || resolvedStyleValue === emptyValue) {
                    // The style is resolved against the layout direction and cached until either
                    // of them changes.
                    resolvedStyleValue = tb.b_2.W(style, layoutDirection)
                    composer.e0(resolvedStyleValue)
                }
                val resolvedStyle = resolvedStyleValue as p2.i0_2
                val fontChanged = composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
                var typefaceValue = composer.K()
                if (fontChanged || typefaceValue === emptyValue) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Missing span fields fall back to defaults: weight to u2.s_2.o, style to 0
                    // and synthesis to 1.
                    val fontWeight = spanStyle.c ?: u2.s_2.o
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                    // The resolver returns a state object whose value is read below, so the
                    // typeface may change without this slot being rebuilt.
                    typefaceValue = (fontFamilyResolver as u2.j).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.e0(typefaceValue)
                }
                val typefaceState = typefaceValue as b2_2
                var sizerValue = composer.K()
                // The sizer is created only once per slot; later input changes are written into
                // this same instance below instead of replacing it.
                if (sizerValue === emptyValue) {
                    val typeface = typefaceState.value
                    val newSizer = w1_2()
                    sizerValue = newSizer
                    newSizer.a = layoutDirection
                    newSizer.b = density
                    newSizer.c = fontFamilyResolver
                    newSizer.d = style
                    newSizer.e = typeface
                    newSizer.f = i0.j1_2.b(style, density, fontFamilyResolver)
                    composer.e0(sizerValue)
                }
                val sizer = sizerValue as w1_2
                val typeface = typefaceState.value
                // The layout direction is compared by identity and the other inputs by equals. If
                // any one differs, all five stored inputs are overwritten and f is recomputed, so
                // a change in density alone still triggers a full recomputation.
                if (layoutDirection !== sizer.a || density != sizer.b || fontFamilyResolver != sizer.c
                    || resolvedStyle != sizer.d || typeface != sizer.e
                ) {
                    sizer.a = layoutDirection
                    sizer.b = density
                    sizer.c = fontFamilyResolver
                    sizer.d = resolvedStyle
                    sizer.e = typeface
                    sizer.f = i0.j1_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                val sizerChanged = composer.h(sizer)
                var measureValue = composer.K()
                // The branch-2 measure block captures this sizer and is rebuilt only when h
                // reports a change or the slot is empty.
                if (sizerChanged || measureValue === emptyValue) {
                    measureValue = SwitchingComposable(sizer, 2)
                    composer.e0(measureValue)
                }
                val measureBlock = measureValue as Function3<*, *, *, *>
                // The measure block is attached to the base modifier i1.n_2.a.
                val modifier = androidx.compose.ui.layout.a_2.b(i1.n_2.a, measureBlock)
                composer.p(false)
                return modifier
            }

            4 -> {
                val modifier = p1 as i1.q_2
                val composer = p2 as w0.o_2
                val manager = _arg1 as m0.g0_2
                composer.U(1980580247)
                val density = composer.k(h2.o1_2.f) as b3.b_2
                var sizeValue = composer.K()
                if (sizeValue === emptyValue) {
                    // The size state starts at b3.j(0L) and is created only once; the position
                    // provider and the size updater both capture this same state, so what one
                    // writes the other reads.
                    sizeValue = w0.d_2.O(b3.j(0L), w0.n0.p)
                    composer.e0(sizeValue)
                }
                val sizeState = sizeValue as w0.s0_2
                val managerChanged = composer.h(manager)
                var positionValue = composer.K()
                if (managerChanged || positionValue === emptyValue) {
                    // The position provider is rebuilt whenever the manager changes.
                    positionValue = c0.k_2(manager, 13, sizeState)
                    composer.e0(positionValue)
                }
                val positionProvider = positionValue as Function0<*>
                val densityChanged = composer.f(density)
                var sizeUpdaterValue = composer.K()
                if (densityChanged || sizeUpdaterValue === emptyValue) {
                    // The size updater is rebuilt whenever the density changes, because it
                    // captures the density.
                    sizeUpdaterValue = m0.m0_2(density, sizeState, 1)
                    composer.e0(sizeUpdaterValue)
                }
                val sizeUpdater = sizeUpdaterValue as Function1<*, *>
                // Both callbacks are wrapped in e0.l_2 and combined with the incoming modifier
                // through i1.a_2.a.
                val result = i1.a_2.a(modifier, e0.l_2(positionProvider, 2, sizeUpdater))
                composer.p(false)
                return result
            }

            5 -> {
                val composer = p2 as w0.o_2
                // The call is skipped only when bit 0x10 is set, bit 0x01 is clear and
                // composer.B() is true. Flags 0x10 give 16, so the call may be skipped; flags 0x11
                // give 17, so the text is always shown.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // _arg1 must be a String; every other argument is passed as a constant.
                    p5_2.b(_arg1 as String, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            6 -> {
                val measureScope = p1 as e2.j0_2
                // Branch 6 measures with the incoming constraints unchanged and reports the
                // placeable's own size, leaving placement to i0.k1_2 with the captured transition.
                val placeable = (p2 as e2.g0_2).A((p3 as b3.a_2).a)
                val width = placeable.c
                val height = placeable.l
                val transition = _arg1 as t.s_2
                return measureScope.e0(width, height, emptyMap(), i0.k1_2(placeable, 24, transition))
            }

            7 -> {
                val composer = p2 as w0.o_2
                composer.U(438406499)
                // Branch 7 caches nothing: it returns _arg1 as is inside an empty keyed section.
                val value = _arg1 as q1_2
                composer.p(false)
                return value
            }

            else -> {
                // Any _klass outside 0..7 lands here; p1 and p3 are ignored and the change's c is
                // handed to state.l.a.
                val change = p2 as a2.x_2
                val state = _arg1 as i0.a1_2
                state.l.a(change.c)
                return Unit
            }
        }
    }
}
