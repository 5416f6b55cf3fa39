/*
 * Navigates to a route built from a numeric id and a route index given at construction. Indices 0,
 * 1, 2 and 4 push the group post creation, group edit, post edit or group post edit screen for
 * that id. Index 3 and any other value pop the back stack first, then open the post or the group
 * post with commentId set to -1.
 */
package app.nav;

import androidx.navigation.NavController;

public final class PostRouteAction implements kotlin.jvm.functions.Function0 {
    public final int routeIndex;
    public final NavController navigator;
    public final int postId;

    /**
     * The id comes before the route index in the parameter list, the reverse of the field order,
     * so swapping the two arguments silently opens the wrong screen.
     */
    public PostRouteAction(NavController navigator, int i, int i2) {
        this.routeIndex = i2;
        this.navigator = navigator;
        this.postId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                String str = "group_post_create/" + this.postId;
                this.navigator.navigate(str);
                break;
            case 1:
                String str2 = "group_edit/" + this.postId;
                this.navigator.navigate(str2);
                break;
            case 2:
                String str3 = "post_edit/" + this.postId;
                this.navigator.navigate(str3);
                break;
            case 3:
                NavController nav = this.navigator;
                nav.popBackStack();
                // For id 42 this pops the current screen and then opens post/42?commentId=-1, so
                // the new screen replaces the one that was on top instead of stacking over it.
                nav.navigate("post/" + this.postId + "?commentId=-1", (kotlin.jvm.functions.Function1) new NavBuilderAction(20));
                break;
            case 4:
                String str4 = "group_post_edit/" + this.postId;
                this.navigator.navigate(str4);
                break;
            default:
                NavController nav2 = this.navigator;
                nav2.popBackStack();
                nav2.navigate("group_post/" + this.postId + "?commentId=-1", (kotlin.jvm.functions.Function1) new NavBuilderAction(21));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
