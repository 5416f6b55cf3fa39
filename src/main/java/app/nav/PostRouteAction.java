package app.nav;

import t6.b0_2;

public final class PostRouteAction implements gd.a_2 {
    public final int routeIndex;
    public final b0_2 navigator;
    public final int postId;

    /**
     * Note the order: the second int is the post id and the third is the route index, which is the
     * reverse of the field order.
     */
    public PostRouteAction(b0_2 navigator, int i, int i2) {
        this.routeIndex = i2;
        this.navigator = navigator;
        this.postId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                String str = "group_post_create/" + this.postId;
                b0_2.m(this.navigator, str, null, 6);
                break;
            case 1:
                String str2 = "group_edit/" + this.postId;
                b0_2.m(this.navigator, str2, null, 6);
                break;
            case 2:
                String str3 = "post_edit/" + this.postId;
                b0_2.m(this.navigator, str3, null, 6);
                break;
            // Goes back first, then opens the post with commentId=-1, so the new post view takes
            // the place of the screen it was opened from.
            case 3:
                b0_2 nav = this.navigator;
                nav.n();
                // For post 42 this gives "post/42?commentId=-1".
                nav.k("post/" + this.postId + "?commentId=-1", new NavBuilderAction(20));
                break;
            case 4:
                String str4 = "group_post_edit/" + this.postId;
                b0_2.m(this.navigator, str4, null, 6);
                break;
            // Any index other than 0-4 opens the group post the same way, with builder 21.
            default:
                b0_2 nav2 = this.navigator;
                nav2.n();
                nav2.k("group_post/" + this.postId + "?commentId=-1", new NavBuilderAction(21));
                break;
        }
        return tc.t_2.a;
    }
}
