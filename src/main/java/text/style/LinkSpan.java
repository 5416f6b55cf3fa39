package text.style;

import android.text.style.ClickableSpan;
import android.view.View;

import paragraph.LinkListener;

/**
 * Clickable span holding a LinkListener; onClick never calls a method on the listener.
 */
public final class LinkSpan extends ClickableSpan {
    public final LinkListener listener;

    public LinkSpan(LinkListener linkListener) {
        this.listener = linkListener;
    }

    @Override
    public void onClick(View view) {
        // A click only requires the listener to be present
        this.listener.getClass();
    }
}
