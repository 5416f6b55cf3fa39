package app.nav;

import app.files.UriFileHelper;

/**
 * Continuation state for a suspended upload. The fields hold the values kept across a suspension
 * point.
 */
public final class UploadContinuation extends zc.c_2 {
    public Object argument;
    public w0.w0_2 stateA;
    public w0.w0_2 stateB;
    public w0.w0_2 stateC;
    public Object result;
    public int label;

    public UploadContinuation(xc.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the upload can tell a resume
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the upload with null arguments; the saved state is read from this
        // continuation.
        return UriFileHelper.resumeUpload(null, null, null, this);
    }
}
