/*
 * Turns player, media source and DRM callbacks into queued listener events, each stamped with an
 * EventTime snapshot. Most callbacks pick an EventTime through getCurrentEventTime,
 * getPlaybackEventTime or getEventTimeForWindow, which all end in createEventTime. They then hand
 * it to sendEvent, which records it in eventTimeByKey and queues the event in listenerSet. The
 * mediaPeriodQueue tracker is shared state: its currentPeriodId, readingPeriodId and timelines map
 * decide which period and timeline an event is attributed to. setPlayer must run before any
 * callback that builds an EventTime, because those calls dereference the player and throw
 * NullPointerException while it is unset.
 */
package event.store;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import dispatch.TaggedCallback;

import drm.DrmEventListener;

import immutable.ArrayFixedList;
import immutable.FixedList;
import immutable.FixedListIterator;
import immutable.FixedMap;

import java.io.IOException;
import java.util.List;

import media.source.LoadData;
import media.source.LoadInfo;
import media.source.MediaPeriodId;
import media.source.SourceEventListener;

import playback.CueListEvent;
import playback.DiscontinuityEvent;
import playback.PlaybackFailure;
import playback.PlayerImpl;
import playback.SimpleEvent;
import playback.VideoSizeEvent;

import player.CommandSet;
import player.MediaEntry;
import player.MediaMetadataInfo;
import player.MediaTimeline;
import player.MetadataInfo;
import player.PlaybackError;
import player.PlaybackParams;
import player.PlayerEvents;
import player.PlayerHandle;
import player.PlayerListener;
import player.PositionSnapshot;
import player.TimelinePeriod;
import player.TimelineWindow;
import player.TrackGroups;
import player.TrackSelectionParams;
import player.VideoSizeInfo;

import subtitle.SubtitleGroup;

import task.TaggedTask;

import tracking.PeriodQueueTracker;

import util.Checks;
import util.HandlerRef;
import util.ListenerEvent;
import util.ListenerRegistry;
import util.MediaUtil;
import util.TimeSource;

public final class PlayerEventDispatcher implements PlayerListener, SourceEventListener, DrmEventListener {
    /**
     * Passed to both listener registries and used to create the handler. createEventTime only
     * null-checks it and reads SystemClock.elapsedRealtime itself.
     */
    public final TimeSource clock;

    /**
     * Null until setPlayer creates it from the clock for the player's looper.
     */
    public HandlerRef handler;

    /**
     * Reused TimelineWindow handed to getWindow in createEventTime, rather than allocating one per
     * event.
     */
    public final TimelineWindow window;

    /**
     * Reused TimelinePeriod handed to getPeriodByUid and also stored as the tracker's period.
     */
    public final TimelinePeriod period;

    /**
     * Its currentPeriodId and readingPeriodId pick the default period for events. Its timelines
     * map tells whether a period id is known at all.
     */
    public final PeriodQueueTracker mediaPeriodQueue;

    /**
     * Holds the latest EventTime per event id; a later event with the same id overwrites the
     * earlier entry.
     */
    public final SparseArray<EventTime> eventTimeByKey;

    /**
     * Set by setPlayer and cast to PlayerImpl wherever player state is read.
     */
    public PlayerHandle player;

    /**
     * Replaced in setPlayer by a registry bound to the player's looper that keeps the same
     * listeners.
     */
    public ListenerRegistry listenerSet;

    /**
     * Cleared when a position discontinuity with reason 1 arrives.
     */
    public boolean waitingForSeek;

    public PlayerEventDispatcher(TimeSource timeSource) {
        // getClass throws NullPointerException for a null time source before anything is stored.
        timeSource.getClass();
        this.clock = timeSource;
        int sdkInt = MediaUtil.sdkInt;
        Looper myLooper = Looper.myLooper();
        // A thread without a Looper falls back to the main looper, so construction also works off
        // a looper thread.
        this.listenerSet = new ListenerRegistry(
                myLooper == null ? Looper.getMainLooper() : myLooper,
                timeSource,
                new SimpleEvent(17)
        );
        this.period = new TimelinePeriod();
        this.window = new TimelineWindow();
        // The tracker starts with an empty queue and an empty timelines map, and shares
        // this.period.
        PeriodQueueTracker tracker = new PeriodQueueTracker();
        tracker.period = this.period;
        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
        tracker.queue = ArrayFixedList.EMPTY;
        tracker.timelines = FixedMap.EMPTY;
        this.mediaPeriodQueue = tracker;
        this.eventTimeByKey = new SparseArray<>();
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(
                getEventTimeForWindow(windowIndex, mediaPeriodId),
                1001,
                new TransportTaskRunner(6)
        );
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        sendEvent(
                getPlaybackEventTime(),
                24,
                new SimpleEvent(29)
        );
    }

