/*
 * Reads the scroll position of a LazyListState on demand. The kind chosen at construction selects
 * which value invoke() returns. Each call reads the current layout info rather than caching it, so
 * repeated calls follow the list as it scrolls.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import collections.ListUtils;

import java.util.List;

public final class ControllerQuery implements Function0 {
    public final int kind;
    public final LazyListState controller;

    public ControllerQuery(LazyListState commentActions, int i) {
        this.kind = i;
        this.controller = commentActions;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a Pair of the first visible item's index and the total item count. Kind 1
        // returns true when no scroll is in progress. Every other kind returns the total item
        // count.
        switch (this.kind) {
            case 0:
                LazyListLayoutInfo state = this.controller.getLayoutInfo();
                LazyListItemInfo page = (LazyListItemInfo) ListUtils.firstOrNull((List) state.getVisibleItemsInfo());
                // When firstOrNull yields null, the index falls back to 0, so the pair still
                // carries an int first value.
                return new Pair(Integer.valueOf(page != null ? page.getIndex() : 0), state.getTotalItemsCount());
            case 1:
                // XOR with true negates the flag, so a list that is mid-scroll yields false and a
                // resting list yields true.
                return Boolean.valueOf(true ^ this.controller.isScrollInProgress());
            case 2:
                return this.controller.getLayoutInfo().getTotalItemsCount();
            case 3:
                return this.controller.getLayoutInfo().getTotalItemsCount();
            default:
                return this.controller.getLayoutInfo().getTotalItemsCount();
        }
    }
}
