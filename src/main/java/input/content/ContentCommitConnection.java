/*
 * Wraps an InputConnection so that committed content is first offered to a TaggedCallback. The
 * wrapped connection receives the commit only when the callback returns false.
 */
package input.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.support.ValueHolder;

import dispatch.TaggedCallback;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final TaggedCallback callback;

    public ContentCommitConnection(InputConnection inputConnection, TaggedCallback callback) {
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ValueHolder valueHolder;
        // Below API 25, or for null info, the callback receives a null holder and must cope with
        // it.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            valueHolder = null;
        } else {
            valueHolder = new ValueHolder(new InputContentInfoWrapper(inputContentInfo), 11);
        }
        if (this.callback.handle(valueHolder, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
