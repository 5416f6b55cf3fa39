/*
 * Reads EBML variable-length integers, whose first byte's highest set bit gives the total length,
 * from 1 to 8 bytes. readVarint reads that first byte and finds the length in VARINT_MASKS. It
 * then reads the remaining bytes and passes them to decodeValue, which can clear the length marker
 * bit.
 */
package media.ebml;

import j5.CaptchaLambda;

public final class VarintReader {
    public static final long[] VARINT_MASKS = {
            0x0000000000000080L, // 1 byte
            0x0000000000000040L, // 2 bytes
            0x0000000000000020L, // 3 bytes
            0x0000000000000010L, // 4 bytes
            0x0000000000000008L, // 5 bytes
            0x0000000000000004L, // 6 bytes
            0x0000000000000002L, // 7 bytes
            0x0000000000000001L  // 8 bytes
    };

    public final byte[] buffer = new byte[8];
    public int state;
    public int length;

    public static long decodeValue(int length, boolean removeLength, byte[] bytes) {
        long value = bytes[0] & 0xFF;
        if (removeLength) {
            // With removeLength, the marker bit is cleared: for one byte 0x81, 0x81 & ~0x80 gives
            // 1.
            value &= ~VARINT_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Returns -1 at the end of input and -2 when the varint is longer than maxLength. */
    public final long readVarint(CaptchaLambda input, boolean allowEndOfInput, boolean removeLength, int maxLength) {
        byte[] bytes = buffer;
        // state stays 1 only when a later readFully throws, so a retry resumes without reading the
        // first byte again.
        if (state == 0) {
            if (!input.tryReadFully(bytes, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = bytes[0] & 0xFF;
            int byteCount = -1;
            // The first matching mask is the highest set bit, so 0x40 to 0x7F give length 2. A
            // zero first byte matches no mask and ends in the exception below.
            for (int i = 0; i < 8; i++) {
                if ((VARINT_MASKS[i] & firstByte) != 0L) {
                    byteCount = i + 1;
                    break;
                }
            }
            length = byteCount;
            if (byteCount == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // A varint longer than maxLength returns -2 with its remaining bytes unread, and state is
        // reset so the next call starts fresh.
        if (length > maxLength) {
            state = 0;
            return -2L;
        }
        if (length != 1) {
            input.readFully(bytes, 1, length - 1);
        }
        state = 0;
        return decodeValue(length, removeLength, bytes);
    }
}
