/*
 * Continuation for ReportApi.sendReport: resuming records the delivered value in result and calls
 * sendReport again with this object as the continuation.
 */
package repo;

import app.data.repo.ReportApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendReportContinuation extends ContinuationImpl {
    public final ReportApi owner;
    public int state;
    public Object result;

    public SendReportContinuation(ReportApi reportApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = reportApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume by setting the sign bit.
        this.state |= Integer.MIN_VALUE;
        return owner.sendReport(
                null, 0, null, null, null, null, this);
    }
}
