/*
 * Paints a group of paragraphs stacked vertically, and applies clamped alpha values to a
 * TextPaint.
 */
package text.style;

import android.text.TextPaint;

import decoration.TextDecorationSpec;

import drawing.DrawStyleSpec;

import graphics.DrawCanvas;
import graphics.PaintBrush;
import graphics.ShadowSpec;

import java.util.ArrayList;

import paragraph.ParagraphEntry;
import paragraph.ParagraphGroup;

public abstract class ParagraphPainter {
    public static final BooleanValue falseValue = new BooleanValue(false);

    public static final void paint(ParagraphGroup paragraphGroup, DrawCanvas canvas, PaintBrush brush, float alpha, ShadowSpec shadow, TextDecorationSpec decoration, DrawStyleSpec drawStyle) {
        ArrayList list = paragraphGroup.entries;
        int size = list.size();
        // Each paragraph is painted at the current origin, then the canvas moves down by its
        // height. For heights 20 and 30, the second paragraph starts at 20 and the canvas ends
        // shifted by 50.
        for (int i = 0; i < size; i++) {
            ParagraphEntry entry = (ParagraphEntry) list.get(i);
            entry.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.translate(0.0f, entry.paragraph.getHeight());
        }
    }

    public static final void setAlpha(TextPaint paint, float alpha) {
        // NaN leaves the paint unchanged. Other values are clamped to 0 to 1 and scaled to 0 to
        // 255; for example, 0.5 rounds to 128 and 1.7 gives 255.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0f) {
                alpha = 0.0f;
            }
            paint.setAlpha(Math.round((alpha > 1.0f ? 1.0f : alpha) * 255));
        }
    }
}
