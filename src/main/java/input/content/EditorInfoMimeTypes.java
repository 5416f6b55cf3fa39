/*
 * Assigns the given array directly to EditorInfo.contentMimeTypes, replacing any earlier value.
 */
package input.content;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoMimeTypes {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
