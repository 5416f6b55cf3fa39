/*
 * Runs one fixed navigation step on a NavController each time it is invoked with no arguments. The
 * integer given at construction picks the route to open or whether to pop the back stack. Several
 * indices share a target: 8 and 12 both open user_search, 9 and 28 open invite, and 17 and 27 open
 * offline_queue. Indices 5, 6, 7, 10, 11, 13 to 16, 22 and 23 only pop. Each call returns Unit, so
 * one instance can serve as any no-argument callback.
 */
package app.nav;

import androidx.navigation.NavController;

public final class AuthNavigationAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the switch case in invoke; a value outside 0 to 28, including a negative one, falls
     * to the default branch and pops the back stack.
     */
    public final int routeIndex;
    public final NavController navigator;

    public AuthNavigationAction(NavController navigator, int i) {
        this.routeIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                navigator.navigate("signup");
                break;
            case 1:
                navigator.navigate("forgot_password");
                break;
            case 2:
                navigator.navigate("im_search");
                break;
            case 3:
                navigator.navigate("im_group_create");
                break;
            case 4:
                navigator.navigate("group_create");
                break;
            case 5:
                // The boolean returned by popBackStack, false when nothing could be popped, is
                // discarded, so a pop at the root of the stack passes silently.
                navigator.popBackStack();
                break;
            case 6:
                navigator.popBackStack();
                break;
            case 7:
                navigator.popBackStack();
                break;
            case 8:
                navigator.navigate("user_search");
                break;
            case 9:
                navigator.navigate("invite");
                break;
            case 10:
                navigator.popBackStack();
                break;
            case 11:
                navigator.popBackStack();
                break;
            case 12:
                navigator.navigate("user_search");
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
                navigator.navigate("offline_queue");
                break;
            case 18:
                navigator.navigate("subs");
                break;
            case 19:
                navigator.navigate("settings");
                break;
            case 20:
                navigator.navigate("profile_edit");
                break;
            case 21:
                // Builds the route post_create?dest=diary, so the post editor opens with diary as
                // the value of its dest query argument.
                String strConcat = "post_create?dest=".concat("diary");
                this.navigator.navigate(strConcat);
                break;
            case 22:
                navigator.popBackStack();
                break;
            case 23:
                navigator.popBackStack();
                break;
            case 24:
                // Opens login with a builder lambda, created with index 16, that configures this
                // navigation's options; HomeNavigationAction reaches the same route with different
                // builder indices.
                navigator.navigate("login", (kotlin.jvm.functions.Function1) new NavBuilderAction(16));
                break;
            case 25:
                navigator.navigate("account");
                break;
            case 26:
                navigator.navigate("blocklist");
                break;
            case 27:
                navigator.navigate("offline_queue");
                break;
            case 28:
                navigator.navigate("invite");
                break;
            default:
                navigator.popBackStack();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
