/*
 * Supplies one prefixed WorkManager log tag, evaluated when first loaded.
 */
package app.constraints

import androidx.work.Logger

internal val ConstraintTag: String = Logger.tagWithPrefix("ConstraintTracker")
