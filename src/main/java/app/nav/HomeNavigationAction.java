/*
 * Performs a single navigation step chosen by the index given at construction, returning Unit so
 * one instance works as a no-argument click callback. Indices 1 through 21 pop the back stack,
 * except 10, which opens offline_queue, and 20, which opens login. Index 0 also opens login, 22
 * opens friends and 23 opens search. Any index outside 0 to 23 opens the post editor with home as
 * its destination.
 */
package app.nav;

import androidx.navigation.NavController;

public final class HomeNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int routeIndex;
    public final NavController navigator;

    public HomeNavigationAction(NavController navigator, int i) {
        this.routeIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                // Indices 0 and 20 both reach login but pass builder lambdas created with 18 and
                // 22, which configure their navigation options separately.
                navigator.navigate("login", (kotlin.jvm.functions.Function1) new NavBuilderAction(18));
                break;
            case 1:
                navigator.popBackStack();
                break;
            case 2:
                navigator.popBackStack();
                break;
            case 3:
                navigator.popBackStack();
                break;
            case 4:
                navigator.popBackStack();
                break;
            case 5:
                navigator.popBackStack();
                break;
            case 6:
                navigator.popBackStack();
                break;
            case 7:
                navigator.popBackStack();
                break;
            case 8:
                navigator.popBackStack();
                break;
            case 9:
                navigator.popBackStack();
                break;
            case 10:
                navigator.navigate("offline_queue");
                break;
            case 11:
                navigator.popBackStack();
                break;
            case 12:
                navigator.popBackStack();
                break;
            case 13:
                navigator.popBackStack();
                break;
            case 14:
                navigator.popBackStack();
                break;
            case 15:
                navigator.popBackStack();
                break;
            case 16:
                navigator.popBackStack();
                break;
            case 17:
                navigator.popBackStack();
                break;
            case 18:
                navigator.popBackStack();
                break;
            case 19:
                navigator.popBackStack();
                break;
            case 20:
                navigator.navigate("login", (kotlin.jvm.functions.Function1) new NavBuilderAction(22));
                break;
            case 21:
                navigator.popBackStack();
                break;
            case 22:
                navigator.navigate("friends");
                break;
            case 23:
                navigator.navigate("search");
                break;
            default:
                // Reached for any unlisted index, such as 24 or -1, and builds the route
                // post_create?dest=home.
                String strConcat = "post_create?dest=".concat("home");
                this.navigator.navigate(strConcat);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
