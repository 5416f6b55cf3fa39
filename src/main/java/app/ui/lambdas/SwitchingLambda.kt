/*
 * Packs many single-argument callbacks into one class: _klass picks the branch, and _arg1 and
 * _arg2 are the two captured values, cast differently in each branch. Branches 2–4, 6–10, 12 and
 * 14–17 share one shape: p1 is an index into the _arg2 list, and the element at that index is
 * passed to the a9.p_2 in _arg1. Branches 0, 11, 19 and 20 register or remove something and then
 * return a DisposeHandle built from the same two values plus codes 0, 1, 3 and 4. Other branches
 * forward touch and key events, update shared state under a lock, or place measured children.
 */
package app.ui.lambdas
import y1.*
import node.*
import i1.*
import o1.*
import t3.*
import w0.*
import e1.*
import modifier.*
import b3.*
import b2.*
import d0.*
import v2.*
import items.*
import h2.*
import a9.*
import f3.*
import e2.*
import androidx.lifecycle.*
import a2.*
import g2.*
import p2.*
import i0.*
import c0.*

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import h2.m3_2
import h2.n3_2
import h2.y1_2
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * _klass is fixed at construction, and a mismatch between it and the types of _arg1 or _arg2 fails
 * with ClassCastException only when invoke runs.
 */
