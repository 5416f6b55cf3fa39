package app.auth;

import listing.CommentActions;
import listing.CommentPage;
import listing.CommentState;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import collections.ListUtils;

import java.util.List;

/**
 * Reads from a comment controller. kind picks which value is returned.
 */
public final class ControllerQuery implements Function0 {
    public final int kind;
    public final CommentActions controller;

    public ControllerQuery(CommentActions commentActions, int i) {
        this.kind = i;
        this.controller = commentActions;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommentState state = this.controller.getState();
                // When there are no pages the page number becomes 0, so an empty state still
                // yields a pair.
                CommentPage page = (CommentPage) ListUtils.firstOrNull((List) state.pages);
                return new Pair(Integer.valueOf(page != null ? page.pageNumber : 0), state.total);
            case 1:
                // Returns true when the controller is not loading.
                return Boolean.valueOf(true ^ this.controller.isLoading());
            case 2:
                return this.controller.getState().total;
            case 3:
                return this.controller.getState().total;
            default:
                return this.controller.getState().total;
        }
    }
}
