package ui.recording;

import gd.p_2;

import java.util.ArrayList;

import p1.v0_2;
import p1.v_2;

import s0.x1_2;

import tc.t_2;

import v1.h_2;
import v1.j;
import v1.l_2;
import v1.s_2;
import v1.z_2;

import w0.o_2;

/**
 * One class for four icons; index picks the icon drawn by invoke.
 */
public final class IconLambda implements p_2
{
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

    @Override
    public final Object invoke(Object composerArg, Object changed)
    {
        int index1 = this.index;
        t_2 unit = t_2.a;
        switch(index1)
        {
            case 0:
            {
                o_2 composer = (o_2)composerArg;
                // Low two bits equal to 2 mean the arguments did not change; if the composer
                // allows it, skipping avoids redrawing.
                if((((Number)changed).intValue() & 3) == 2 && composer.B())
                {
                    composer.O();
                }
                else
                {
                    // The vector is built on first use and kept in a static field, so later calls
                    // reuse it.
                    v1.e_2 vector = id.a_2.b;
                    if(vector == null)
                    {
                        v1.d_2 builder = new v1.d_2("Filled.Stop", false);
                        int fillType = z_2.a;
                        v0_2 fill = new v0_2(v_2.b);
                        ArrayList pathData = new ArrayList(32);
                        // Square path from (6,6), 12 units wide and high, then closed.
                        pathData.add(new l_2(6.0f, 6.0f));
                        pathData.add(new v1.o_2(12.0f));
                        pathData.add(new s_2(12.0f));
                        pathData.add(new j(6.0f));
                        pathData.add(h_2.b);
                        v1.d_2.a(builder, pathData, fill);
                        vector = builder.b();
                        id.a_2.b = vector;
                    }
                    // The string is the accessibility description shown to users; translating it
                    // changes what screen readers read.
                    x1_2.b(vector, "Остановить запись", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 1:
            {
                o_2 composer = (o_2)composerArg;
                if((((Number)changed).intValue() & 3) == 2 && composer.B())
                {
                    composer.O();
                }
                else
                {
                    v1.e_2 vector = na.a_2.g_3;
                    if(vector == null)
                    {
                        v1.d_2 builder = new v1.d_2("Filled.Close", false);
                        int fillType = z_2.a;
                        v0_2 fill = new v0_2(v_2.b);
                        // Path points are absolute coordinates in a 24-unit viewport, drawing an X
                        // from two crossed bars about 1.41 units thick.
                        e5.c_2 path = new e5.c_2(3, false);
                        path.q(19.0f, 6.41f);
                        path.o(17.59f, 5.0f);
                        path.o(12.0f, 10.59f);
                        path.o(6.41f, 5.0f);
                        path.o(5.0f, 6.41f);
                        path.o(10.59f, 12.0f);
                        path.o(5.0f, 17.59f);
                        path.o(6.41f, 19.0f);
                        path.o(12.0f, 13.41f);
                        path.o(17.59f, 19.0f);
                        path.o(19.0f, 17.59f);
                        path.o(13.41f, 12.0f);
                        path.i();
                        v1.d_2.a(builder, path.c, fill);
                        vector = builder.b();
                        na.a_2.g_3 = vector;
                    }
                    x1_2.b(vector, "Отменить запись", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 2:
            {
                o_2 composer = (o_2)composerArg;
                if((((Number)changed).intValue() & 3) == 2 && composer.B())
                {
                    composer.O();
                }
                else
                {
                    // The cached vector field lives in another class, shared with any other code
                    // that reads it.
                    v1.e_2 vector = g.a_2.d_3;
                    if(vector == null)
                    {
                        v1.d_2 builder = new v1.d_2("Filled.Mic", false);
                        int fillType = z_2.a;
                        v0_2 fill = new v0_2(v_2.b);
                        e5.c_2 path = new e5.c_2(3, false);
                        // Mic body first, then a second closed shape for the stand, both filled
                        // with the same color.
                        path.q(12.0f, 14.0f);
                        path.k(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        path.o(15.0f, 5.0f);
                        path.k(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        path.s(9.0f, 3.34f, 9.0f, 5.0f);
                        path.w(6.0f);
                        path.k(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        path.i();
                        path.q(17.3f, 11.0f);
                        path.k(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f);
                        path.s(6.7f, 14.0f, 6.7f, 11.0f);
                        path.o(5.0f, 11.0f);
                        path.k(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f);
                        path.o(11.0f, 21.0f);
                        path.n(2.0f);
                        path.w(-3.28f);
                        path.k(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f);
                        path.n(-1.7f);
                        path.i();
                        v1.d_2.a(builder, path.c, fill);
                        vector = builder.b();
                        g.a_2.d_3 = vector;
                    }
                    x1_2.b(vector, "Записать голос", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            default:
            {
                o_2 composer = (o_2)composerArg;
                if((((Number)changed).intValue() & 3) == 2 && composer.B())
                {
                    composer.O();
                }
                else
                {
                    // The default case also serves any index beyond 3, so an unknown index draws
                    // the camera.
                    v1.e_2 vector = k7.z_2.b;
                    if(vector == null)
                    {
                        v1.d_2 builder = new v1.d_2("Filled.Videocam", false);
                        int fillType = z_2.a;
                        v0_2 fill = new v0_2(v_2.b);
                        e5.c_2 path = new e5.c_2(3, false);
                        // Camera body with a triangular lens on the right, built from relative
                        // moves.
                        path.q(17.0f, 10.5f);
                        path.v(7.0f);
                        path.k(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.m(4.0f);
                        path.k(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.w(10.0f);
                        path.k(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.n(12.0f);
                        path.k(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.w(-3.5f);
                        path.p(4.0f, 4.0f);
                        path.w(-11.0f);
                        path.p(-4.0f, 4.0f);
                        path.i();
                        v1.d_2.a(builder, path.c, fill);
                        vector = builder.b();
                        k7.z_2.b = vector;
                    }
                    x1_2.b(vector, "Записать кружок", null, 0L, composer, 48, 12);
                }
                return unit;
            }
        }
    }
}
