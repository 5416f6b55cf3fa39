/*
 * Aliases and accessors over androidx.activity types. They cover registering an activity result
 * contract, reading back-gesture progress, and reading a back callback's enabled state. n0 holds
 * the two steps for finding an OnBackPressedDispatcherOwner up a view tree: m moves from a view to
 * its parent, and n reads the owner stored in a view's tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

// Renamed names of androidx.activity (see /work/shared/names.tsv).

typealias m0_2 = OnBackPressedDispatcherOwner

/** ActivityResultRegistry. */
typealias m_2 = ActivityResultRegistry
fun <I, O> m_2.c(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>) =
    register(key, contract, callback)

/** BackEventCompat. */
typealias b_2 = BackEventCompat
/**
 * progress runs from 0 at the start of the back gesture to 1 at a full swipe.
 */
val b_2.c_3 get() = this.progress

/** OnBackPressedCallback. */
typealias a0_2 = OnBackPressedCallback
/** isEnabled (its setter also tells the dispatcher). */
var a0_2.a: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }
val a0_2.c get() = enabledChangedCallback

/** The lambdas of ViewTreeOnBackPressedDispatcherOwner.findViewTreeOnBackPressedDispatcherOwner. */
object n0 {
    /**
     * Returns null when the parent is not a View, as above a root view, which ends an upward walk.
     */
    @JvmField val m: (View) -> View? = { view -> view.parent as? View }
    @JvmField val n: (View) -> OnBackPressedDispatcherOwner? = { view ->
        view.getTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
    }
}

/** The shrinker's API outline: the listener as an AccessibilityServicesStateChangeListener. */
object q_2 {
    /**
     * Any other object, or null, makes the cast throw.
     */
    @JvmStatic fun f(listener: Any?) = listener as AccessibilityManager.AccessibilityServicesStateChangeListener
}
