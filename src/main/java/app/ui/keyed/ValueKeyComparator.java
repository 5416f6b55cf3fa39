/*
 * Comparator over ItemContentFactory items that maps each item's key through the OpenCallback and
 * orders the results with AppUtils.compareNullable.
 */
package app.ui.keyed;

import java.util.Comparator;

import app.sync.OpenCallback;
import app.ui3.AppUtils;

public final class ValueKeyComparator implements Comparator {
    public final int kind;
    public final OpenCallback keyMapper;

    /**
     * kind is fixed here: 0 gives ascending order and every other value gives descending order.
     */
    public ValueKeyComparator(OpenCallback openCallback, int i) {
        this.kind = i;
        this.keyMapper = openCallback;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        OpenCallback openCallback = this.keyMapper;
        switch (i) {
            case 0:
                ItemContentFactory itemContentFactory = (ItemContentFactory) obj;
                // Both arguments must be ItemContentFactory, or the casts throw
                // ClassCastException.
                return AppUtils.compareNullable(openCallback.map(itemContentFactory.getKey()), openCallback.map(((ItemContentFactory) obj2).getKey()));
            default:
                // Reversed order: compares the second item against the first
                ItemContentFactory itemContentFactory2 = (ItemContentFactory) obj2;
                return AppUtils.compareNullable(openCallback.map(itemContentFactory2.getKey()), openCallback.map(((ItemContentFactory) obj).getKey()));
        }
    }
}
