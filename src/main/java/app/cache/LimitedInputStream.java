/*
 * Pass-through InputStream: reads, skip and close go straight to the delegate, and the only added
 * state is remaining, which any read returning -1 sets to 0.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available() count until the delegate reaches its end.
public final class LimitedInputStream extends InputStream {
    public final InputStream delegate;
    public int remaining;

    public LimitedInputStream(InputStream delegate) {
        this.delegate = delegate;
        // Starts at 1073741824 (2^30) and is never decreased by the bytes read, only zeroed once a
        // read reports end of stream, after which available returns 0.
        this.remaining = 1073741824;
    }

    @Override public final int read() throws IOException {
        int b = delegate.read();
        if (b == -1) remaining = 0;
        return b;
    }

    @Override public final int read(byte[] buf) throws IOException {
        int n = delegate.read(buf);
        if (n == -1) remaining = 0;
        return n;
    }

    @Override public final int read(byte[] buf, int off, int len) throws IOException {
        int n = delegate.read(buf, off, len);
        if (n == -1) remaining = 0;
        return n;
    }

    @Override public final long skip(long n) throws IOException {
        // Skipping leaves remaining unchanged, even when the skip reaches the end of the delegate.
        return delegate.skip(n);
    }

    @Override public final int available() { return remaining; }

    @Override public final void close() throws IOException { delegate.close(); }
}
