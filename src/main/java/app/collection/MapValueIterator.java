/*
 * View tag variant that returns the raw tag under index and treats values as changed when
 * Objects.equals reports them unequal, so null against null is unchanged.
 */
package app.collection;

import android.view.View;

import java.util.Objects;

public final class MapValueIterator extends BaseMapIterator {
    @Override
    public boolean isSameValue(Object previousValue, Object value) {
        return !Objects.equals(previousValue, value);
    }

    @Override
    public Object readTag(View view) {
        return view.getTag(this.index);
    }

    @Override
    public void writeTag(View view, Object value) {
        view.setTag(this.index, value);
    }
}