    @Override
    public final void onMetadata(MetadataInfo metadataInfo) {
        sendEvent(
                getCurrentEventTime(),
                28,
                new SimpleEvent(7)
        );
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(
                getEventTimeForWindow(windowIndex, mediaPeriodId),
                1000,
                new TransportTaskRunner(2)
        );
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        sendEvent(
                getCurrentEventTime(),
                7,
                new SimpleEvent(9)
        );
    }

    /**
     * Attributes the event to the tracker's current period. When that period is unknown, it falls
     * back to the player's current window.
     */
    public final EventTime getCurrentEventTime() {
        return getEventTimeForMediaPeriod((MediaPeriodId) this.mediaPeriodQueue.currentPeriodId);
    }

    /**
     * For a known id, the window index comes from looking up its periodUid in the timeline the
     * tracker stored for it. For a null or unknown id, it uses the player's current window and
     * timeline with no period.
     */
    public final EventTime getEventTimeForMediaPeriod(MediaPeriodId mediaPeriodId) {
        MediaTimeline timeline;
        PlayerHandle playerHandle = this.player;
        // Throws NullPointerException if setPlayer has not run yet.
        playerHandle.getClass();
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (MediaTimeline) ((FixedMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
        }
        if (mediaPeriodId == null || timeline == null) {
            int windowIndex = ((PlayerImpl) this.player).getCurrentWindowIndex();
            MediaTimeline currentTimeline = ((PlayerImpl) this.player).getCurrentTimeline();
            // An index past the window count cannot address a window, so the empty timeline is
            // used instead. For example, window index 3 on a 2-window timeline gives
            // MediaTimeline.EMPTY.
            if (windowIndex >= currentTimeline.getWindowCount()) {
                currentTimeline = MediaTimeline.EMPTY;
            }
            return createEventTime(currentTimeline, windowIndex, null);
        }
        return createEventTime(timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
    }

    /**
     * The period id is discarded for an empty timeline, so EventTimes built here never pair an
     * empty timeline with a period.
     */
    public final EventTime createEventTime(MediaTimeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }
        this.clock.getClass();
        long elapsedRealtimeMs = SystemClock.elapsedRealtime();
        // The event counts as current only when its timeline equals the player's timeline and the
        // window index matches. The live position is read only in that case.
        boolean isCurrentWindow = timeline.equals(((PlayerImpl) this.player).getCurrentTimeline())
                && windowIndex == ((PlayerImpl) this.player).getCurrentWindowIndex();
        long positionMs = 0L;
        // For an ad, the position within the ad is used only while that exact ad group and ad are
        // playing; otherwise the position is 0.
        if (mediaPeriodId != null
                && mediaPeriodId.isAd()) {
            if (isCurrentWindow
                    && ((PlayerImpl) this.player).getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex
                    && ((PlayerImpl) this.player).getCurrentAdIndex() == mediaPeriodId.adIndex) {
                PlayerImpl adPlayer = (PlayerImpl) this.player;
                adPlayer.verifyThread();
                positionMs = adPlayer.getPositionMs(adPlayer.playbackInfo);
            }
        } else if (isCurrentWindow) {
            PlayerImpl playerImpl = (PlayerImpl) this.player;
            playerImpl.verifyThread();
            positionMs = playerImpl.getPositionMs(playerImpl.playbackInfo);
        } else if (!timeline.isEmpty()) {
            // For another window of a non-empty timeline, the position is that window's default
            // start, converted from microseconds to milliseconds. A non-current empty timeline
            // keeps 0.
            positionMs = MediaUtil.usToMs(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
        }
        // The remaining fields describe what the player is doing now, whichever period the event
        // concerns.
        MediaPeriodId currentMediaPeriodId = (MediaPeriodId) this.mediaPeriodQueue.currentPeriodId;
        MediaTimeline currentTimeline = ((PlayerImpl) this.player).getCurrentTimeline();
        int currentWindowIndex = ((PlayerImpl) this.player).getCurrentWindowIndex();
        long contentPositionMs = ((PlayerImpl) this.player).getContentPosition();
        PlayerImpl currentPlayer = (PlayerImpl) this.player;
        currentPlayer.verifyThread();
        // The final argument, stored as currentContentPositionMs, is the player's total buffered
        // duration converted to milliseconds.
        return new EventTime(
                elapsedRealtimeMs,
                timeline,
                windowIndex,
                mediaPeriodId,
                positionMs,
                currentTimeline,
                currentWindowIndex,
                currentMediaPeriodId,
                contentPositionMs,
                MediaUtil.usToMs(
                        currentPlayer.playbackInfo.totalBufferedDurationUs
                )
        );
    }

    /**
     * Used by load events that name a window and an optional period. An id missing from the
     * tracker's timelines gets MediaTimeline.EMPTY, which makes createEventTime drop the id, so
     * the result carries the window index and the player state.
     */
    public final EventTime getEventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        PlayerHandle playerHandle = this.player;
        playerHandle.getClass();
        if (mediaPeriodId != null) {
            if ((MediaTimeline) ((FixedMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId) != null) {
                return getEventTimeForMediaPeriod(mediaPeriodId);
            }
            return createEventTime(MediaTimeline.EMPTY, windowIndex, mediaPeriodId);
        }
        // With no period, the player's current timeline is used unless windowIndex is outside its
        // window count.
        MediaTimeline timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = MediaTimeline.EMPTY;
        }
        return createEventTime(timeline, windowIndex, null);
    }

    /**
     * Attributes the event to the tracker's reading period rather than its current one. Video
     * size, surface size and skip-silence events use this.
     */
    public final EventTime getPlaybackEventTime() {
        return getEventTimeForMediaPeriod((MediaPeriodId) this.mediaPeriodQueue.readingPeriodId);
    }

    /**
     * Records the EventTime under eventId, replacing any earlier one for that id, and then queues
     * listenerEvent under the same id in the current listenerSet.
     */
    public final void sendEvent(EventTime eventTime, int eventId, ListenerEvent listenerEvent) {
        this.eventTimeByKey.put(eventId, eventTime);
        this.listenerSet.queueEvent(eventId, listenerEvent);
    }

    public final void setPlayer(PlayerImpl playerImpl, Looper looper) {
        // This state check passes on the first call. Replacing an existing player is allowed only
        // while the tracker's queue is empty.
        Checks.checkState(
                this.player == null
                        || ((FixedList) this.mediaPeriodQueue.queue).isEmpty()
        );
        playerImpl.getClass();
        this.player = playerImpl;
        this.handler = this.clock.createHandler(looper, null);
        ListenerRegistry registry = this.listenerSet;
        TaggedTask taggedTask = new TaggedTask(this, 6, playerImpl);
        TimeSource listenerClock = registry.clock;
        // The new registry keeps the old listeners, clock and throwsOnWrongThread flag. It runs on
        // the player's looper, with a TaggedTask bound to this dispatcher and the player.
        this.listenerSet = new ListenerRegistry(
                registry.listeners,
                looper,
                listenerClock,
                taggedTask,
                registry.throwsOnWrongThread
        );
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        sendEvent(
                getCurrentEventTime(),
                6,
                new SimpleEvent(11)
        );
    }

    @Override
    public final void onMediaItemTransition(MediaEntry mediaEntry, int reason) {
        sendEvent(
                getCurrentEventTime(),
                1,
                new SimpleEvent(4)
        );
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        sendEvent(
                getCurrentEventTime(),
                3,
                new TransportTaskRunner(14)
        );
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
        // Reason 1 ends the wait for a seek.
        if (reason == 1) {
            this.waitingForSeek = false;
        }
        PlayerHandle playerHandle = this.player;
        playerHandle.getClass();
        PeriodQueueTracker tracker = this.mediaPeriodQueue;
        // The current period is recomputed from the player before the EventTime is built. The
        // event therefore reflects the position after the discontinuity.
        tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriod(playerHandle, (FixedList) tracker.queue, (MediaPeriodId) tracker.playingPeriodId, (TimelinePeriod) tracker.period);
        EventTime eventTimeCurrentEventTime = getCurrentEventTime();
        // The same EventTime is both recorded and carried inside the DiscontinuityEvent.
        sendEvent(
                eventTimeCurrentEventTime,
                11,
                new DiscontinuityEvent(
                        eventTimeCurrentEventTime,
                        reason,
                        oldPosition,
                        newPosition
                )
        );
    }

    @Override
    public final void onAvailableCommandsChanged(CommandSet commandSet) {
        sendEvent(
                getCurrentEventTime(),
                13,
                new TransportTaskRunner(16)
        );
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError playbackError) {
        EventTime eventTimeCurrentEventTime;
        // A PlaybackFailure that names a period is attributed to that period. Any other error, or
        // one without a period, goes to the current period.
        if (playbackError instanceof PlaybackFailure
                && ((PlaybackFailure) playbackError).periodId != null) {
            eventTimeCurrentEventTime = getEventTimeForMediaPeriod(((PlaybackFailure) playbackError).periodId);
        } else {
            eventTimeCurrentEventTime = getCurrentEventTime();
        }
        sendEvent(
                eventTimeCurrentEventTime,
                10,
                new SimpleEvent(15)
        );
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        sendEvent(
                getCurrentEventTime(),
                5,
                new SimpleEvent(16)
        );
    }

    @Override
    public final void onPlayerError(PlaybackError playbackError) {
        EventTime eventTimeCurrentEventTime;
        // This uses the same attribution and event id 10 as onPlayerErrorChanged, so
        // eventTimeByKey keeps whichever of the two ran last.
        if (playbackError instanceof PlaybackFailure
                && ((PlaybackFailure) playbackError).periodId != null) {
            eventTimeCurrentEventTime = getEventTimeForMediaPeriod(((PlaybackFailure) playbackError).periodId);
        } else {
            eventTimeCurrentEventTime = getCurrentEventTime();
        }
        sendEvent(
                eventTimeCurrentEventTime,
                10,
                new TaggedCallback(eventTimeCurrentEventTime, playbackError, 22)
        );
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        sendEvent(
                getCurrentEventTime(),
                4,
                new SimpleEvent(20)
        );
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSizeInfo) {
        // Uses the reading period, and passes the same EventTime into the VideoSizeEvent.
        EventTime playbackEventTime = getPlaybackEventTime();
        sendEvent(
                playbackEventTime,
                25,
                new VideoSizeEvent(playbackEventTime, videoSizeInfo)
        );
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        sendEvent(
                getCurrentEventTime(),
                9,
                new TransportTaskRunner(7)
        );
    }

    @Override
    public final void onEvents(PlayerEvents playerEvents) {
    }

    @Override
    public final void onTracksChanged(TrackGroups trackGroups) {
        sendEvent(
                getCurrentEventTime(),
                2,
                new SimpleEvent(13)
        );
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(
                getEventTimeForWindow(windowIndex, mediaPeriodId),
                1002,
                new TransportTaskRunner(5)
        );
    }

    @Override
    public final void onCues(SubtitleGroup subtitleGroup) {
        sendEvent(
                getCurrentEventTime(),
                27,
                new TransportTaskRunner(0)
        );
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadataInfo mediaMetadataInfo) {
        sendEvent(
                getCurrentEventTime(),
                14,
                new TransportTaskRunner(8)
        );
    }

    @Override
    public final void onLoadError(
            int windowIndex,
            MediaPeriodId mediaPeriodId,
            LoadInfo loadInfo,
            LoadData loadData,
            IOException error,
            boolean wasCanceled
    ) {
        // The five-argument TransportTaskRunner constructor fixes taskType to 4. For that type,
        // invoke sets the sink's loadErrorState to 1.
        EventTime eventTimeEventTime = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(
                eventTimeEventTime,
                1003,
                new TransportTaskRunner(eventTimeEventTime, loadInfo, loadData, error, wasCanceled)
        );
    }

    @Override
    public final void onTimelineChanged(int reason) {
        PlayerHandle playerHandle = this.player;
        playerHandle.getClass();
        PeriodQueueTracker tracker = this.mediaPeriodQueue;
        // The current period is recomputed and the tracker's timeline updated before
        // getCurrentEventTime runs, so the event is built from the tracker state after the change.
        tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriod(playerHandle, (FixedList) tracker.queue, (MediaPeriodId) tracker.playingPeriodId, (TimelinePeriod) tracker.period);
        MediaTimeline currentTimeline = ((PlayerImpl) playerHandle).getCurrentTimeline();
        PeriodQueueTracker currentTracker = this.mediaPeriodQueue;
        currentTracker.updateTimeline(currentTimeline);
        sendEvent(
                getCurrentEventTime(),
                0,
                new TransportTaskRunner(17)
        );
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        sendEvent(
                getCurrentEventTime(),
                8,
                new SimpleEvent(25)
        );
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        sendEvent(
                getPlaybackEventTime(),
                23,
                new TransportTaskRunner(10)
        );
    }

    /**
     * Shares event id 27 with onCues, so eventTimeByKey holds whichever cue event was sent last.
     */
    @Override
    public final void onCueList(List list) {
        EventTime eventTimeCurrentEventTime = getCurrentEventTime();
        sendEvent(
                eventTimeCurrentEventTime,
                27,
                new CueListEvent(eventTimeCurrentEventTime, list)
        );
    }

    @Override
    public final void onPlayerStateChanged(int state, boolean playWhenReady) {
        // Stored under key -1, which SparseArray accepts like any other int key.
        sendEvent(
                getCurrentEventTime(),
                -1,
                new SimpleEvent(6)
        );
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, LoadData loadData) {
        // The same EventTime is passed into the TaggedTask together with loadData.
        EventTime eventTime = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(
                eventTime,
                1004,
                new TaggedTask(eventTime, 7, loadData)
        );
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParams trackSelectionParams) {
        sendEvent(
                getCurrentEventTime(),
                19,
                new TransportTaskRunner(9)
        );
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams playbackParams) {
        sendEvent(
                getCurrentEventTime(),
                12,
                new SimpleEvent(3)
        );
    }
}
