/*
 * One class that takes several roles, chosen by taskType: a listener event applied to an
 * EventSink, a frame filter, a service factory and a database function. PlayerEventDispatcher
 * builds it with type codes and queues it as a listener event. provideService and invoke branch on
 * taskType; apply and isRetryable ignore it.
 */
package event.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import backend.ContextInfoBuilder;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import component.LazyValue;
import component.ServiceFactory;

import container.DependencyContainer;

import executor.SharedExecutor;

import extractor.FrameFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import media.source.LoadData;
import media.source.LoadInfo;

import persistence.DbFunction;

import priority.PriorityMapping;

import transport.ContextInfo;

import util.ListenerEvent;

public final class TransportTaskRunner implements ListenerEvent, FrameFilter, ServiceFactory, DbFunction {
    /**
     * Chooses the branch in provideService and invoke. The load-error constructor fixes it to 4.
     */
    public final int taskType;

    public TransportTaskRunner(int taskType) {
        this.taskType = taskType;
    }

    public TransportTaskRunner(EventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.taskType = 4;
    }

    @Override
    public boolean isRetryable(int version, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                String backendName = rawQuery.getString(1);
                int priority = rawQuery.getInt(2);
                String extras = rawQuery.getString(3);
                ContextInfoBuilder builder = ContextInfo.builder();
                builder.setBackendName(backendName);
                builder.priority = PriorityMapping.fromValue(priority);
                // Extras are stored Base64-encoded; a null column stays null instead of being
                // decoded.
                builder.extras = extras == null ? null : Base64.decode(extras, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            rawQuery.close();
        }
    }

    @Override
    public Object provideService(DependencyContainer component) {
        // Types 19 to 24 pick specific services. Every other value, including the codes used as
        // listener events, falls to the default branch.
        switch (this.taskType) {
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 22:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            case 23:
                return TransportRegistrar.c(component);
            case 24:
                return TransportRegistrar.b(component);
            default:
                return TransportRegistrar.a(component);
        }
    }

    @Override
    public void invoke(Object obj) {
        int type = this.taskType;
        // The cast throws ClassCastException for anything that is not an EventSink.
        EventSink eventSink = (EventSink) obj;
        switch (type) {
            // Only type 4 changes the sink; every other type just null-checks it.
            case 4:
                eventSink.getClass();
                eventSink.loadErrorState = 1;
                return;
            default:
                eventSink.getClass();
                return;
        }
    }
}
