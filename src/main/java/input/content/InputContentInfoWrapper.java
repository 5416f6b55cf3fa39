/*
 * Adapts the platform InputContentInfo to InputContentSource by forwarding each call to the
 * wrapped instance.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo inputContentInfo;

    /**
     * Casts its argument, so anything other than an InputContentInfo throws ClassCastException.
     */
    public InputContentInfoWrapper(Object obj) {
        this.inputContentInfo = (InputContentInfo) obj;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }

    /**
     * Returns the wrapped platform object itself.
     */
    @Override
    public Object getPlatformInfo() {
        return this.inputContentInfo;
    }

    @Override
    public void requestPermission() {
        this.inputContentInfo.requestPermission();
    }
}
