package app.nav;

import t6.b0_2;

public final class AuthNavigationAction implements gd.a_2 {
    public final int routeIndex;
    public final b0_2 navigator;

    /**
     * routeIndex picks a fixed destination; indices that repeat a route or go back must keep their
     * numbers, because callers pass them as literals.
     */
    public AuthNavigationAction(b0_2 navigator, int i) {
        this.routeIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Indices 5-7, 10, 11, 13-16, 22, 23 and any unknown value go back one step through n()
        // and do not open a new route.
        switch (this.routeIndex) {
            case 0:
                b0_2.m(navigator, "signup", null, 6);
                break;
            case 1:
                b0_2.m(navigator, "forgot_password", null, 6);
                break;
            case 2:
                b0_2.m(navigator, "im_search", null, 6);
                break;
            case 3:
                b0_2.m(navigator, "im_group_create", null, 6);
                break;
            case 4:
                b0_2.m(navigator, "group_create", null, 6);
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
                b0_2.m(navigator, "user_search", null, 6);
                break;
            case 9:
                b0_2.m(navigator, "invite", null, 6);
                break;
            case 10:
                navigator.n();
                break;
            case 11:
                navigator.n();
                break;
            case 12:
                b0_2.m(navigator, "user_search", null, 6);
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
                b0_2.m(navigator, "offline_queue", null, 6);
                break;
            case 18:
                b0_2.m(navigator, "subs", null, 6);
                break;
            case 19:
                b0_2.m(navigator, "settings", null, 6);
                break;
            case 20:
                b0_2.m(navigator, "profile_edit", null, 6);
                break;
            case 21:
                // Builds "post_create?dest=diary", so the create screen knows the post goes to the
                // diary.
                String strConcat = "post_create?dest=".concat("diary");
                b0_2.m(this.navigator, strConcat, null, 6);
                break;
            case 22:
                navigator.n();
                break;
            case 23:
                navigator.n();
                break;
            case 24:
                // Login is opened through k() with builder 16, unlike the plain routes opened
                // through m() with trailing 6.
                navigator.k("login", new NavBuilderAction(16));
                break;
            case 25:
                b0_2.m(navigator, "account", null, 6);
                break;
            case 26:
                b0_2.m(navigator, "blocklist", null, 6);
                break;
            case 27:
                b0_2.m(navigator, "offline_queue", null, 6);
                break;
            case 28:
                b0_2.m(navigator, "invite", null, 6);
                break;
            default:
                navigator.n();
                break;
        }
        return tc.t_2.a;
    }
}
