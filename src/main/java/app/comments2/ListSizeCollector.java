/*
 * Flow collector that calls onFull when a true value arrives while the captured list is non-empty,
 * shorter than maxSize and not loading.
 */
package app.comments2;

import java.util.List;

public final class ListSizeCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final List items;
    public final int maxSize;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onFull;

    public ListSizeCollector(List list, int i, boolean z, kotlin.jvm.functions.Function0 function0) {
        this.items = list;
        this.maxSize = i;
        this.isLoading = z;
        this.onFull = function0;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        if (((Boolean) obj).booleanValue()) {
            List list = this.items;
            // With maxSize 20, 5 items and no loading, onFull is called; 0 or 20 items, or
            // loading, does nothing.
            if (!list.isEmpty() && list.size() < this.maxSize && !this.isLoading) {
                this.onFull.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
