/*
 * Draws one of four recording-control icons inside a composition, chosen by index: a stop square,
 * a close cross, a microphone and a video camera. Each shared instance is built once in the static
 * initializer, and invoke switches on its index. Every branch skips when Compose reports nothing
 * changed. Otherwise it reads a cached ImageVector from a static field, builds it from path nodes
 * only when that field is null, stores it back, and passes it with a Russian content description
 * to x1_2.b.
 */
package ui.recording;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import p1.v_2;

import s0.x1_2;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.PathNode.Close;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;

import androidx.compose.runtime.Composer;

public final class IconLambda implements Function2
{
    /**
     * Indexes 0 to 3 in declaration order; RecordingIcons wraps each one in a
     * ComposableLambdaImpl.
     */
    public static final IconLambda stopIcon;
    public static final IconLambda closeIcon;
    public static final IconLambda micIcon;
    public static final IconLambda videocamIcon;

    static
    {
        stopIcon = new IconLambda(0);
        closeIcon = new IconLambda(1);
        micIcon = new IconLambda(2);
        videocamIcon = new IconLambda(3);
    }

    public final int index;

    public IconLambda(int index)
    {
        this.index = index;
    }

    /**
     * Always returns Unit; composerArg must be a Composer and changed must be a Number, or the
     * casts fail.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed)
    {
        int index1 = this.index;
        Unit unit = Unit.INSTANCE;
        switch(index1)
        {
            case 0:
            {
                Composer composer = (Composer)composerArg;
                // When the low two bits of changed equal 2 and the composer is skipping, the
                // earlier output stands and skipToGroupEnd moves past this group without drawing.
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    // The built vector lives in a static field, so after the first draw, later
                    // calls reuse it instead of rebuilding the path.
                    androidx.compose.ui.graphics.vector.ImageVector vector = id.a_2.b;
                    if(vector == null)
                    {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Filled.Stop", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(v_2.b);
                        ArrayList pathData = new ArrayList(32);
                        // From (6,6) the relative moves go right 12 to (18,6) and down 12 to
                        // (18,18), then back to x 6 at (6,18). Closing the path gives a 12 by 12
                        // square spanning 6 to 18 on both axes.
                        pathData.add(new MoveTo(6.0f, 6.0f));
                        pathData.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(12.0f));
                        pathData.add(new RelativeVerticalTo(12.0f));
                        pathData.add(new HorizontalTo(6.0f));
                        pathData.add(Close.INSTANCE);
                        v1.d_2.a(builder, pathData, fill);
                        vector = builder.build();
                        id.a_2.b = vector;
                    }
                    // The description means stop recording.
                    x1_2.b(vector, "Остановить запись", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 1:
            {
                Composer composer = (Composer)composerArg;
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    androidx.compose.ui.graphics.vector.ImageVector vector = na.a_2.g_3;
                    if(vector == null)
                    {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Filled.Close", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Twelve points trace a cross. Each arm end is cut 1.41 off a corner, for
                        // example (17.59,5) to (19,6.41). The inner corners (12,10.59),
                        // (10.59,12), (12,13.41) and (13.41,12) sit 1.41 from the centre (12,12),
                        // which gives each bar its width.
                        path.moveTo(19.0f, 6.41f);
                        path.lineTo(17.59f, 5.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(6.41f, 5.0f);
                        path.lineTo(5.0f, 6.41f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(5.0f, 17.59f);
                        path.lineTo(6.41f, 19.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(17.59f, 19.0f);
                        path.lineTo(19.0f, 17.59f);
                        path.lineTo(13.41f, 12.0f);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        vector = builder.build();
                        na.a_2.g_3 = vector;
                    }
                    // The description means cancel recording.
                    x1_2.b(vector, "Отменить запись", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 2:
            {
                Composer composer = (Composer)composerArg;
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    androidx.compose.ui.graphics.vector.ImageVector vector = g.a_2.d_3;
                    if(vector == null)
                    {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Filled.Mic", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // The first subpath is the capsule: from (12,14) a curve ends at
                        // (14.99,11) and a line rises to (15,5). The top arcs through (12,2) to
                        // (9,5), the left side drops 6 to (9,11), and the last curve returns to
                        // (12,14).
                        path.moveTo(12.0f, 14.0f);
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        path.lineTo(15.0f, 5.0f);
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        path.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f);
                        path.verticalLineToRelative(6.0f);
                        path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        path.close();
                        // The second subpath is the holder and stem: an inner arc from (17.3,11)
                        // through (12,16.1) to (6.7,11), then out to (5,11) and down to (11,17.72)
                        // and (11,21). It runs across 2 to (13,21), up 3.28 to (13,17.72), along
                        // an outer arc to (19,11), and back 1.7 to (17.3,11).
                        path.moveTo(17.3f, 11.0f);
                        path.curveToRelative(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f);
                        path.reflectiveCurveTo(6.7f, 14.0f, 6.7f, 11.0f);
                        path.lineTo(5.0f, 11.0f);
                        path.curveToRelative(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f);
                        path.lineTo(11.0f, 21.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-3.28f);
                        path.curveToRelative(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f);
                        path.horizontalLineToRelative(-1.7f);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        vector = builder.build();
                        g.a_2.d_3 = vector;
                    }
                    // The description means record voice.
                    x1_2.b(vector, "Записать голос", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            // Any index other than 0, 1 or 2 draws the video camera.
            default:
            {
                Composer composer = (Composer)composerArg;
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    androidx.compose.ui.graphics.vector.ImageVector vector = k7.z_2.b;
                    if(vector == null)
                    {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Filled.Videocam", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // The body runs from (17,10.5) up to (17,7), then around a rectangle from
                        // x 3 to 17 and y 6 to 18 with corners rounded over 1 unit, and back down
                        // to (17,13.5). The lens goes out 4,4 to (21,17.5), up 11 to (21,6.5), and
                        // back -4,4 to (17,10.5).
                        path.moveTo(17.0f, 10.5f);
                        path.verticalLineTo(7.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-3.5f);
                        path.lineToRelative(4.0f, 4.0f);
                        path.verticalLineToRelative(-11.0f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        vector = builder.build();
                        k7.z_2.b = vector;
                    }
                    // The description means record a circle.
                    x1_2.b(vector, "Записать кружок", null, 0L, composer, 48, 12);
                }
                return unit;
            }
        }
    }
}
