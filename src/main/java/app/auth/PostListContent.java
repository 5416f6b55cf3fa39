/*
 * Carries every argument needed to draw a post list. When invoked as a composable lambda, it
 * forwards them unchanged to DateFormatter.postList together with the composer. The ten fields are
 * captured at construction and never change, so each call draws from the same items, filter and
 * sort maps, loading flag, list state, callbacks and content slot.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import formatting.DateFormatter;
import androidx.compose.runtime.Composer;
import runtime.ComposeUpdater;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class PostListContent implements Function2 {
    public final List items;
    public final Map filterValues;
    public final Map sortValues;
    public final boolean loading;
    public final LazyListState state;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function1 onLoadMore;
    public final Function1 onRetry;
    public final Function2 content;

    public PostListContent(List list, Map map, Map map2, boolean z, LazyListState commentActions, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 suspendFunction2, int i) {
        this.items = list;
        this.filterValues = map;
        this.sortValues = map2;
        this.loading = z;
        this.state = commentActions;
        this.onSelect = function1;
        this.onRefresh = function12;
        this.onLoadMore = function13;
        this.onRetry = function14;
        this.content = suspendFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags passed on are derived from a fixed constant through
        // ComposeUpdater.updateChangedFlags, not from the mask in obj2, so the callee gets the
        // same flags on every call.
        int updateChangedFlags = ComposeUpdater.updateChangedFlags(805306369);
        Composer composer = (Composer) obj;
        DateFormatter.postList(this.items, this.filterValues, this.sortValues, this.loading, this.state, this.onSelect, this.onRefresh, this.onLoadMore, this.onRetry, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
