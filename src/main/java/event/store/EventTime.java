/*
 * Immutable snapshot of playback state at the moment of an event. It holds the event's own
 * timeline, window, period and position next to what the player is currently on. equals and
 * hashCode use the same ten fields, so two snapshots are equal only when every field matches, and
 * equal snapshots hash alike.
 */
package event.store;

import app.ui3.ComposeComponents;

import java.util.Arrays;

import media.source.MediaPeriodId;

import player.MediaTimeline;

public final class EventTime {
    public final long contentPositionMs;

    /**
     * The period the player is on when the snapshot is taken. It can differ from mediaPeriodId,
     * which is the period the event concerns.
     */
    public final MediaPeriodId currentMediaPeriodId;
    /**
     * PlayerEventDispatcher fills this with the player's total buffered duration in milliseconds.
     */
    public final long currentContentPositionMs;

    public final MediaTimeline currentTimeline;
    public final int currentWindowIndex;
    /**
     * Position inside the event's window. The dispatcher leaves it 0 when the window is not the
     * current one and its timeline is empty, or when an ad other than the playing one is named.
     */
    public final long positionMs;

    /**
     * Null when the event is not tied to a period, and always null when timeline is empty.
     */
    public final MediaPeriodId mediaPeriodId;
    /**
     * Milliseconds from SystemClock.elapsedRealtime at the moment the dispatcher built the
     * snapshot.
     */
    public final long realtimeMs;

    public final MediaTimeline timeline;
    public final int windowIndex;

    public EventTime(
            long realtimeMs,
            MediaTimeline timeline,
            int windowIndex,
            MediaPeriodId mediaPeriodId,
            long positionMs,
            MediaTimeline currentTimeline,
            int currentWindowIndex,
            MediaPeriodId currentMediaPeriodId,
            long contentPositionMs,
            long currentContentPositionMs
    ) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.positionMs = positionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.contentPositionMs = contentPositionMs;
        this.currentContentPositionMs = currentContentPositionMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventTime.class != obj.getClass()) {
            return false;
        }
        EventTime eventTime = (EventTime) obj;
        // The primitive fields are compared first; the timelines and period ids are then compared
        // through ComposeComponents.safeEquals.
        return this.realtimeMs == eventTime.realtimeMs
                && this.windowIndex == eventTime.windowIndex
                && this.positionMs == eventTime.positionMs
                && this.currentWindowIndex == eventTime.currentWindowIndex
                && this.contentPositionMs == eventTime.contentPositionMs
                && this.currentContentPositionMs == eventTime.currentContentPositionMs
                && ComposeComponents.safeEquals(this.timeline, eventTime.timeline)
                && ComposeComponents.safeEquals(this.mediaPeriodId, eventTime.mediaPeriodId)
                && ComposeComponents.safeEquals(this.currentTimeline, eventTime.currentTimeline)
                && ComposeComponents.safeEquals(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
    }

    @Override
    public int hashCode() {
        // Boxes the primitives so Arrays.hashCode combines all ten fields in a fixed order,
        // matching the fields equals compares.
        return Arrays.hashCode(
                new Object[]{
                        Long.valueOf(this.realtimeMs),
                        this.timeline,
                        Integer.valueOf(this.windowIndex),
                        this.mediaPeriodId,
                        Long.valueOf(this.positionMs),
                        this.currentTimeline,
                        Integer.valueOf(this.currentWindowIndex),
                        this.currentMediaPeriodId,
                        Long.valueOf(this.contentPositionMs),
                        Long.valueOf(this.currentContentPositionMs)
                }
        );
    }
}
