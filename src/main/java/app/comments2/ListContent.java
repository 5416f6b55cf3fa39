/*
 * Composable lambda that redraws the comment list by passing its stored list state, items, limits,
 * callbacks and flags to CommentComposablesKt.CommentList whenever the composer invokes it. The
 * incoming change mask is unboxed and not used.
 */
package app.comments2;

import java.util.List;

public final class ListContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.lazy.LazyListState state;
    public final List items;
    public final int count;
    public final int limit;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final Integer first;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final Integer second;
    public final kotlin.jvm.functions.Function1 itemKey;
    public final kotlin.jvm.functions.Function0 onLoad;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * Kept and passed as the last argument of CommentList, the slot where CommentItemContent2 and
     * ConfigContent pass 0.
     */
    public final int mode;

    public ListContent(androidx.compose.foundation.lazy.LazyListState state, List items, int count, int limit, boolean enabled, kotlin.jvm.functions.Function0 onRetry, Integer first,
            kotlin.jvm.functions.Function0 onSelect, Integer second, kotlin.jvm.functions.Function1 itemKey, kotlin.jvm.functions.Function0 onLoad, boolean flagA, boolean flagB,
            int changedFlags, int mode) {
        this.state = state;
        this.items = items;
        this.count = count;
        this.limit = limit;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.first = first;
        this.onSelect = onSelect;
        this.second = second;
        this.itemKey = itemKey;
        this.onLoad = onLoad;
        this.flagA = flagA;
        this.flagB = flagB;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changed).intValue();
        // The value given to w0.d_2.a0 is a fixed constant, so the same flags go to CommentList on
        // every call.
        int flags = w0.d_2.a0(3073);
        // Fields keep constructor order; the composer and flags come after flagB and before mode.
        CommentComposablesKt.CommentList(this.state, this.items, this.count, this.limit, this.enabled, this.onRetry, this.first, this.onSelect, this.second, this.itemKey, this.onLoad, this.flagA, this.flagB, composer, flags, this.mode);
        return kotlin.Unit.INSTANCE;
    }
}
