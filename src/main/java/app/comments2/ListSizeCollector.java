package app.comments2;

import java.util.List;

/**
 * When a true value arrives, calls onFull if the list is non-empty, shorter than maxSize and not
 * loading.
 */
public final class ListSizeCollector implements td.h_2 {
    public final List items;
    public final int maxSize;
    public final boolean isLoading;
    public final gd.a_2 onFull;

    public ListSizeCollector(List list, int i, boolean z, gd.a_2 function0) {
        this.items = list;
        this.maxSize = i;
        this.isLoading = z;
        this.onFull = function0;
    }

    @Override
    public final Object c(Object obj, xc.d_2 continuation) {
        if (((Boolean) obj).booleanValue()) {
            List list = this.items;
            // An empty list never triggers onFull, so the first load has to be started elsewhere.
            if (!list.isEmpty() && list.size() < this.maxSize && !this.isLoading) {
                this.onFull.invoke();
            }
        }
        return tc.t_2.a;
    }
}
