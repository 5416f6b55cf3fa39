/*
 * No-argument callback that retries one failed offline send. It tells the container's offline
 * queue to retry the item by its id, then enqueues the background worker using the stored Context.
 */
package app.settings;

import android.content.Context;

import com.brirevo.app.data.offline.OfflineSendItem;
import com.brirevo.app.data.offline.OfflineSendWorker;

import kotlin.Unit;

import app.di.AppContainer;

import kotlin.jvm.functions.Function0;

public final class RetryOfflineSendAction implements Function0 {
    public final AppContainer container;
    public final OfflineSendItem item;
    public final Context context;

    public RetryOfflineSendAction(AppContainer appContainer, OfflineSendItem offlineSendItem, Context context) {
        this.container = appContainer;
        this.item = offlineSendItem;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The queue is updated before the worker is scheduled, so the retry is already recorded
        // when the worker is requested.
        this.container.getOfflineQueue().retryFailed(this.item.getId());
        OfflineSendWorker.Companion.enqueue(this.context);
        return Unit.INSTANCE;
    }
}