class SwitchingLambda(
    @JvmField val _arg1: Any?,
    @JvmField val _klass: Int,
    @JvmField val _arg2: Any?
) : Function1<Any?, Any?> {
    /**
     * Branches 0, 11 and 18 through 24 ignore p1 and act only on the captured values.
     */
    override fun invoke(p1: Any?): Any? {
        when (_klass) {
            0 -> {
                val holder = _arg1 as InsetsHolder
                val view = _arg2 as View
                val listener = holder.insetsListener
                // accessCount counts users of the holder, and only the first user registers the
                // listener. The first call finds 0, registers the listener and leaves the count at
                // 1; a second call skips registration and leaves it at 2.
                if (holder.accessCount == 0) {
                    t3.f0_2.u(view, listener)
                    // Insets are requested right away only when the view is already attached.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    t3.q0.j(view, listener)
                }
                holder.accessCount++
                return DisposeHandle(holder, 0, view)
            }

            1 -> {
                val event = p1 as MotionEvent
                val filter = _arg2 as a2.e0_2
                // On ACTION_DOWN (0) the handler's Boolean result sets state.c to 2 for true or 3
                // for false; for every other action the handler still runs but its result is
                // ignored.
                if (event.actionMasked == 0) {
                    val state = _arg1 as a2.d0_2
                    val onTouchEvent = filter.a
                    state.c = if (onTouchEvent.invoke(event) as Boolean) 2 else 3
                } else {
                    val onTouchEvent = filter.a
                    onTouchEvent.invoke(event)
                }
                return Unit
            }

            // A p1 outside the list's bounds throws IndexOutOfBoundsException from the list's get;
            // the same holds for every branch of this shape.
            2 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            3 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            4 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            5 -> {
                val index = (p1 as Number).toInt()
                // Each item on the line gets consecutive item indexes starting at line.c and a
                // horizontal slot from constraints.c(offset, span). With spans [1, 2, 1] starting
                // at item 10 the result is (10, c(0,1)), (11, c(1,2)) and (12, c(3,1)).
                val line = (_arg1 as c0.v_2).e(index)
                var itemIndex = line.c
                val items = line.l as List<*>
                // The list is sized to the item count and filled with one pair per item, in order.
                val list = ArrayList<Pair<Int, b3.a_2>>(items.size)
                val constraints = _arg2 as b2.c_2
                val size = items.size
                var offset = 0
                var i = 0
                while (i < size) {
                    val span = (items[i] as c0.b_2).a.toInt()
                    val childConstraints = constraints.c(offset, span)
                    list.add(Pair(itemIndex, b3.a_2(childConstraints)))
                    itemIndex++
                    offset += span
                    i++
                }
                return list
            }

            6 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            7 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            8 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            9 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            10 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            11 -> {
                val owner = _arg1 as d0.y0_2
                val target = _arg2
                // The target is removed at once, and the handle with code 1 carries the same owner
                // and target.
                owner.c.remove(target)
                return DisposeHandle(owner, 1, target)
            }

            12 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            13 -> {
                // The incoming modifier is combined with _arg2 through h, and the result is handed
                // to Z on _arg1.
                val modifier = p1 as i1.q_2
                (_arg1 as g2.e0_2).Z(modifier.h(_arg2 as i1.q_2))
                return Unit
            }

            14 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            15 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            16 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            17 -> {
                val index = (p1 as Number).toInt()
                return (_arg1 as a9.p_2).invoke((_arg2 as List<*>)[index])
            }

            18 -> {
                // The new position provider is set before m() is called, and a fresh f3.h_2 is
                // returned.
                val popupLayout = _arg1 as f3.x_2
                popupLayout.setPositionProvider(_arg2 as f3.a0_2)
                popupLayout.m()
                return f3.h_2()
            }

            19 -> {
                val context = _arg1 as Context
                // The callbacks are registered on the application context, while the returned
                // handle keeps the original context; branch 20 does the same with handle code 4.
                val applicationContext = context.applicationContext
                val callbacks = _arg2 as h2.s0_2
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeHandle(context, 3, callbacks)
            }

            20 -> {
                val context = _arg1 as Context
                val applicationContext = context.applicationContext
                val callbacks = _arg2 as h2.t0_2
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeHandle(context, 4, callbacks)
            }

            21 -> {
                // Builds a y1_2 from the k0.u_2 and a v0_2 wrapper around _arg2.
                return y1_2(_arg1 as k0.u_2, androidx.lifecycle.v0_2(_arg2 as h2.v0_2, 14))
            }

            22 -> {
                val owner = _arg1 as y1_2
                // Under the lock on owner.c, the flag e is set first, then every weak reference is
                // checked: a node that is still alive and has a pending value b gets a(pending)
                // and b cleared, so that value is never applied twice, while collected references
                // are skipped.
                synchronized(owner.c) {
                    owner.e = true
                    val refs = owner.d
                    // refs.m is the live count, and the loop stops at it instead of at the backing
                    // array's length; the size > 0 guard keeps the do-while from reading index 0
                    // of an empty list.
                    val size = refs.m
                    if (size > 0) {
                        val content = refs.c
                        var i = 0
                        do {
                            val node = (content[i] as WeakReference<*>).get() as v2.n_2?
                            if (node != null) {
                                val pending = node.b
                                if (pending != null) {
                                    node.a(pending)
                                    node.b = null
                                }
                            }
                        } while (++i < size)
                    }
                    // The reference list is emptied while still holding the lock, and only after
                    // the lock is released is c() called on _arg2's l.a.
                    owner.d.h()
                }
                (_arg2 as h2.v0_2).l.a.c()
                return Unit
            }

            23 -> {
                val dispatcher = _arg1 as h2.z0_2
                val callback = _arg2 as h2.a1_2
                // The callback is removed from dispatcher.q while holding dispatcher.o, so this
                // removal is serialized with other code that locks on that object.
                synchronized(dispatcher.o) {
                    dispatcher.q.remove(callback)
                }
                return Unit
            }

            // The frame callback in _arg2 is removed from the Choreographer held in _arg1's l.
            24 -> {
                ((_arg1 as h2.b1_2).l as Choreographer).removeFrameCallback(_arg2 as h2.a1_2)
                return Unit
            }

            25 -> {
                val event = p1 as h2.k_2
                val content = _arg2 as Function2<*, *, *>
                val composition = _arg1 as n3_2
                // When composition.m is set the event is ignored. Otherwise the content is always
                // stored; on the first event the lifecycle is recorded and the composition passed
                // to lifecycle.a, while on later events the content is applied through inner.j
                // only when the lifecycle's state is at least CREATED.
                if (!composition.m) {
                    val lifecycle = event.a.h()
                    composition.o = content
                    if (composition.n == null) {
                        composition.n = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.i().compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        val inner = composition.l
                        val block = m3_2(composition, content, 1)
                        inner.j(e1.a_2(-2000640158, block, true))
                    }
                }
                return Unit
            }

            26 -> {
                val newValue = p1 as v2.z_2
                // The callback runs only when the new value is not equal to _arg1; a null _arg1
                // therefore always differs from a non-null value.
                if (_arg1 as v2.z_2? != newValue) {
                    (_arg2 as Function1<Any?, Any?>).invoke(newValue)
                }
                return Unit
            }

            27 -> {
                val position = (p1 as o1.c_2).a
                // Before any layout result exists the position is dropped; afterwards it is mapped
                // through layoutResult.b.e and handed to the callback.
                val layoutResult = (_arg1 as w0.s0_2).value as p2.f0_2?
                if (layoutResult != null) {
                    (_arg2 as Function1<Any?, Any?>).invoke(layoutResult.b.e(position))
                }
                return Unit
            }

            28 -> {
                val keyEvent = (p1 as y1.b_2).a
                var handled = false
                // True is returned only in Selection mode, for keyCode 4 (KEYCODE_BACK) and when
                // y1.c_2.B gives 1; in that case the manager's e is called with null.
                if ((_arg1 as i0.x0_2).a() == i0.n0.Selection && keyEvent.keyCode == 4 && y1.c_2.B(keyEvent) == 1) {
                    (_arg2 as m0.g0_2).e(null)
                    handled = true
                }
                return handled
            }

            else -> {
                val scope = p1 as e2.p0
                // A null result from i0.t0_2.m places nothing. Otherwise each pair is placed at
                // the offset from its provider, or at 0L when the provider is null.
                val placeables = i0.t0_2.m(_arg1 as List<*>, (_arg2 as i0.z0_2).b as Function0<*>)
                if (placeables != null) {
                    val size = placeables.size
                    var i = 0
                    while (i < size) {
                        val entry = placeables[i] as Pair<*, *>
                        val placeable = entry.first as e2.q0
                        val offsetProvider = entry.second as Function0<*>?
                        e2.p0.e(scope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as b3.h_2).a else 0L)
                        i++
                    }
                }
                return Unit
            }
        }
    }
}
