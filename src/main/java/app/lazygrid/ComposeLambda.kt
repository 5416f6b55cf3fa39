/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * two-argument function of a composer and a changed value. Each constructor stores its arguments
 * in the same untyped fields and records its case in caseIndex. invoke then casts the fields back
 * to that constructor's types and forwards them with adjusted change flags, returning Unit.
 */
package app.lazygrid
import i1.*
import w0.*
import x.*
import v.*
import tb.*
import a0.*
import s0.*
import p1.*
import c0.*

import kotlin.jvm.internal.Lambda

class ComposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the constructor that takes a modifier first and to 1 by the one that takes a
     * Function0 first; any value other than 0 takes the Function0 path in invoke.
     */
    val caseIndex: Int
    val modifier: i1.q_2?
    val enabled: Boolean
    val colors: a0.r0_2?
    val changedFlags: Int
    val changedFlags2: Int
    /**
     * Like state, stateHolder, shape, interaction and onClick, this field holds a different type
     * in each case, so it only means something when read together with caseIndex.
     */
    val callback: Any?
    val state: Any?
    val stateHolder: Any?
    val shape: Any?
    val interaction: Any?
    val onClick: Function<*>?

    constructor(
        callback: Function0<Any?>?,
        modifier: i1.q_2?,
        enabled: Boolean,
        state: p1.s0_2?,
        stateHolder: s0.z_2?,
        shape: s0.d0_2?,
        interaction: v.m_2?,
        colors: a0.r0_2?,
        onClick: Function3<Any?, Any?, Any?, Any?>?,
        changedFlags: Int,
        changedFlags2: Int
    ) : super(2) {
        caseIndex = 1
        this.callback = callback
        this.modifier = modifier
        this.enabled = enabled
        this.state = state
        this.stateHolder = stateHolder
        this.shape = shape
        this.interaction = interaction
        this.colors = colors
        this.onClick = onClick
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Takes the same kinds of arguments as the first constructor, but in another order and with
     * other types.
     */
    constructor(
        modifier: i1.q_2?,
        callback: c0.y_2?,
        state: c0.c_2?,
        colors: a0.r0_2?,
        stateHolder: x.n0?,
        enabled: Boolean,
        shape: a0.h_2?,
        interaction: a0.f_2?,
        onClick: Function1<Any?, Any?>?,
        changedFlags: Int,
        changedFlags2: Int
    ) : super(2) {
        caseIndex = 0
        this.modifier = modifier
        this.callback = callback
        this.state = state
        this.colors = colors
        this.stateHolder = stateHolder
        this.enabled = enabled
        this.shape = shape
        this.interaction = interaction
        this.onClick = onClick
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as w0.o_2?
                (changedArg as Number).toInt()
                val gridState = callback as c0.y_2?
                val stateValue = state as c0.c_2?
                val holderValue = stateHolder as x.n0?
                val shapeValue = shape as a0.h_2?
                val interactionValue = interaction as a0.f_2?
                val content = onClick as Function1<Any?, Any?>?
                val changed = w0.d_2.a0(changedFlags or 1)
                // Only this case passes the second flag word through w0.d_2.a0; case 1 forwards it
                // unchanged.
                val changed2 = w0.d_2.a0(changedFlags2)
                tb.b_2.j(modifier, gridState, stateValue, colors, holderValue, enabled, shapeValue, interactionValue, content, composer, changed, changed2)
                return Unit
            }
            else -> {
                val composer = composerArg as w0.o_2?
                (changedArg as Number).toInt()
                val action = callback as Function0<Any?>?
                val stateValue = state as p1.s0_2?
                val holderValue = stateHolder as s0.z_2?
                val shapeValue = shape as s0.d0_2?
                val interactionValue = interaction as v.m_2?
                val content = onClick as Function3<Any?, Any?, Any?, Any?>?
                val changed = w0.d_2.a0(changedFlags or 1)
                val changed2 = changedFlags2
                s0.r3_2.b(action, modifier, enabled, stateValue, holderValue, shapeValue, interactionValue, colors, content, composer, changed, changed2)
                return Unit
            }
        }
    }
}
