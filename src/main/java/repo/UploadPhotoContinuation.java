/*
 * Continuation for GroupRepository.uploadPhoto; invokeSuspend saves the resumed value in result
 * and re-enters uploadPhoto with itself as the continuation.
 */
package repo;

import app.data.repo.GroupRepository;
import com.brirevo.app.data.api.ApiException;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadPhotoContinuation extends ContinuationImpl {
    public final GroupRepository owner;
    public File inputFile;
    public File tempFile;
    public int state;
    public Object result;

    public UploadPhotoContinuation(GroupRepository groupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE sets only the sign bit, so state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return owner.uploadPhoto(0, null, this);
    }
}
