package app.nav;

import t6.b0_2;

/**
 * Index 0 and index 20 both open login but with different builders, 18 and 22. Index 10 and 22-23
 * open named routes.
 */
public final class HomeNavigationAction implements gd.a_2 {
    public final int routeIndex;
    public final b0_2 navigator;

    public HomeNavigationAction(b0_2 navigator, int i) {
        this.routeIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                navigator.k("login", new NavBuilderAction(18));
                break;
            case 1:
                navigator.n();
                break;
            case 2:
                navigator.n();
                break;
            case 3:
                navigator.n();
                break;
            case 4:
                navigator.n();
                break;
            case 5:
                navigator.n();
                break;
            case 6:
                navigator.n();
                break;
            case 7:
                navigator.n();
                break;
            case 8:
                navigator.n();
                break;
            case 9:
                navigator.n();
                break;
            case 10:
                b0_2.m(navigator, "offline_queue", null, 6);
                break;
            case 11:
                navigator.n();
                break;
            case 12:
                navigator.n();
                break;
            case 13:
                navigator.n();
                break;
            case 14:
                navigator.n();
                break;
            case 15:
                navigator.n();
                break;
            case 16:
                navigator.n();
                break;
            case 17:
                navigator.n();
                break;
            case 18:
                navigator.n();
                break;
            case 19:
                navigator.n();
                break;
            case 20:
                navigator.k("login", new NavBuilderAction(22));
                break;
            case 21:
                navigator.n();
                break;
            case 22:
                b0_2.m(navigator, "friends", null, 6);
                break;
            case 23:
                b0_2.m(navigator, "search", null, 6);
                break;
            // Indices 24 and above all open "post_create?dest=home".
            default:
                String strConcat = "post_create?dest=".concat("home");
                b0_2.m(this.navigator, strConcat, null, 6);
                break;
        }
        return tc.t_2.a;
    }
}
