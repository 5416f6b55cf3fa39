/*
 * Shared lifecycle for a media source used by several SourceInfoListeners. The first prepareSource
 * binds the source to the caller's Looper and starts prepareSourceInternal. Later callers on that
 * looper are enabled and handed the current timeline right away if one exists. refreshSourceInfo
 * stores each new timeline and broadcasts it. enabledListeners drives onEnabled and onDisabled on
 * its empty and non-empty transitions, while sourceInfoListeners tracks who prepared the source.
 * Releasing the last one resets looper, timeline and DRM manager and calls releaseSourceInternal.
 */
package media.source;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import event.store.DrmSessionManager;
import media.upstream.Allocator;
import media.common.MediaItem;
import media.common.Timeline;
import media.util.Assertions;
import media.datasource.FormState;
import media.drm.DrmEventListener;
import media.drm.DrmEventHolder;

public abstract class BaseMediaSource {
    public final ProfileViewModel drmEventDispatcher;
    public DrmSessionManager drmSessionManager;
    public final HashSet enabledListeners;
    public Looper looper;
    public final ProfileViewModel mediaSourceEventDispatcher;
    public Timeline timeline;
    public final ArrayList sourceInfoListeners = new ArrayList<>(1);

    public BaseMediaSource() {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        this.drmEventDispatcher = new ProfileViewModel(copyOnWriteArrayList, 0, null);
        this.mediaSourceEventDispatcher = new ProfileViewModel(new CopyOnWriteArrayList(), 0, null);
        this.enabledListeners = new HashSet(1);
    }

    /**
     * onDisabled fires only when this removal empties a set that was non-empty; removing an absent
     * listener from an empty set does nothing.
     */
    public final void releaseSourceInfoListener(SourceInfoListener listener) {
        HashSet hashSet = this.enabledListeners;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(listener);
        if (!isEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enableSource(SourceInfoListener listener) {
        // Throws NullPointerException unless prepareSource has already set the looper.
        this.looper.getClass();
        HashSet hashSet = this.enabledListeners;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(listener);
        // onEnabled fires only on the first addition to an empty set; adding a listener already
        // present does not fire it again.
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public Timeline getInitialTimeline() {
        return null;
    }

    public abstract MediaItem getMediaItem();

    public boolean canUpdateMediaItem() {
        return true;
    }

    public final void prepareSource(SourceInfoListener listener, FormState formState, DrmSessionManager drmSessionManager) {
        Looper myLooper = Looper.myLooper();
        Looper looper2 = this.looper;
        // Every preparer must run on the same Looper as the first one.
        Assertions.checkArgument(looper2 == null || looper2 == myLooper);
        this.drmSessionManager = drmSessionManager;
        // The timeline is read before this listener is added, so a source not yet refreshed gives
        // no immediate callback.
        Timeline timeline = this.timeline;
        this.sourceInfoListeners.add(listener);
        // The first preparer goes straight into enabledListeners, so onEnabled is not called for
        // it.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledListeners.add(listener);
            prepareSourceInternal(formState);
        } else if (timeline != null) {
            enableSource(listener);
            listener.onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        Iterator it = this.sourceInfoListeners.iterator();
        while (it.hasNext()) {
            ((SourceInfoListener) it.next()).onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void releaseSource(SourceInfoListener listener) {
        ArrayList arrayList = this.sourceInfoListeners;
        arrayList.remove(listener);
        // When the last preparer leaves, all state is cleared without calling onDisabled.
        // Otherwise only this listener is disabled.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.drmSessionManager = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
            return;
        }
        releaseSourceInfoListener(listener);
    }

    public abstract void releaseSourceInternal();

    /**
     * Matches holders by listener identity in mediaSourceEventDispatcher's list.
     * CopyOnWriteArrayList iterators are snapshots, so removing entries while looping is allowed.
     */
    public final void removeDrmEventListener(DrmEventListener eventListener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.mediaSourceEventDispatcher.listeners;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            DrmEventHolder drmEventHolder = (DrmEventHolder) it.next();
            if (drmEventHolder.listener == eventListener) {
                copyOnWriteArrayList.remove(drmEventHolder);
            }
        }
    }

    /**
     * Matches holders by listener identity in drmEventDispatcher's list, using the same snapshot
     * iteration.
     */
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.drmEventDispatcher.listeners;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            if (listenerHolder.listener == eventListener) {
                copyOnWriteArrayList.remove(listenerHolder);
            }
        }
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j);

    public abstract void prepareSourceInternal(FormState formState);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract void releaseResources();

    public abstract void setMediaItem(MediaItem mediaItem);
}
