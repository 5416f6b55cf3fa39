/*
 * Implements one FlowCollector whose emit picks its behaviour by kind, casting state and source in
 * each branch to the types that branch needs, so a kind built with the wrong arguments fails at a
 * cast on its first value. Most branches take values cast to z.i_2 and update a counter, list, map
 * or state holder from them. Kind 0 loads another page and keeps the list position, kind 9
 * forwards only changed values, and kind 10 stops at the first matching value.
 */
package app.chat
import app.tasks.*
import node.*
import t0.*
import o1.*
import w0.*
import ud.*
import r0.*
import v.*
import tb.*
import c.*
import a2.*
import g2.*
import z.*
import s0.*
import qd.*
import u.*
import td.*
import r.*
import p1.*
import i0.*
import b0.*

import app.tasks.TaskInfo
import app.work.WorkHolder
import app.work.WorkTasks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SuspendBlock(
    val state: Any?,
    val kind: Int,
    val source: Any?,
) : FlowCollector<Any?> {
    /**
     * Builds kind 9: previous becomes state and collector becomes source, so each value is
     * compared with previous.element before it reaches collector.
     */
    constructor(
        flow: td.f_2,
        previous: Ref.ObjectRef<Any?>,
        collector: FlowCollector<Any?>,
    ) : this(previous, 9, collector)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value must be a Boolean here, or the cast fails before any loading
            // starts.
            0 -> prefetchWindow(value as Boolean)
            1 -> {
                val event = value as z.i_2
                val interactions = state as r.x_2
                val tracker = source as i0.y0_2
                // Three event types are handed to interactions.a whole, while four others pass
                // their field a to interactions.c; any other event changes nothing but still
                // triggers the recount below.
                if (event is z.g_2 || event is z.d_2 || event is z.m_2) {
                    interactions.a(event)
                } else if (event is z.h_2) {
                    interactions.c(event.a)
                } else if (event is z.e_2) {
                    interactions.c(event.a)
                } else if (event is z.n_2) {
                    interactions.c(event.a)
                } else if (event is z.l_2) {
                    interactions.c(event.a)
                }
                // Recompute the flags of the interactions still active
                var bits = 0
                // Only the first interactions.b slots of the array are read; for example one g_2
                // and one m_2 give 2 or 4 = 6, and an empty set gives 0, which is still passed to
                // tracker.
                run {
                    val items = interactions.a
                    val size = interactions.b
                    var idx = 0
                    while (idx < size) {
                        val item = items[idx] as z.i_2
                        if (item is z.g_2) {
                            bits = bits or 2
                        } else if (item is z.d_2) {
                            bits = bits or 1
                        } else if (item is z.m_2) {
                            bits = bits or 4
                        }
                        idx++
                    }
                }
                tracker.a.l(bits)
                return Unit
            }
            2 -> {
                // The state is written before the callback runs, so a callback that reads
                // checkedState already sees the new value.
                val checked = value as Boolean
                val checkedState = source as w0.s0_2<Boolean>
                checkedState.value = checked
                (state as (Boolean) -> Unit).invoke(checked)
                return Unit
            }
            3 -> {
                val target = (value as o1.c_2).a
                val animatable = state as u.b_2
                val current = (animatable.d() as o1.c_2).a
                // When either offset fails tb.b_2.O, or o1.c_2.e gives the same result for current
                // and target, the value is set at once through f; only otherwise is a2.k0_2
                // started through qd.z_2.p with source.
                if (!tb.b_2.O(current) || !tb.b_2.O(target) || (o1.c_2.e((animatable.d() as o1.c_2).a) == o1.c_2.e(target))) {
                    animatable.f(o1.c_2(target))
                } else {
                    qd.z_2.p(source as qd.x_2, null, a2.k0_2(animatable, target, null, 2), 3)
                }
                return Unit
            }
            4 -> {
                val result = value as WorkTasks
                (state as WorkHolder).handle(source as TaskInfo, result)
                return Unit
            }
            5 -> {
                val event = value as z.i_2
                val ripple = state as r0.a_2
                if (event is z.m_2) {
                    // The container is created on the first m_2 event and cached in ripple.r, so
                    // later events reuse it.
                    val container = ripple.r ?: run {
                        val made = r0.u_2.a(ripple.q)
                        ripple.r = made
                        made
                    }
                    val hostView = container.a(ripple)
                    hostView.b(
                        event,
                        ripple.m,
                        ripple.u,
                        ripple.v,
                        (ripple.o.value as p1.v_2).a,
                        (ripple.p.value as r0.g_2).d,
                        ripple.w,
                    )
                    // Storing the view in s is what lets the n_2 and l_2 branches reach it; before
                    // any m_2 event those branches do nothing.
                    ripple.s.value = hostView
                } else if (event is z.n_2) {
                    (ripple.s.value as r0.o_2?)?.let { it.d() }
                } else if (event is z.l_2) {
                    (ripple.s.value as r0.o_2?)?.let { it.d() }
                } else {
                    ripple.l.b(event, source as qd.x_2)
                }
                return Unit
            }
            6 -> {
                val event = value as z.i_2
                val node = state as r0.q_2
                if (event is z.o_2) {
                    // An o_2 event goes to I0 when F is true and to G otherwise; every other event
                    // goes to the lazily created layer, and g2.f_2.m runs only when that layer is
                    // created.
                    if (node.F) {
                        node.I0(event)
                    } else {
                        node.G.a(event)
                    }
                } else {
                    val layer = node.C ?: run {
                        val made = a2.a0_2(node.y, node.B)
                        g2.f_2.m(node)
                        node.C = made
                        made
                    }
                    layer.b(event, source as qd.x_2)
                }
                return Unit
            }
            7 -> {
                val event = value as z.i_2
                val pressCount = state as Ref.IntRef
                if (event is z.m_2) {
                    pressCount.element += 1
                } else if (event is z.n_2) {
                    pressCount.element -= 1
                } else if (event is z.l_2) {
                    pressCount.element -= 1
                }
                // The flag follows the running count: two m_2 events then one n_2 leave 1, so it
                // stays true; g2.f_2.n is called only when the flag actually changes.
                val flag = pressCount.element > 0
                val node = source as s0.r5_2
                if ((node.z) != flag) {
                    node.z = flag
                    g2.f_2.n(node)
                }
                return Unit
            }
            8 -> {
                val offsetSource = source as t0.p_2
                val map = offsetSource.b
                val event = value as z.i_2
                val collector = state as FlowCollector<Any?>
                // Each m_2 is re-emitted as a new m_2 built with o1.c_2.g of its field and
                // offsetSource.a, and the map links the original to it; a later l_2 or n_2 uses
                // its field a to take out the mapped event and wrap that, while an unmapped one
                // passes unchanged, and the removal keeps finished events from piling up in the
                // map.
                val next = when (event) {
                    is z.m_2 -> z.m_2(o1.c_2.g(event.a, offsetSource.a)).also { map[event] = it }
                    is z.l_2 -> (map.remove(event.a) as z.m_2?)?.let { z.l_2(it) } ?: event
                    is z.n_2 -> (map.remove(event.a) as z.m_2?)?.let { z.n_2(it) } ?: event
                    else -> event
                }
                collector.emit(next)
                return Unit
            }
            9 -> {
                // Forward only values that differ from the previous one
                val previous = state as Ref.ObjectRef<Any?>
                val last = previous.element
                // The first value passes while previous.element is still ud.c_2.b; after that a
                // value passes only if it is not equal to the last one, so 1, 1, 2, 1 forwards 1,
                // 2, 1.
                if ((last === ud.c_2.b) || (last != value)) {
                    previous.element = value
                    val collector = source as FlowCollector<Any?>
                    collector.emit(value)
                }
                return Unit
            }
            10 -> {
                // Stop collecting at the first value that matches
                val predicate = state as suspend (Any?) -> Boolean
                // On a match the value is stored in the Ref before the throw, which carries this
                // collector and leaves emit at the first matching value.
                val found = predicate(value)
                if (found) {
                    val result = source as Ref.ObjectRef<Any?>
                    result.element = value
                    throw ud.a_2(this)
                }
                return Unit
            }
            11 -> {
                // The boolean state is set to true before event.c_3 is passed to source.l.
                val event = value as c.b_2
                (state as w0.s0_2<Boolean>).value = true
                (source as w0.v0_2).l(event.c_3)
                return Unit
            }
            else -> {
                // The list holds the d_2 events still open: a d_2 adds itself, an e_2 removes its
                // field a (removing a missing entry does nothing), and the flag is true while any
                // remain.
                val event = value as z.i_2
                val list = state as ArrayList<Any?>
                if (event is z.d_2) {
                    list.add(event)
                } else if (event is z.e_2) {
                    list.remove(event.a)
                }
                (source as w0.s0_2<Boolean>).value = !list.isEmpty()
                return Unit
            }
        }
    }

    /**
     * Index and offset are read before loadNextPage, so they describe the position before new
     * items arrive; with index 5, offset 30 and 20 added, the list moves to index 25 at offset 30,
     * and nothing moves when 0 items are added.
     */
    suspend fun prefetchWindow(shouldLoad: Boolean): Any? {
        val listState = state as b0.c0_2
        if (!shouldLoad) return Unit
        val index = listState.firstVisibleItemIndex
        val offset = listState.firstVisibleItemScrollOffset
        val viewModel = source as ChatViewModel
        val added = viewModel.loadNextPage()
        if (added > 0) {
            // Shift the position by the number of added items
            listState.d(v.r0_2.Default, b0.a0_2(listState, index + added, offset, null))
        }
        return Unit
    }
}
