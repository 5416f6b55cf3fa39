/*
 * Comparator over ItemContentFactory items that maps each item's key through the KeyMapper and
 * orders the results with AppUtils.compareNullable.
 */
package app.ui.keyed;

import java.util.Comparator;

import app.ui3.AppUtils;

public final class KeyComparator implements Comparator {
    public final int kind;
    public final KeyMapper keyMapper;

    /**
     * kind is fixed here: 0 gives ascending order and every other value gives descending order.
     */
    public KeyComparator(KeyMapper keyMapper, int i) {
        this.kind = i;
        this.keyMapper = keyMapper;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        KeyMapper keyMapper = this.keyMapper;
        switch (i) {
            case 0:
                ItemContentFactory itemContentFactory = (ItemContentFactory) obj;
                // Both arguments must be ItemContentFactory, or the casts throw
                // ClassCastException.
                return AppUtils.compareNullable(keyMapper.map(itemContentFactory.getKey()), keyMapper.map(((ItemContentFactory) obj2).getKey()));
            default:
                // Reversed order: compares the second item against the first
                ItemContentFactory itemContentFactory2 = (ItemContentFactory) obj2;
                return AppUtils.compareNullable(keyMapper.map(itemContentFactory2.getKey()), keyMapper.map(((ItemContentFactory) obj).getKey()));
        }
    }
}
