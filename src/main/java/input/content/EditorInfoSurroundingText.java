/*
 * Forwards to the platform setInitialSurroundingSubText with offset 0, a method available from API
 * 30.
 */
package input.content;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoSurroundingText {
    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
