/*
 * Stores the text around an editor's selection in EditorInfo. On API 30 and up it uses the
 * platform call. Below that, putSurroundingText writes the text and selection offsets into the
 * extras, trimming long text to a window of at most 2048 characters around the selection.
 */
package input.content;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class SurroundingTextHelper {
    public static final String[] EMPTY_MIME_TYPES = new String[0];

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            EditorInfoSurroundingText.setSurroundingSubText(editorInfo, charSequence);
            return;
        }
        charSequence.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            EditorInfoSurroundingText.setSurroundingSubText(editorInfo, charSequence);
            return;
        }
        int end = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // Orders the bounds so start is at most end, even for a backwards selection.
        int start = end > selEnd ? selEnd : end;
        if (end <= selEnd) {
            end = selEnd;
        }
        int length = charSequence.length();
        // Bounds outside the text store null text with offsets 0.
        if (start < 0 || end > length) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Password inputs never expose their text
        int inputVariation = editorInfo.inputType & 4095;
        if (inputVariation == 129 || inputVariation == 225 || inputVariation == 18) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Text of 2048 characters or fewer is stored whole, with the selection unchanged.
        if (length <= 2048) {
            putSurroundingText(editorInfo, charSequence, start, end);
            return;
        }
        int selectionLength = end - start;
        // A selection over 1024 characters is dropped from the stored text and collapses to a
        // cursor at leading.
        int keptSelectionLength = selectionLength > 1024 ? 0 : selectionLength;
        int afterLength = charSequence.length() - end;
        int budget = 2048 - keptSelectionLength;
        // The leading part gets at most 80% of the budget and the trailing part gets the rest. For
        // example, with length 10000 and selection 3000 to 3010: the budget is 2038, leading is
        // 1630 and trailing is 408, so characters 1370 to 3418 are stored with selection 1630 to
        // 1640.
        int trailing = Math.min(afterLength, budget - Math.min(start, (int) (budget * 0.8d)));
        int leading = Math.min(start, budget - trailing);
        int offset = start - leading;
        // Moves the window edges so they do not split a surrogate pair, shortening that side by
        // one character.
        if (Character.isLowSurrogate(charSequence.charAt(offset))) {
            offset++;
            leading--;
        }
        if (Character.isHighSurrogate(charSequence.charAt((end + trailing) - 1))) {
            trailing--;
        }
        int selectionEnd = leading + keptSelectionLength;
        putSurroundingText(editorInfo, keptSelectionLength != selectionLength ? TextUtils.concat(charSequence.subSequence(offset, offset + leading), charSequence.subSequence(end, end + trailing)) : charSequence.subSequence(offset, leading + keptSelectionLength + trailing + offset), leading, selectionEnd);
    }

    /**
     * Creates extras on first use and copies the text into a SpannableStringBuilder. It stores the
     * text and both offsets under the EditorInfoCompat keys.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = null;
        if (charSequence != null) {
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
