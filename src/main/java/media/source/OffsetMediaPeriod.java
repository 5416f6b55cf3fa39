/*
 * Wraps a MediaPeriod whose times start at zero and shifts them by offsetUs: positions passed in
 * are reduced by it and positions returned are increased by it. prepare registers this wrapper as
 * the delegate's callback, and onPrepared and continue-loading requests are then relayed upward
 * with the wrapper as source. prepare must run before those callbacks arrive. selectTracks wraps
 * the delegate's streams in OffsetSampleStream so sample times shift the same way.
 */
package media.source;

import media.selection.TrackSelection;
import media.player.LoadingInfo;
import media.player.LoadingInfoBuilder;
import media.player.SeekParameters;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public final MediaPeriod delegate;
    public final long offsetUs;

    public OffsetMediaPeriod(MediaPeriod delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        long j = this.offsetUs;
        // With offsetUs 1,000,000 and positionUs 5,000,000, the delegate sees 4,000,000. If it
        // answers 3,900,000, the caller gets 4,900,000.
        return this.delegate.getAdjustedSeekPositionUs(positionUs - j, seekParameters) + j;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        // Throws NullPointerException if the delegate reports before prepare has stored the
        // callback.
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.delegate.getNextLoadPositionUs();
        // The Long.MIN_VALUE sentinel is returned as is, so callers still recognise it.
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long j) {
        this.callback = mediaPeriodCallback;
        this.delegate.prepare(this, j - this.offsetUs);
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.delegate.maybeThrowPrepareError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        return this.delegate.seekToUs(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final void discardBuffer(long j) {
        this.delegate.discardBuffer(j - this.offsetUs);
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        long readDiscontinuity = this.delegate.readDiscontinuity();
        // This sentinel is passed through unshifted; any other value is moved by offsetUs.
        if (readDiscontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return readDiscontinuity + this.offsetUs;
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        // Speed and last rebuffer time are copied unchanged; only the playback position moves into
        // the delegate's time base.
        LoadingInfoBuilder builder = new LoadingInfoBuilder();
        long playbackPositionUs = loadingInfo.playbackPositionUs;
        builder.playbackSpeed = loadingInfo.playbackSpeed;
        builder.lastRebufferRealtimeMs = loadingInfo.lastRebufferRealtimeMs;
        builder.playbackPositionUs = playbackPositionUs - this.offsetUs;
        return this.delegate.continueLoading(new LoadingInfo(builder));
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.delegate.getTrackGroups();
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.delegate.getBufferedPositionUs();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Unwraps the caller's streams so the delegate sees its own. Every non-null entry must be
        // an OffsetSampleStream, or the cast throws.
        SampleStream[] sampleStreamArr = new SampleStream[streams.length];
        int i = 0;
        for (int i2 = 0; i2 < streams.length; i2++) {
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i2];
            sampleStreamArr[i2] = offsetSampleStream != null ? offsetSampleStream.delegate : null;
        }
        long j = this.offsetUs;
        long selectTracks = this.delegate.selectTracks(trackSelections, mayRetainStreamFlags, sampleStreamArr, streamResetFlags, positionUs - j);
        while (true) {
            int length = streams.length;
            if (i >= length) {
                return selectTracks + j;
            }
            SampleStream sampleStream = streams[i];
            SampleStream sampleStream2 = sampleStreamArr[i];
            // Clears slots the delegate emptied and wraps new or replaced streams. A wrapper whose
            // delegate is unchanged is kept, so the stream objects the caller holds stay the same
            // instances.
            if (sampleStream2 == null) {
                streams[i] = null;
            } else if (sampleStream == null || ((OffsetSampleStream) sampleStream).delegate != sampleStream2) {
                streams[i] = new OffsetSampleStream(sampleStream2, j);
            }
            i++;
        }
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.delegate.reevaluateBuffer(j - this.offsetUs);
    }
}
