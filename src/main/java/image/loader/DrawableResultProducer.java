/*
 * Turns already-decoded image data into a loader result, chosen by kind. Kind 0 wraps a Bitmap in
 * a BitmapDrawable, and kind 1 copies a ByteBuffer into an okio Buffer for c8.m_2. Other kinds
 * take a Drawable and replace vector ones using tb.b_2.F. Every branch tags its result with
 * a8.h_2.MEMORY, and any throwable is rethrown unchanged.
 */
package image.loader;

import a8.r_2;
import a8.t_2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import okio.Buffer;

public final class DrawableResultProducer implements ResultProducer {
    public final int kind;
    public final Object data;
    public final i8.m_2 request;

    public DrawableResultProducer(Object data, i8.m_2 request, int kind) {
        this.kind = kind;
        this.data = data;
        this.request = request;
    }

    @Override
    public final Object produce(xc.d_2 continuation) {
        try {
            int kind = this.kind;
            boolean isVector = true;
            Object data = this.data;
            i8.m_2 request = this.request;
            switch (kind) {
                case 0:
                    return new c8.d_2(new BitmapDrawable(request.a.getResources(), (Bitmap) data), false, a8.h_2.MEMORY);
                case 1:
                    ByteBuffer byteBuffer = (ByteBuffer) data;
                    Buffer buffer;
                    try {
                        buffer = new Buffer();
                        // Buffer.write copies the bytes from the current position up to the limit
                        // and advances the position. A 100-byte buffer at position 0 ends at 100
                        // until the finally block resets it to 0, even if the copy fails.
                        buffer.write(byteBuffer);
                    } finally {
                        // the source buffer is rewound so it can be read again
                        byteBuffer.position(0);
                    }
                    return new c8.m_2(new t_2(buffer, new r_2(request.a, 1), null), null, a8.h_2.MEMORY);
                default:
                    Drawable drawable = (Drawable) data;
                    Bitmap.Config[] validConfigs = m8.g_2.a;
                    // Only VectorDrawable or i7.a_2 instances count as vector; all others keep the
                    // original drawable and pass false.
                    if (!(drawable instanceof VectorDrawable) && !(drawable instanceof i7.a_2)) {
                        isVector = false;
                    }
                    if (isVector) {
                        drawable = new BitmapDrawable(request.a.getResources(), tb.b_2.F(drawable, request.b, request.d, request.e, request.f));
                    }
                    return new c8.d_2(drawable, isVector, a8.h_2.MEMORY);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is and the
        // declared return is never reached.
        throw (T) thrown;
    }
}
