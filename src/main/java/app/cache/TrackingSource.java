package app.cache;

import http.CatchingResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Source;

// Forwards reads and records the exception a failed read throws:
// in mode 0 on this source, in mode 1 on the owning response body.
public final class TrackingSource extends ForwardingSource {
    /**
     * Set from the second constructor in mode 1. In mode 0 it holds the last exception a read
     * threw.
     */
    public Object owner;
    public final int mode;

    public TrackingSource(Source delegate) {
        super(delegate);
        this.mode = 0;
    }

    public TrackingSource(CatchingResponseBody bridge, BufferedSource source) {
        super(source);
        this.mode = 1;
        this.owner = bridge;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        // Mode 0 catches any Exception, stores it in owner and rethrows it unchanged.
        if (mode == 0) {
            try {
                return super.read(sink, byteCount);
            } catch (Exception e) {
                this.owner = e;
                throw e;
            }
        }
        // Mode 1 records only IOException, on the CatchingResponseBody passed to the second
        // constructor.
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            ((CatchingResponseBody) owner).thrownException = e;
            throw e;
        }
    }
}
