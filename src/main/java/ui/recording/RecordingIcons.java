package ui.recording;

import e1.a_2;

/**
 * Wraps each icon in an a_2 with a fixed key; changing a key makes the UI treat it as a new
 * lambda.
 */
public abstract class RecordingIcons
{
    public static final a_2 stopIconLambda;
    public static final a_2 cancelIconLambda;
    public static final a_2 micIconLambda;
    public static final a_2 videocamIconLambda;

    static
    {
        stopIconLambda = new a_2(499131542, IconLambda.stopIcon, false);
        cancelIconLambda = new a_2(-1208120641, IconLambda.closeIcon, false);
        micIconLambda = new a_2(-1872261386, IconLambda.micIcon, false);
        videocamIconLambda = new a_2(1217950111, IconLambda.videocamIcon, false);
    }
}
