/*
 * Holds parse state for EBML elements and provides readUnsignedLong, which reads a given number of
 * bytes from input and combines them in big-endian order.
 */
package media.ebml;

import j5.CaptchaLambda;

import java.util.ArrayDeque;

import qc.ElementListener;

public final class EbmlReader {
    public ElementListener listener;
    public int elementLevel;
    public int elementIndex;
    public long elementId;
    public final byte[] buffer = new byte[8];
    public final ArrayDeque openElements = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();

    public final long readUnsignedLong(CaptchaLambda input, int byteCount) {
        byte[] bytes = buffer;
        input.readFully(bytes, 0, byteCount);
        long value = 0;
        // For example, bytes 0x01 0x02 give (1 << 8) | 2 = 258. byteCount must be at most 8 to fit
        // the buffer.
        for (int i = 0; i < byteCount; i++) {
            byte b = bytes[i];
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
