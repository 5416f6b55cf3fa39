/*
 * Names the draw style types; Fill and Stroke are the two kinds of DrawStyle.
 */
package drawscope

// Renamed names of androidx.compose.ui.graphics.drawscope (see /work/shared/names.tsv).

typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
