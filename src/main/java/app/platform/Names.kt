/*
 * Each getter returns one ViewConfiguration property as it is, with no scaling.
 */
package app.platform

import androidx.compose.ui.platform.ViewConfiguration

// Renamed names (see /work/shared/names.tsv).

typealias StyleParams = ViewConfiguration
fun StyleParams.ratio() = touchSlop
fun StyleParams.timeoutMillis() = longPressTimeoutMillis
