/*
 * Packs many small deferred actions into one zero-argument function. caseIndex picks the action
 * that invoke runs, and receiver and argument hold the two values that action works on; they are
 * cast back to their expected types only at run time. Most cases forward to one call and return
 * Unit. Several cases instead compute and return a value: an index-mapped provider, a bounds
 * object, styled text, true, or a packed center point. The object keeps no mutable state of its
 * own, so anything a case changes lives in the objects it was given.
 */
package app.lazygrid
import y0.*
import y1.*
import node.*
import i1.*
import t6.*
import semantics.*
import t0.*
import o1.*
import e0.*
import w0.*
import b3.*
import l7.*
import sd.*
import k7.*
import d0.*
import n2.*
import md.*
import v2.*
import v.*
import layout.*
import tb.*
import h2.*
import c.*
import e2.*
import uc.*
import e3.*
import m1.*
import u6.*
import a2.*
import g2.*
import s0.*
import n1.*
import od.*
import r.*
import p2.*
import i0.*
import q7.*
import c0.*

import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SwitchLambda2 : Lambda<Any?>, Function0<Any?> {
    /**
     * Chooses the branch of invoke. The two specialised constructors fix it at 12 and 20, while
     * the general constructor accepts any value, and a value with no branch of its own falls to
     * the last one.
     */
    val caseIndex: Int
    val receiver: Any?
    val argument: Any?

    constructor(scope: i0.a2_2?, range: p2.d_2<*>?, handler: h2.c1_2?) : super(0) {
        caseIndex = 12
        receiver = range
        argument = handler
    }

    /**
     * The caller must pair caseIndex with a receiver and an argument of the types that branch
     * casts to, or invoke fails at the cast.
     */
    constructor(receiver: Any?, caseIndex: Int, argument: Any?) : super(0) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Used for case 20; flag is accepted but not stored.
     */
    constructor(target: t6.n_2?, entry: t6.l_2?, flag: Boolean) : super(0) {
        caseIndex = 20
        receiver = target
        argument = entry
    }

    override fun invoke(): Any? {
        // Locals used by some branches: text and result carry the looked-up text and the partial
        // result in cases 2, 10 and 13, and index drives the annotator loop in case 10.
        var text: p2.f_2? = null
        var result: Any? = null
        var index = 0
        when (caseIndex) {
            0 -> {
                val content = (receiver as w0.a0_2<*>).value as c0.i_2?
                val state = argument as c0.y_2
                // Case 0 builds an index map from the value in state.b.f and the content read from
                // the observed receiver, then passes state, content and the map to c0.j.
                val indexMap = a2.d0_2(state.b.f.value as md.d_2?, content)
                return c0.j(state, content, indexMap)
            }
            1 -> {
                val content = (receiver as w0.a0_2<*>).value as e0.r_2?
                val state = argument as e0.d_2
                // Case 1 works like case 0, but reads the map source from state.c.f through
                // d0.k0_2.
                val indexMap = a2.d0_2((state.c.f as d0.k0_2).value as md.d_2?, content)
                return e0.s_2(state, content, indexMap)
            }
            2 -> {
                val bounds = receiver as o1.d_2?
                if (bounds == null) {
                    var node: g2.c1_2? = argument as g2.c1_2
                    if (!node.P0().w) {
                        node = null
                    }
                    if (node != null) {
                        result = y1.c_2.i(0L, l7.r_2.R(node.m))
                    }
                } else {
                    result = bounds
                }
                return result
            }
            3 -> {
                val chain = (receiver as g2.e0_2).G
                val config = argument as Ref.ObjectRef<Any?>
                // Case 3 walks only when bit 8 is set in n of chain.f, so a chain without such
                // nodes is rejected by a single check. Nodes are then followed from chain.e
                // through o.
                if (((chain.f as i1.p_2).n and 8) != 0) {
                    var node: i1.p_2? = chain.e as g2.q1_2?
                    while (node != null) {
                        if ((node.m and 8) != 0) {
                            var current: i1.p_2? = node
                            var stack: y0.d_2<i1.p_2?>? = null
                            while (current != null) {
                                // For a g2.p1_2 node, G() decides whether a fresh n2.j, marked
                                // with m = true, replaces the object in config. s0() then sets l
                                // on whatever config holds, and f0 writes into that same object,
                                // so this order matters.
                                if (current is g2.p1_2) {
                                    if (current.G()) {
                                        val semantics = n2.j()
                                        config.element = semantics
                                        semantics.m = true
                                    }
                                    if (current.s0()) {
                                        (config.element as n2.j).l = true
                                    }
                                    current.f0(config.element as n2.j)
                                } else if ((current.m and 8) != 0 && current is g2.m_2) {
                                    // For a g2.m_2 node, its children are scanned through y and p,
                                    // and only those with bit 8 in m are considered.
                                    var child = current.y
                                    var count = 0
                                    while (child != null) {
                                        if ((child.m and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = y0.d_2(arrayOfNulls<i1.p_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.p
                                    }
                                    // A single matching child is visited directly instead of being stacked.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached after a g2.p1_2 node, a node without matching children,
                                // or several matching children. The next node comes from
                                // g2.f_2.f(stack), and the inner loop ends once that yields null.
                                current = g2.f_2.f(stack)
                            }
                        }
                        node = node.o
                    }
                }
                return Unit
            }
            4 -> {
                val delegate = receiver as g2.m0_2
                // Case 4 takes the placement scope from the outer node's s. When either the outer
                // node or its scope is null, it falls back to the placementScope of the h2.v_2
                // returned by g2.h0_2.a(delegate.a).
                val outer = delegate.a().x
                var scope: e2.p0?
                scope = outer?.s
                if (outer == null || scope == null) {
                    scope = (g2.h0_2.a(delegate.a) as h2.v_2).placementScope
                }
                val node = argument as g2.k0_2
                val layerBlock = node.K
                // Both branches place delegate.a() at node.L combined with placeable.o through
                // b3.h_2.c, using node.M; they differ only in whether node.K or null is passed.
                if (layerBlock == null) {
                    val placeable = delegate.a()
                    val position = node.L
                    val zIndex = node.M
                    e2.p0.a(scope, placeable)
                    placeable.n0(b3.h_2.c(position, placeable.o), zIndex, null)
                } else {
                    val placeable = delegate.a()
                    val position = node.L
                    val zIndex = node.M
                    e2.p0.a(scope, placeable)
                    placeable.n0(b3.h_2.c(position, placeable.o), zIndex, layerBlock)
                }
                return Unit
            }
            5 -> {
                // Case 5 invokes the callback only when the receiver's c.j() yields one, wrapping
                // the argument in g2.o0.
                val callback = (receiver as g2.m1_2).c.j()
                if (callback != null) {
                    val owner = argument as g2.p0?
                    callback.invoke(g2.o0(owner))
                }
                return Unit
            }
            // Case 6 returns whatever h2.v_2.f reports for the key event.
            6 -> return h2.v_2.f(receiver as h2.v_2?, argument as KeyEvent?)
            7 -> {
                val view = receiver as h2.v_2
                val group: ViewGroup = view.`getAndroidViewsHandler$ui_release`()
                val holder = argument as e3.p_2
                // Case 7 detaches the holder with removeViewInLayout, which avoids requesting a
                // layout. It then clears both maps: the layout node removed from
                // holderToLayoutNode is the key used to drop the reverse entry in
                // layoutNodeToHolder.
                group.removeViewInLayout(holder)
                val layoutNodeToHolder = view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                val layoutNode = view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, so the detached holder goes back to
                // the default accessibility importance.
                holder.setImportantForAccessibility(0)
                return Unit
            }
            8 -> {
                val delegate = argument as h2.h0_2
                val observation = receiver as h2.o2_2
                val horizontal = observation.o
                val vertical = observation.p
                val oldX = observation.m
                val oldY = observation.n
                // Case 8 computes each delta as the current value from that axis's a function
                // minus the value stored on the previous run. The delta is 0 when the axis or its
                // stored value is missing. For example, stored 10 and current 14 give deltaX 4,
                // which triggers the update below.
                val deltaX: Float = if (horizontal != null && oldX != null) {
                    ((horizontal.a as Function0<*>).invoke() as Number).toFloat() - oldX
                } else 0.0F
                val deltaY: Float = if (vertical != null && oldY != null) {
                    ((vertical.a as Function0<*>).invoke() as Number).toFloat() - oldY
                } else 0.0F
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    val virtualId = delegate.D(observation.c)
                    val focusedNode = delegate.t().e(delegate.n) as h2.q2_2?
                    if (focusedNode != null) {
                        // An IllegalStateException while computing or applying the bounds is
                        // swallowed, so invalidate and the scroll handling below still run.
                        try {
                            val nodeInfo = delegate.o
                            if (nodeInfo != null) {
                                val rect = delegate.k(focusedNode)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    delegate.d.invalidate()
                    val scrolledNode = delegate.t().e(virtualId) as h2.q2_2?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // The axis holders are recorded under virtualId in q and r_3, and
                                // delegate.z is called, only when the scrolled node has a
                                // semantics node with a non-null c.
                                if (horizontal != null) {
                                    delegate.q.h(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.r_3.h(virtualId, vertical)
                                }
                                delegate.z(layoutNode)
                            }
                        }
                    }
                }
                // The stored values are refreshed even when nothing moved, so the next run
                // measures change from this run's values.
                if (horizontal != null) {
                    observation.m = (horizontal.a as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    observation.n = (vertical.a as Function0<*>).invoke() as Float?
                }
                return Unit
            }
            9 -> {
                val newValue = receiver as v2.z_2
                val selection = newValue.b
                val state = argument as w0.s0_2<Any?>
                // Case 9 writes the state only when p2.h0_2.a rejects the pair of b fields or the
                // c fields differ; an equal value leaves the state untouched.
                if (!p2.h0_2.a(selection, (state.value as v2.z_2).b) ||
                    newValue.c != (state.value as v2.z_2).c) {
                    state.value = newValue
                }
                return Unit
            }
            10 -> {
                val scope = receiver as i0.a2_2?
                val styled: p2.f_2?
                if (scope != null) {
                    val annotators = scope.d
                    // Case 10 reuses the cached scope.c when there are no annotators. Otherwise a
                    // fresh builder starts from scope.a, every annotator runs over it in list
                    // order, and the built result replaces the cache.
                    if (annotators.isEmpty()) {
                        styled = scope.c
                    } else {
                        val builder = p2.c_2()
                        builder.b(scope.a)
                        val annotatorScope = i0.e1_2(builder)
                        val size = annotators.size
                        while (index < size) {
                            (annotators[index] as Function1<Any?, Unit>).invoke(annotatorScope)
                            index++
                        }
                        styled = builder.c()
                    }
                    scope.c = styled
                    // When the scope or the styled result is null, the argument text is returned
                    // instead.
                    if (styled != null) {
                        return styled
                    }
                }
                text = argument as p2.f_2?
                return text
            }
            11 -> {
                val onAction = (receiver as i0.x0_2).u
                val action = (argument as v2.l_2).e
                // Case 11 passes the argument's action e, wrapped in v2.k_2, to the receiver's u
                // and always reports true.
                onAction.invoke(v2.k_2(action))
                return true
            }
            12 -> {
                val link = (receiver as p2.d_2<*>).a as p2.l_2?
                val handler = argument as h2.c1_2
                // Case 12 hands only links of type p2.k_2 to the handler. Any other link, or an
                // IllegalArgumentException from the handler, ends the case with Unit.
                if (link is p2.k_2) {
                    try {
                        handler.a(link.a)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            13 -> {
                val manager = receiver as m0.g0_2
                val size = ((argument as w0.s0_2<*>).value as b3.j).a
                // Case 13 returns a packed center point. Every failed check below falls through to
                // the fallback value, except a mapped mode other than 1, 2 or 3, which throws
                // NoWhenBranchMatchedException.
                val position = manager.g()
                var center: Long
                run {
                    if (position != null) {
                        val rawPosition = position.a
                        val fieldState = manager.d
                        if (fieldState != null) {
                            text = fieldState.a.a
                            result = text
                        }
                        // result is set only when a field state exists, and empty text also leads
                        // to the fallback.
                        if (result != null && (text as p2.f_2).c.length != 0) {
                            val handle = manager.p.value as i0.m0_2?
                            val mode = when (handle) {
                                null -> -1
                                else -> m0.j0_2.`$EnumSwitchMapping$0`[handle.ordinal]
                            }
                            if (mode != -1) {
                                val rawOffset: Long
                                // Modes 1 and 2 use the upper 32 bits of the packed selection, and
                                // mode 3 uses the lower 32 bits. For example, upper 5 and lower 9
                                // give offset 5 for mode 2 and offset 9 for mode 3.
                                if (mode != 1 && mode != 2) {
                                    if (mode != 3) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    val selection = manager.j().b
                                    rawOffset = selection and 0xffffffffL
                                } else {
                                    val selection = manager.j().b
                                    rawOffset = selection shr 32
                                }
                                val offset = rawOffset.toInt()
                                val firstState = manager.d
                                if (firstState != null) {
                                    val layoutResult = firstState.d()
                                    if (layoutResult != null) {
                                        val secondState = manager.d
                                        if (secondState != null) {
                                            val annotated = secondState.a.a
                                            if (annotated != null) {
                                                // The offset passes through manager.b.l and then
                                                // k7.z_2.y with 0 and the text length before the
                                                // line is looked up.
                                                val transformed = k7.z_2.y(manager.b.l(offset), 0, annotated.c.length)
                                                val dragX = o1.c_2.d(layoutResult.d(rawPosition))
                                                val layout = layoutResult.a
                                                val line = layout.e(transformed)
                                                val paragraph = layout.b
                                                val lineStart = layout.f(line)
                                                val lineEnd = layout.g(line)
                                                // Math.min and Math.max order the two values
                                                // returned by layout.f and layout.g, so k7.z_2.x
                                                // always receives the smaller one first.
                                                val centerX = k7.z_2.x(dragX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                                // The computed center is kept when size is zero, or
                                                // when dragX is at most half of size's upper 32 bits
                                                // away from centerX. For example, 40 allows a gap of
                                                // up to 20.
                                                if (b3.j.a(size, 0L) || !(Math.abs(dragX - centerX) > (size shr 32).toInt() / 2)) {
                                                    val top = paragraph.d(line)
                                                    // The y value lies halfway between paragraph.d(line)
                                                    // and paragraph.b(line); for example, 100 and 140
                                                    // give 120.
                                                    center = tb.b_2.l(centerX, (paragraph.b(line) - top) / 2 + top)
                                                    return@run
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Packed pair of NaN coordinates.
                    center = 9205357640488583168L
                }
                return o1.c_2(center)
            }
            14 -> {
                (receiver as m1.b_2).z.invoke(argument as m1.c_2?)
                return Unit
            }
            15 -> {
                (receiver as Ref.ObjectRef<Any?>).element = (argument as n1.s_2).G0()
                return Unit
            }
            16 -> return (receiver as od.g_2).b(argument as CharSequence?)
            17 -> {
                val tracker = (receiver as q7.c_2).a
                val listener = argument as q7.b_2?
                synchronized(tracker.c) {
                    if ((tracker.e as LinkedHashSet<Any?>).remove(listener) && (tracker.e as LinkedHashSet<Any?>).isEmpty()) {
                        tracker.f()
                    }
                }
                return Unit
            }
            18 -> {
                val newValue = receiver as s0.u4_2?
                val holder = argument as s0.k1_2
                // Case 18 does nothing for an equal value. A different value is wrapped in s0.s4_2
                // and passed with holder.b to uc.v_2.M, and then, when both exist, the scope's
                // owner receives p(scope, null).
                if (newValue != holder.a) {
                    uc.v_2.M(holder.b, s0.s4_2(newValue, 1))
                    val scope = holder.c
                    if (scope != null) {
                        val owner = scope.b
                        if (owner != null) {
                            owner.p(scope, null)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val listener = receiver as t0.m_2
                val manager = argument as AccessibilityManager
                // Case 19 unregisters the state listener unconditionally and the touch-exploration
                // listener only when listener.l is non-null.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.l
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The listener in m is removed only on SDK 33 or later, and only when it is
                // non-null.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.m
                    if (servicesListener != null) {
                        t0.j.b(manager, c.q_2.f(servicesListener))
                    }
                }
                return Unit
            }
            20 -> {
                (receiver as t6.n_2).d(argument as t6.l_2?)
                return Unit
            }
            21 -> {
                (receiver as sd.i_2).p(argument)
                return Unit
            }
            22 -> {
                (receiver as u6.m_2).e(argument as t6.l_2?, false)
                return Unit
            }
            23 -> {
                (receiver as Ref.ObjectRef<Any?>).element = g2.f_2.i(argument as v.a0_2?, e2.o0.a)
                return Unit
            }
            else -> {
                // Any other caseIndex lands here: every element in an occupied slot of the
                // receiver set is passed to composition.w.
                val set = receiver as r.c0_2<*>
                val composition = argument as w0.s_2
                val elements = set.b
                val metadata = set.a
                // The final metadata word is never scanned as a group, and an array with fewer
                // than two words visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    // Each metadata word describes eight slots; a byte below 128 marks an occupied slot.
                    while (true) {
                        var word = metadata[group]
                        // A word whose masked value equals the constant holds no byte below 128,
                        // so the whole group is skipped; otherwise each byte is checked in turn.
                        if ((word.inv() shl 7) and word and -9187201950435737472L.toLong() != -9187201950435737472L) {
                            // Every group before lastIndex scans 8 slots and the last group scans
                            // 7. For example, with lastIndex 2, group 0 gives (−2).inv() ushr 31 =
                            // 0, so 8 slots, while group 2 gives (0).inv() ushr 31 = 1, so 7
                            // slots, and the loop then stops.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((0xffL and word) < 128L) {
                                    // The element index is the group times 8 plus the slot,
                                    // matching the 8-bit shift after each byte; for example, slot
                                    // 3 of group 2 reads elements[19].
                                    composition.w(elements[(group shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                return Unit
            }
        }
    }
}
