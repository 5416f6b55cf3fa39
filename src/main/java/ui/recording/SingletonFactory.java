/*
 * Returns a value chosen by index each time it is invoked. Indexes 4, 5 and 6 construct a new
 * ThemeColors, Moshi or OkHttpClient on every call rather than reusing one. Indexes 1 and 3 give
 * Boolean.TRUE and FALSE, 2 and 8 give null, 7 and every unlisted index give Unit, and 0 gives
 * whatever w0.d_2.O returns.
 */
package ui.recording;

import app.comments2.CommentComposablesKt;

import app.complaint.ComplaintUtils;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.List;

import okhttp3.OkHttpClient;

import p1.v_2;

import kotlin.Unit;

import theme.Palette;
import theme.ThemeColors;
import theme.ThemeLocals;

import androidx.compose.runtime.ProvidableCompositionLocal;
import w0.n0;

public final class SingletonFactory implements kotlin.jvm.functions.Function0
{
    public final int index;

    public SingletonFactory(int index)
    {
        this.index = index;
    }

    @Override
    public final Object invoke()
    {
        Object result;
        Object recordingState;
        Unit unit = Unit.INSTANCE;
        if(index != 0)
        {
            if(index != 1)
            {
                if(index != 2)
                {
                    if(index != 3)
                    {
                        if(index != 4)
                        {
                            switch(index)
                            {
                                case 5:
                                    // KotlinJsonAdapterFactory lets this Moshi adapt Kotlin
                                    // classes by reflection.
                                    Moshi moshi = new Moshi.Builder()
                                            .add(new KotlinJsonAdapterFactory()).build();
                                    result = moshi;
                                    break;

                                case 6:
                                {
                                    OkHttpClient client = new OkHttpClient();
                                    result = client;
                                }
                                    break;
                                case 7:
                                    // Reading a static field makes Java initialize ComplaintUtils
                                    // if it has not been initialized yet; the list itself is not
                                    // returned.
                                    List categories = ComplaintUtils.categories;
                                    result = unit;
                                    break;
                                case 8:
                                    result = null;
                                    break;
                                default:
                                    result = unit;
                                    break;
                            }
                        }
                        else
                        {
                            long content;
                            // The fourth argument comes from v_2.b applied to 0.85 and the content
                            // colour, so it follows Palette.content.
                            result = new ThemeColors(Palette.background, content = Palette.content, ThemeLocals.accent, v_2.b(0.85f, content));

                        }
                    }
                    else
                    {
                        ProvidableCompositionLocal local = ThemeLocals.flagLocal;
                        recordingState = Boolean.FALSE;
                        result = recordingState;
                    }
                }

                else
                {
                    // The field read initializes CommentComposablesKt if needed; the value is
                    // discarded and null is returned.
                    ProvidableCompositionLocal local = CommentComposablesKt.commentLocal;
                    result = null;
                }
            }

            else
            {
                result = Boolean.TRUE;
            }
        }

        else
        {
            recordingState = null;
            // w0.d_2.O receives null and n0.p, and its return value is passed back unchanged.
            result = w0.d_2.O(recordingState, n0.p);
        }
        return result;
    }
}
