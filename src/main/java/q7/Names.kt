/*
 * Aliases WorkManager's ConstraintListener and forwards onStateChanged to onConstraintChanged.
 */
package q7

import androidx.work.impl.constraints.ConstraintListener

typealias StateListener = ConstraintListener<Any?>

fun ConstraintListener<Any?>.onStateChanged(state: Any?) = onConstraintChanged(state)
