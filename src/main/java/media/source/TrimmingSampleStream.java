/*
 * Wraps a sample stream and ends it at the SampleQueue's endUs. While the queue is empty, reads
 * and skips return -3. Once a sample at or past endUs arrives, or the delegate has nothing and no
 * sample was ever queued, the stream emits a cleared buffer with flags 4 and keeps doing so on
 * later reads. Format results drop encoder delay when startUs is nonzero and encoder padding when
 * an end bound is set.
 */
package media.source;

import app.common.FormatHolder;
import media.common.Format;
import media.common.FormatBuilder;
import media.decoder.DecoderInputBuffer;

public final class TrimmingSampleStream implements SampleStream {
    public boolean sentEndOfStream;
    public final SampleQueue sampler;
    public final media.source.SampleStream delegate;

    public TrimmingSampleStream(SampleQueue sampleQueue, media.source.SampleStream sampleStream) {
        this.sampler = sampleQueue;
        this.delegate = sampleStream;
    }

    @Override
    public final boolean isReady() {
        // Not ready while the queue is empty, whatever the delegate reports.
        return !this.sampler.isEmpty() && this.delegate.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        if (this.sampler.isEmpty()) {
            return -3;
        }
        return this.delegate.skipData(positionUs);
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        SampleQueue sampleQueue = this.sampler;
        if (sampleQueue.isEmpty()) {
            return -3;
        }
        // The end marker sticks: every read after the first returns it without asking the
        // delegate.
        if (this.sentEndOfStream) {
            buffer.flags = 4;
            return -4;
        }
        // Taken before the read, so Long.MIN_VALUE means no sample had been queued when the
        // delegate came back empty.
        long lastSampleTimeUs = sampleQueue.getLastSampleTimeUs();
        int readData = this.delegate.readData(formatHolder, buffer, readFlags);
        if (readData == -5) {
            Format format = (Format) formatHolder.value;
            format.getClass();
            int i = format.encoderPadding;
            int i2 = format.encoderDelay;
            // A format with no delay and no padding is returned unchanged, without building a
            // copy.
            if (i2 == 0 && i == 0) {
                return -5;
            }
            long j = sampleQueue.endUs;
            long j2 = sampleQueue.startUs;
            // For example, delay 1000 and padding 500 with startUs 2,000,000 and endUs 5,000,000
            // both become 0. With startUs 0 and no end bound, both are kept.
            if (j2 != 0) {
                i2 = 0;
            }
            if (j != Long.MIN_VALUE) {
                i = 0;
            }
            FormatBuilder formatBuilder = format.buildUpon();
            formatBuilder.encoderDelay = i2;
            formatBuilder.encoderPadding = i;
            formatHolder.value = new Format(formatBuilder);
            return -5;
        }
        long j3 = sampleQueue.endUs;
        if (j3 != Long.MIN_VALUE) {
            // A -4 read at or past endUs, or a -3 read with nothing ever queued and no end flag,
            // ends the stream. Anything else is returned as is.
            if (!(readData == -4 && buffer.timeUs >= j3)) {
                if (!(readData == -3 && lastSampleTimeUs == Long.MIN_VALUE && !buffer.endOfStream)) {
                    return readData;
                }
            }
            buffer.clear();
            buffer.flags = 4;
            this.sentEndOfStream = true;
            return -4;
        }
        return readData;
    }
}
