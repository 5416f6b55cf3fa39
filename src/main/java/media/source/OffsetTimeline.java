/*
 * Forwarding timeline with two modes chosen by the constructor. Kind 0 holds a MediaItem and
 * writes it onto every window returned. Kind 1 holds a scratch Window and marks returned periods
 * as placeholders, rebuilding them when their window is itself a placeholder.
 */
package media.source;

import media.common.AdPlaybackState;
import media.common.LocalConfiguration;
import media.common.MediaItem;
import media.common.Period;
import media.common.Timeline;
import media.common.Window;

public final class OffsetTimeline extends ForwardingTimeline {
    public final int kind;
    public final Object holder;

    public OffsetTimeline(Timeline timeline, MediaItem mediaItem) {
        super(timeline);
        this.kind = 0;
        this.holder = mediaItem;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int i = this.kind;
        switch (i) {
            case 1:
                Timeline timeline = this.timeline;
                Period period2 = timeline.getPeriod(periodIndex, period, setIds);
                // For a placeholder window, the period is set again from the given period's id,
                // uid, window index, duration and position, with AdPlaybackState.NONE and a
                // trailing true. Otherwise only isPlaceholder is set.
                if (timeline.getWindow(period2.windowIndex, (Window) this.holder, 0L).isPlaceholder()) {
                    period2.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
                } else {
                    period2.isPlaceholder = true;
                }
                return period2;
            default:
                return super.getPeriod(periodIndex, period, setIds);
        }
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionUs) {
        int i = this.kind;
        switch (i) {
            case 0:
                super.getWindow(windowIndex, window, defaultPositionUs);
                MediaItem mediaItem = (MediaItem) this.holder;
                // Overwrites whatever media item the wrapped timeline put in the window.
                window.mediaItem = mediaItem;
                LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                window.getClass();
                return window;
            default:
                return super.getWindow(windowIndex, window, defaultPositionUs);
        }
    }

    public OffsetTimeline(Timeline timeline) {
        super(timeline);
        this.kind = 1;
        // This one Window is reused by every getPeriod call on the instance.
        this.holder = new Window();
    }
}
