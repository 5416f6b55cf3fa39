/*
 * Deferred call that carries four arguments and a kind code, so one Runnable type serves several
 * callbacks. Kinds 0, 1 and 2 deliver load started, completed and error to a
 * MediaSourceEventListener, with the window index and period id taken from the ProfileViewModel
 * dispatcher. Any other kind tells each Listener in a list that a work id ran, then passes the
 * list to Utils.reschedule with the scheduler and database.
 */
package media.source;

import java.util.List;

import androidx.work.impl.WorkDatabase;
import app.common.WorkIdentity;
import work.Scheduler;
import work.background.Listener;
import work.background.Utils;

public final class WorkRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Argument order is: dispatcher or list, then listener or work identity, then load info or
     * scheduler, then load data or database.
     */
    public WorkRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                ProfileViewModel dispatcher = (ProfileViewModel) obj4;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj3;
                // windowIndex and mediaPeriodId are read when the task runs, not when it was
                // built, so the event carries the dispatcher's values at that moment.
                int i2 = dispatcher.windowIndex;
                MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                mediaSourceEventListener.onLoadStarted(i2, mediaPeriodId, (LoadEventInfo) obj2, (MediaLoadData) obj);
                return;
            case 1:
                ProfileViewModel dispatcher2 = (ProfileViewModel) obj4;
                MediaSourceEventListener mediaSourceEventListener2 = (MediaSourceEventListener) obj3;
                int i3 = dispatcher2.windowIndex;
                MediaPeriodId mediaPeriodId2 = dispatcher2.mediaPeriodId;
                mediaSourceEventListener2.onLoadCompleted(i3, mediaPeriodId2, (LoadEventInfo) obj2, (MediaLoadData) obj);
                return;
            case 2:
                ProfileViewModel dispatcher3 = (ProfileViewModel) obj4;
                MediaSourceEventListener mediaSourceEventListener3 = (MediaSourceEventListener) obj3;
                int i4 = dispatcher3.windowIndex;
                MediaPeriodId mediaPeriodId3 = dispatcher3.mediaPeriodId;
                mediaSourceEventListener3.onLoadError(i4, mediaPeriodId3, (LoadEventInfo) obj2, (MediaLoadData) obj);
                return;
            default:
                List list = (List) obj4;
                WorkIdentity workIdentity = (WorkIdentity) obj3;
                Scheduler scheduler = (Scheduler) obj2;
                WorkDatabase workDatabase = (WorkDatabase) obj;
                // Each element must be a Listener, or the loop throws ClassCastException.
                for (Listener listener : (List<Listener>) list) {
                    listener.onExecuted(workIdentity.id);
                }
                // Rescheduling runs only after every listener has been told the work ran.
                Utils.reschedule(scheduler, workDatabase, list);
                return;
        }
    }
}
