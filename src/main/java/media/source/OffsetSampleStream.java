/*
 * Sample stream wrapper that moves a delegate's times by offsetUs: skip targets are reduced by it,
 * and the buffer time after a read is increased by it.
 */
package media.source;

import app.common.FormatHolder;
import media.decoder.DecoderInputBuffer;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        return this.delegate.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int readData = this.delegate.readData(formatHolder, buffer, readFlags);
        // The time is shifted only on result -4; for example, offset 2,000,000 and delegate time
        // 500,000 give 2,500,000. Other results pass through with the buffer untouched.
        if (readData == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return readData;
    }
}
