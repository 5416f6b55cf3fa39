/*
 * Gives short names for building vector icons: aliases for ImageVector and three path commands, a
 * b() shortcut that finishes a builder, and objects that hand out a 24-dp icon builder, the
 * close-path command and the default fill type. A caller starts a builder with d_2(name,
 * autoMirror), adds each path through d_2.a with a list of PathNode elements and an optional fill,
 * then calls b() to get the ImageVector.
 */
@file:Suppress("UNCHECKED_CAST")

package v1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Renamed names of androidx.compose.ui.graphics.vector (see /work/shared/names.tsv).

typealias e_2 = ImageVector
typealias l_2 = PathNode.MoveTo
typealias p_2 = PathNode.RelativeLineTo
typealias s_2 = PathNode.RelativeVerticalTo

/** ImageVector.Builder.build(). */
fun ImageVector.Builder.b(): ImageVector = build()

/** ImageVector.Builder: a material icon's builder (24dp on a 24x24 viewport) and its addPath. */
object d_2 {
    // Width and height are both 24 dp over a 24 by 24 viewport, so one path unit draws as one dp;
    // paths written for another viewport size would come out scaled.
    @JvmStatic operator fun invoke(name: String, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** addPath$default(builder, pathData, fill) with the other parameters defaulted. */
    @JvmStatic fun a(builder: ImageVector.Builder, pathData: List<*>, fill: Brush?): ImageVector.Builder =
        builder.addPath(pathData as List<PathNode>, fill = fill)
}

/** PathNode.Close. */
object h_2 {
    @JvmField val b: PathNode = PathNode.Close
}

/** VectorKt: DefaultFillType. */
object z_2 {
    @JvmStatic val a: PathFillType get() = DefaultFillType
}
