/*
 * View tag variant that compares by reference and reports only whether a tag is absent:
 * Boolean.TRUE when nothing is stored under index, null otherwise.
 */
package app.collection;

import android.view.View;

public final class MapKeyIterator extends BaseMapIterator {
    @Override
    public boolean isSameValue(Object previousValue, Object value) {
        // Returns true for any different instance, even an equal one.
        return previousValue != value;
    }

    @Override
    public Object readTag(View view) {
        if (view.getTag(this.index) != null) {
            return null;
        }
        return Boolean.TRUE;
    }

    @Override
    public void writeTag(View view, Object value) {
        view.setTag(this.index, value);
    }
}
