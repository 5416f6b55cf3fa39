/*
 * Describes committed input content: its URI, description, link URI, platform object and
 * permission request.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getPlatformInfo();

    void requestPermission();
}
