/*
 * Predicate on integer ids: true for ids in the allowed set, or for positive ids within min to max
 * inclusive.
 */
package app.comments2;

import java.util.Set;

public final class IdRangeFilter implements kotlin.jvm.functions.Function1 {
    public final Set allowed;
    public final int min;
    public final int max;

    public IdRangeFilter(Set set, int i, int i2) {
        this.allowed = set;
        this.min = i;
        this.max = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer id = (Integer) obj;
        int i = id;
        Set set = this.allowed;
        // With allowed {5}, min 1 and max 10: ids 5 and 7 pass, while 0 and 12 fail.
        return Boolean.valueOf(set.contains(id) || (i > 0 && this.min <= i && i <= this.max && !set.contains(id)));
    }
}
