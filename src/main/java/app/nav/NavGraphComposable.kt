/*
 * Supplies the body for one navigation destination per instance. `screenIndex`, fixed at
 * construction, picks one of thirty private render methods, and `invoke` forwards its four
 * arguments to that method unchanged. A render method may first read arguments from `p2.d()`. It
 * then builds each of its screen's callbacks with one repeated lookup pattern on `p3` and passes
 * them, with the `AppContainer`, to a screen composable. Every callback is an action object built
 * from the shared `navigator` plus an integer selector. The class holds no mutable state of its
 * own, because `controller`, `navigator` and `screenIndex` are all vals.
 */
package app.nav
import app.ui.lambdas.*
import t6.*
import w0.*
import app.ui.*
import t.*
import uc.*
import android.support.v4.media.session.*
import p2.*
import screens.*

import app.ui.lambdas.v0_2
import app.di.AppContainer
import layouts.StartScreen
import options.SettingDetailScreen
import options.SettingsScreen
import app.recording.Dimension.Companion.showVoiceScreen as InfoScreen
import pages.PickerScreen
import app.recording.Dimension.Companion.showUserScreen as SearchScreen
import app.recording.Dimension.Companion.showGiftsScreen as UserScreen
import panels.AboutScreen
import panels.EditScreen
import panels.GalleryScreen
import panels.GroupScreen
import panels.ItemScreen
import routes.NavPairAction
import routes.StateNavAction
import screens.BrowseScreen
import screens.CatalogScreen
import screens.EntryListScreen
import screens.MainScreen
import screens.OverviewScreen
import screens.UserCommentScreen
import sections.PostCommentsScreen
import sections.PostScreen
import sections.ReplyScreen
import sections.WriteScreen
import t.k0_2
import t6.b0_2
import uc.e0_2
import views.ContactsScreen
import views.FavoritesScreen
import views.MessageScreen
import views.ProfileScreen

/**
 * Composable bodies of the navigation destinations; [screenIndex] selects which one is shown.
 * Every callback is remembered in the composer and rebuilt only when the navigator instance changes.
 */
@Suppress("UNCHECKED_CAST")
class NavGraphComposable(
    @JvmField val controller: AppContainer,
    @JvmField val navigator: b0_2,
    @JvmField val screenIndex: Int
) : (t.f_2, t6.l_2, w0.o_2, Int) -> Unit {

    /**
     * Builds three callbacks for `StartScreen`: a one-argument handler from `NavArgAction`
     * selector 1, then two no-argument actions from `RouteAction` selectors 2 and 3. The lookup
     * pattern here is the one every later render method repeats with different selectors and
     * integers.
     */
    private fun renderMainShell(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967862071)
        // The first lookup in each method takes its change flag from `p3.h(navigator)`. Each later
        // lookup instead takes it from `v0_2.u` with its own integer, so no two lookups in a
        // method share an integer.
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        // A new action object is built only when the change flag is true or `p3.K()` returned the
        // sentinel `w0.l_2.a`. The new object is passed to `p3.e0`, and that same instance is what
        // the cast below uses. When the flag is false and `p3.K()` returns any non-sentinel
        // object, that object is cast and used as is.
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 1)
            p3.e0(cachedFirst)
        }
        // The cast checks only that the object implements a one-argument function, not its
        // parameter types. If a no-argument action object lands in this slot, it fails here with
        // `ClassCastException` rather than later at the call.
        val firstHandler = cachedFirst as (Any?) -> Unit
        // `v0_2.u` is called with `p3`, `false`, this lookup's integer and the navigator. Its
        // Boolean result serves as the change flag for this lookup.
        val changedSecond = v0_2.u(p3, false, 1967864632, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 2)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        val changedThird = v0_2.u(p3, false, 1967867262, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = RouteAction(navigator, 3)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        // Every render method makes its `p3.p(false)` call after all of its lookups and before the
        // screen call, pairing it with the `p3.U` at the top.
        p3.p(false)
        // `StartScreen` takes the container first, then the handler and both actions in build
        // order, then `p3` and a trailing 0.
        StartScreen(this.controller, firstHandler, firstAction, secondAction, p3, 0)
    }

    /**
     * Builds two callbacks: `NavArgAction` selector 2 becomes the one-argument handler and
     * `RouteAction` selector 4 the no-argument action. Nothing is read from `p2`.
     */
    private fun renderLoginForm(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967874968)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 2)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1967877595, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 4)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        p3.p(false)
        // `EntryListScreen` uses the leading-0 layout: 0, action, handler, container, `p3`. That
        // is the reverse of the order the two callbacks are built in. `GalleryScreen`,
        // `ContactsScreen`, `FavoritesScreen`, `CatalogScreen` and the `SearchScreen` alias use
        // the same layout.
        EntryListScreen(0, firstAction, firstHandler, this.controller, p3)
    }

    /**
     * Same shape as `renderLoginForm` but with `NavArgAction` selector 3 and `RouteAction`
     * selector 5, passed to `GalleryScreen`. The two methods differ only in selectors, lookup
     * integers and target.
     */
    private fun renderAlbumManager(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967887423)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 3)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1967885196, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 5)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        p3.p(false)
        GalleryScreen(0, firstAction, firstHandler, this.controller, p3)
    }

    private fun renderPhotoViewer(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        // The `!!` makes arguments mandatory for this destination. If `p2.d()` returns null, a
        // `NullPointerException` is thrown before any lookup runs or any callback is built.
        val bundle = p2.d()!!
        // `id` goes only to `ItemScreen`. Neither lookup folds `p3.d(id)` into its flag, so a new
        // `id` alone does not set either flag, unlike the `NavIdAction` lookups further down.
        val id = bundle.getInt("id")
        p3.U(1967906316)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            // Both callbacks here are `RouteAction` objects (selectors 6 and 7), so `ItemScreen`
            // gets no one-argument handler.
            cachedFirst = RouteAction(navigator, 6)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1967904268, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 7)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        p3.p(false)
        ItemScreen(this.controller, id, firstAction, secondAction, p3, 0)
    }

    /**
     * Builds one handler (`NavArgAction` 4) and three actions (`RouteAction` 8, 9 and 10) for
     * `ProfileScreen`. This method and `renderPostComposer` are the two callers of
     * `ProfileScreen`. They differ in the second integer (32 here, 8 there), in which slot
     * receives null, and in whether a user id is passed.
     */
    private fun renderPublisher(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967913175)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 4)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1967915738, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 8)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        val changedThird = v0_2.u(p3, false, 1967918389, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = RouteAction(navigator, 9)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        val changedFourth = v0_2.u(p3, false, 1967920684, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = RouteAction(navigator, 10)
            p3.e0(cachedFourth)
        }
        val thirdAction = cachedFourth as () -> Unit
        p3.p(false)
        // `secondAction` fills the fourth argument and null fills the seventh.
        // `renderPostComposer` does the opposite, passing null fourth and its `userId` seventh.
        ProfileScreen(0, 32, firstAction, secondAction, thirdAction, firstHandler, null, this.controller, p3)
    }

    /**
     * A single-callback destination: one `RouteAction` (selector 11), checked against `w0.l_2.a`
     * inline rather than through an `empty` local.
     */
    private fun renderAvatarEditor(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967927340)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        if (changedFirst || cachedFirst === w0.l_2.a) {
            cachedFirst = RouteAction(navigator, 11)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        p3.p(false)
        // `InfoScreen` is an import alias of `Dimension.Companion.showVoiceScreen`, so this call
        // goes to that function. It takes the container, the action, `p3` and 0.
        InfoScreen(this.controller, firstAction, p3, 0)
    }

    /**
     * Reads `userId` from mandatory arguments, then builds `NavArgAction` 5 and `RouteAction` 12
     * and 13 for the second `ProfileScreen` call.
     */
    private fun renderPostComposer(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        // `userId` is read after a `!!` on `p2.d()` and reaches `ProfileScreen` unchanged as its
        // seventh argument. None of the three lookups is keyed on it.
        val userId = bundle.getInt("userId")
        p3.U(1967941271)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 5)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1967943834, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 12)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        val changedThird = v0_2.u(p3, false, 1967946284, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = RouteAction(navigator, 13)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        p3.p(false)
        // With null in the fourth slot, only two actions are passed here, against three in
        // `renderPublisher`. Selector 13 sits where `renderPublisher` passes selector 10.
        ProfileScreen(0, 8, firstAction, null, secondAction, firstHandler, userId, this.controller, p3)
    }

    /**
     * Builds five callbacks for `PostScreen`: `RouteAction` 15, `NavArgAction` 6 and 7, and two
     * `NavIdAction` objects (selectors 0 and 1) that capture the current `id` when built.
     */
    private fun renderCategoryManager(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val id = bundle.getInt("id")
        p3.U(1967957964)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = RouteAction(navigator, 15)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1967960172, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 6)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        // `or` does not short-circuit, so `p3.d(id)` runs on every pass even when `v0_2.u` already
        // returned true. A new `NavIdAction` is built when either result is true. For example, if
        // `p3.d(id)` returns true after `id` moves from 5 to 6, the rebuilt object holds 6.
        val changedThird = v0_2.u(p3, false, 1967963426, navigator) or p3.d(id)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = NavIdAction(navigator, id, 0)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        // The second id-bound lookup repeats its own `p3.d(id)` check with its own integer, so
        // each id-bound callback computes its flag independently of the other.
        val changedFourth = v0_2.u(p3, false, 1967966300, navigator) or p3.d(id)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = NavIdAction(navigator, id, 1)
            p3.e0(cachedFourth)
        }
        val thirdAction = cachedFourth as () -> Unit
        // This last handler is keyed on the navigator only, even though it is built after the two
        // id-bound lookups.
        val changedFifth = v0_2.u(p3, false, 1967968959, navigator)
        var cachedFifth = p3.K()
        if (changedFifth || cachedFifth === empty) {
            cachedFifth = NavArgAction(navigator, 7)
            p3.e0(cachedFifth)
        }
        val secondHandler = cachedFifth as (Any?) -> Unit
        p3.p(false)
        // `PostScreen` interleaves the callbacks as action, handler, action, action, handler after
        // the container and `id`. The variable names record build order per kind, not argument
        // position.
        PostScreen(this.controller, id, firstAction, firstHandler, secondAction, thirdAction, secondHandler, p3, 0)
    }

    /**
     * Reads `groupId` and builds `NavArgAction` 8 plus `RouteAction` 16 and 17 for `GroupScreen`.
     */
    private fun renderDiaryDetail(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        // The key read here is `groupId`, not `id`, and the `!!` makes it mandatory. `GroupScreen`
        // takes it first, followed by a 0.
        val groupId = bundle.getInt("groupId")
        p3.U(1967984109)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 8)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1967990124, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 16)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        val changedThird = v0_2.u(p3, false, 1967992540, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = RouteAction(navigator, 17)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        p3.p(false)
        GroupScreen(groupId, 0, firstAction, secondAction, firstHandler, this.controller, p3)
    }

    /**
     * Builds eight callbacks for `MainScreen`, the most of any method here. After the first two
     * lookups, a `p3.p(false)` is followed by a second `p3.U`, so this method makes two `U`/`p`
     * pairs where every other method makes one.
     */
    private fun renderDiaryComposer(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968008887)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 9)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1968011379, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 18)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        p3.p(false)
        // This second `p3.U` opens the bracket holding the `StateNavAction` lookup and the five
        // lookups after it. The `p3.p(false)` just before `MainScreen` is its matching call.
        p3.U(1968014175)
        // This callback also depends on the app container, so it is keyed on both instances.
        val changedThird = p3.h(controller) or p3.h(navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            // `StateNavAction` receives the container, selector 3 and the navigator. It is the
            // only callback in this class built from `controller`, which is why its flag also
            // covers `controller`.
            cachedThird = StateNavAction(controller, 3, navigator)
            p3.e0(cachedThird)
        }
        val secondHandler = cachedThird as (Any?) -> Unit
        // From here on, the flags come from `v0_2.u` again and depend on the navigator alone.
        val changedFourth = v0_2.u(p3, false, 1968026967, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = RouteAction(navigator, 19)
            p3.e0(cachedFourth)
        }
        val secondAction = cachedFourth as () -> Unit
        val changedFifth = v0_2.u(p3, false, 1968029563, navigator)
        var cachedFifth = p3.K()
        if (changedFifth || cachedFifth === empty) {
            cachedFifth = RouteAction(navigator, 20)
            p3.e0(cachedFifth)
        }
        val thirdAction = cachedFifth as () -> Unit
        val changedSixth = v0_2.u(p3, false, 1968032414, navigator)
        var cachedSixth = p3.K()
        if (changedSixth || cachedSixth === empty) {
            cachedSixth = NavArgAction(navigator, 10)
            p3.e0(cachedSixth)
        }
        val thirdHandler = cachedSixth as (Any?) -> Unit
        val changedSeventh = v0_2.u(p3, false, 1968035127, navigator)
        var cachedSeventh = p3.K()
        if (changedSeventh || cachedSeventh === empty) {
            cachedSeventh = NavArgAction(navigator, 11)
            p3.e0(cachedSeventh)
        }
        val fourthHandler = cachedSeventh as (Any?) -> Unit
        val changedEighth = v0_2.u(p3, false, 1968037698, navigator)
        var cachedEighth = p3.K()
        if (changedEighth || cachedEighth === empty) {
            cachedEighth = RouteAction(navigator, 21)
            p3.e0(cachedEighth)
        }
        val fourthAction = cachedEighth as () -> Unit
        p3.p(false)
        // `MainScreen` receives handlers and actions interleaved. Its fourth argument is the
        // `StateNavAction` handler and its fifth the `RouteAction` 19 action.
        MainScreen(
            controller,
            firstHandler,
            firstAction,
            secondHandler,
            secondAction,
            thirdAction,
            thirdHandler,
            fourthHandler,
            fourthAction,
            p3,
            0
        )
    }

    /**
     * A single-action destination for `AboutScreen` using `RouteAction` selector 22, with the
     * sentinel compared inline as in `renderAvatarEditor`.
     */
    private fun renderDraftsScreen(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968045388)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        if (changedFirst || cachedFirst === w0.l_2.a) {
            cachedFirst = RouteAction(navigator, 22)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        p3.p(false)
        AboutScreen(this.controller, firstAction, p3, 0)
    }

    /**
     * Six no-argument actions from `RouteAction` selectors 23 to 28, passed to `SettingsScreen` in
     * build order after the container. The method builds no handler and reads no arguments.
     */
    private fun renderDiarySettings(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968052172)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = RouteAction(navigator, 23)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        // The remaining lookups each use the next selector and their own `v0_2.u` integer. Adding
        // a seventh action means adding one more lookup block before the `p3.p(false)`, with a
        // fresh integer.
        val changedSecond = v0_2.u(p3, false, 1968054392, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = RouteAction(navigator, 24)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        val changedThird = v0_2.u(p3, false, 1968060982, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = RouteAction(navigator, 25)
            p3.e0(cachedThird)
        }
        val thirdAction = cachedThird as () -> Unit
        val changedFourth = v0_2.u(p3, false, 1968063608, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = RouteAction(navigator, 26)
            p3.e0(cachedFourth)
        }
        val fourthAction = cachedFourth as () -> Unit
        val changedFifth = v0_2.u(p3, false, 1968066396, navigator)
        var cachedFifth = p3.K()
        if (changedFifth || cachedFifth === empty) {
            cachedFifth = RouteAction(navigator, 27)
            p3.e0(cachedFifth)
        }
        val fifthAction = cachedFifth as () -> Unit
        val changedSixth = v0_2.u(p3, false, 1968069109, navigator)
        var cachedSixth = p3.K()
        if (changedSixth || cachedSixth === empty) {
            cachedSixth = RouteAction(navigator, 28)
            p3.e0(cachedSixth)
        }
        val sixthAction = cachedSixth as () -> Unit
        p3.p(false)
        SettingsScreen(
            this.controller,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            fifthAction,
            sixthAction,
            p3,
            0
        )
    }

    /**
     * Passes two no-argument actions to `MessageScreen`: `RouteAction` 29 and `NavAction` 0.
     */
    private fun renderHomeHub(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968076108)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = RouteAction(navigator, 29)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968078360, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            // This is the first `NavAction` in the class. From here to the end, every no-argument
            // action is a `NavAction` and no `RouteAction` is built.
            cachedSecond = NavAction(navigator, 0)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        p3.p(false)
        MessageScreen(this.controller, firstAction, secondAction, p3, 0)
    }

    /**
     * Builds `NavAction` 1 and `NavArgAction` 12 for `SearchScreen`, an import alias of
     * `Dimension.Companion.showUserScreen`, which uses the leading-0 layout.
     */
    private fun renderCommentList(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968089548)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 1)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968091703, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 12)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        p3.p(false)
        SearchScreen(0, firstAction, firstHandler, this.controller, p3)
    }

    /**
     * One `NavAction` (selector 2) with the sentinel checked inline.
     */
    private fun renderPushComposer(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968099116)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        if (changedFirst || cachedFirst === w0.l_2.a) {
            cachedFirst = NavAction(navigator, 2)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        p3.p(false)
        // The target is `b_2.d` in the `android.support.v4.media.session` package. It is called
        // with the container, the single action, `p3` and 0.
        android.support.v4.media.session.b_2.d(this.controller, firstAction, p3, 0)
    }

    private fun renderPostDetail(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val id = bundle.getInt("id")
        // `p2.d()` is called a second time with its own `!!`, so both reads need a non-null
        // result.
        val bundleAgain = p2.d()!!
        val rawCommentId = bundleAgain.getInt("commentId")
        // A non-positive comment id means no comment is targeted.
        val commentId: Int? = if (rawCommentId <= 0) null else rawCommentId
        p3.U(1968119372)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 4)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968121535, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 13)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        // Only this third lookup adds `p3.d(id)` to its flag. `NavAction` 4 and `NavArgAction` 13
        // depend on the navigator alone.
        val changedThird = v0_2.u(p3, false, 1968124155, navigator) or p3.d(id)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = NavIdAction(navigator, id, 2)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        p3.p(false)
        // `PostCommentsScreen` takes `id`, 0, both actions, the handler, then the nullable
        // `commentId` in sixth position.
        PostCommentsScreen(id, 0, firstAction, secondAction, firstHandler, commentId, this.controller, p3)
    }

    /**
     * Reads a mandatory `id` and passes `EditScreen` two actions: `NavAction` 5, and `NavIdAction`
     * 3, whose flag combines `v0_2.u` with `p3.d(id)`.
     */
    private fun renderPinManager(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val id = bundle.getInt("id")
        p3.U(1968137964)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 5)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968140199, navigator) or p3.d(id)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavIdAction(navigator, id, 3)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        p3.p(false)
        EditScreen(this.controller, id, firstAction, secondAction, p3, 0)
    }

    /**
     * Follows `renderPostDetail`'s argument reading, then builds `NavAction` 6 and 7,
     * `NavArgAction` 14 and id-bound `NavIdAction` 4.
     */
    private fun renderPostEditor(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val id = bundle.getInt("id")
        val bundleAgain = p2.d()!!
        val rawCommentId = bundleAgain.getInt("commentId")
        // A non-positive comment id means no comment is targeted.
        val commentId: Int? = if (rawCommentId <= 0) null else rawCommentId
        p3.U(1968166636)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 6)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968168799, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 14)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        // As elsewhere, the non-short-circuit `or` evaluates both the navigator flag and
        // `p3.d(id)` on each pass.
        val changedThird = v0_2.u(p3, false, 1968171424, navigator) or p3.d(id)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = NavIdAction(navigator, id, 4)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        val changedFourth = v0_2.u(p3, false, 1968174156, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = NavAction(navigator, 7)
            p3.e0(cachedFourth)
        }
        val thirdAction = cachedFourth as () -> Unit
        p3.p(false)
        // `ReplyScreen` takes `id`, 0, then three actions in the order `NavAction` 6,
        // `NavIdAction` 4, `NavAction` 7, then the handler and the nullable `commentId`.
        ReplyScreen(id, 0, firstAction, secondAction, thirdAction, firstHandler, commentId, this.controller, p3)
    }

    /**
     * `SettingDetailScreen` gets the mandatory `id` plus `NavAction` 8 and the id-bound
     * `NavIdAction` 5.
     */
    private fun renderNoticeDetail(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val id = bundle.getInt("id")
        p3.U(1968189388)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 8)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968191628, navigator) or p3.d(id)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavIdAction(navigator, id, 5)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        p3.p(false)
        SettingDetailScreen(this.controller, id, firstAction, secondAction, p3, 0)
    }

    /**
     * A single `NavAction` (selector 3) passed with the container to `e0_2.f`.
     */
    private fun renderImageCrop(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967790604)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        if (changedFirst || cachedFirst === w0.l_2.a) {
            cachedFirst = NavAction(navigator, 3)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        p3.p(false)
        e0_2.f(this.controller, firstAction, p3, 0)
    }

    private fun renderHomeScreen(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        // Unlike the methods that read `id`, this one uses no `!!`. If `p2.d()` returns null, or
        // `getString` returns null, `dest` becomes `"home"` instead of throwing.
        val bundle = p2.d()
        val dest = bundle?.getString("dest") ?: "home"
        // Only the exact string `"diary"` makes `notDiary` false. An absent bundle, `"home"` or
        // any other string gives true.
        val notDiary = dest != "diary"
        p3.U(1968216606)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 15)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1968222156, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavAction(navigator, 9)
            p3.e0(cachedSecond)
        }
        val firstAction = cachedSecond as () -> Unit
        val changedThird = v0_2.u(p3, false, 1968224572, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = NavAction(navigator, 10)
            p3.e0(cachedThird)
        }
        val secondAction = cachedThird as () -> Unit
        p3.p(false)
        // `WriteScreen` receives `notDiary` fifth, after the handler (`NavArgAction` 15) and two
        // actions (`NavAction` 9 and 10).
        WriteScreen(this.controller, firstHandler, firstAction, secondAction, notDiary, p3, 0)
    }

    /**
     * Reads a mandatory `userId` and an optional `commentId`, then builds one `NavAction` (11) and
     * five `NavArgAction` handlers (selectors 16 to 20).
     */
    private fun renderCommentDetail(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val userId = bundle.getInt("userId")
        val bundleAgain = p2.d()!!
        val rawCommentId = bundleAgain.getInt("commentId")
        // A non-positive comment id means no comment is targeted.
        val commentId: Int? = if (rawCommentId <= 0) null else rawCommentId
        p3.U(1968245868)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 11)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968248031, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 16)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        val changedThird = v0_2.u(p3, false, 1968250787, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = NavArgAction(navigator, 17)
            p3.e0(cachedThird)
        }
        val secondHandler = cachedThird as (Any?) -> Unit
        val changedFourth = v0_2.u(p3, false, 1968253764, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = NavArgAction(navigator, 18)
            p3.e0(cachedFourth)
        }
        val thirdHandler = cachedFourth as (Any?) -> Unit
        val changedFifth = v0_2.u(p3, false, 1968256902, navigator)
        var cachedFifth = p3.K()
        if (changedFifth || cachedFifth === empty) {
            cachedFifth = NavArgAction(navigator, 19)
            p3.e0(cachedFifth)
        }
        val fourthHandler = cachedFifth as (Any?) -> Unit
        val changedSixth = v0_2.u(p3, false, 1968259871, navigator)
        var cachedSixth = p3.K()
        if (changedSixth || cachedSixth === empty) {
            cachedSixth = NavArgAction(navigator, 20)
            p3.e0(cachedSixth)
        }
        val fifthHandler = cachedSixth as (Any?) -> Unit
        p3.p(false)
        // `UserCommentScreen` gets `userId` second and `commentId` just before `p3`, with the
        // single action ahead of the five handlers.
        UserCommentScreen(
            controller,
            userId,
            firstAction,
            firstHandler,
            secondHandler,
            thirdHandler,
            fourthHandler,
            fifthHandler,
            commentId,
            p3,
            0
        )
    }

    /**
     * `UserScreen` is an import alias of `Dimension.Companion.showGiftsScreen`. It receives the
     * `userId` read with `!!` and `NavAction` 12 and 13.
     */
    private fun renderUserProfile(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()!!
        val userId = bundle.getInt("userId")
        p3.U(1968276076)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 12)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968278092, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavAction(navigator, 13)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        p3.p(false)
        UserScreen(controller, userId, firstAction, secondAction, p3, 0)
    }

    /**
     * Builds `NavAction` 15 and a two-argument callback from `NavPairAction` selector 1 for
     * `PickerScreen`.
     */
    private fun renderTagList(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968311340)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 15)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968313515, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavPairAction(navigator, 1)
            p3.e0(cachedSecond)
        }
        // This cast requires a two-argument function. It is the only two-parameter callback in the
        // class.
        val pairHandler = cachedSecond as (Any?, Any?) -> Unit
        p3.p(false)
        PickerScreen(this.controller, firstAction, pairHandler, p3, 0)
    }

    /**
     * `ContactsScreen` in the leading-0 layout, with `NavAction` 16 and `NavArgAction` 22.
     */
    private fun renderSettings(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968321580)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 16)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968323816, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 22)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        p3.p(false)
        ContactsScreen(0, firstAction, firstHandler, controller, p3)
    }

    /**
     * `FavoritesScreen` in the leading-0 layout, with `NavAction` 17 and `NavArgAction` 23.
     */
    private fun renderSearch(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968334604)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 17)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968336759, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 23)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        p3.p(false)
        FavoritesScreen(0, firstAction, firstHandler, controller, p3)
    }

    /**
     * `BrowseScreen` gets one action (`NavAction` 18) and three handlers (`NavArgAction` 24, 25,
     * 26), with the container first and a trailing 0.
     */
    private fun renderFeed(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968343756)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 18)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968345911, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 24)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        val changedThird = v0_2.u(p3, false, 1968348407, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            cachedThird = NavArgAction(navigator, 25)
            p3.e0(cachedThird)
        }
        val secondHandler = cachedThird as (Any?) -> Unit
        val changedFourth = v0_2.u(p3, false, 1968350936, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = NavArgAction(navigator, 26)
            p3.e0(cachedFourth)
        }
        val thirdHandler = cachedFourth as (Any?) -> Unit
        p3.p(false)
        BrowseScreen(controller, firstAction, firstHandler, secondHandler, thirdHandler, p3, 0)
    }

    /**
     * `CatalogScreen` in the leading-0 layout, with `NavAction` 19 and `NavArgAction` 27.
     */
    private fun renderTimeline(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1968357836)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 19)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1968359991, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 27)
            p3.e0(cachedSecond)
        }
        val firstHandler = cachedSecond as (Any?) -> Unit
        p3.p(false)
        CatalogScreen(0, firstAction, firstHandler, controller, p3)
    }

    private fun renderCodeEntry(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        val bundle = p2.d()
        // Both strings use safe calls with an empty-string fallback, so a null from `p2.d()`
        // leaves `user` and `code` empty rather than throwing. `p2.d()` is still called once per
        // key.
        val user = bundle?.getString("user") ?: ""
        val bundleAgain = p2.d()
        val code = bundleAgain?.getString("code") ?: ""
        p3.U(1967828568)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavAction(navigator, 20)
            p3.e0(cachedFirst)
        }
        val firstAction = cachedFirst as () -> Unit
        val changedSecond = v0_2.u(p3, false, 1967834924, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavAction(navigator, 21)
            p3.e0(cachedSecond)
        }
        val secondAction = cachedSecond as () -> Unit
        p3.p(false)
        // `k0_2.d` is called with the container, `user`, `code`, `NavAction` 20 and 21, `p3` and
        // 0. Both strings are non-null here.
        k0_2.d(controller, user, code, firstAction, secondAction, p3, 0)
    }

    /**
     * Reached for `screenIndex` 29 and for any value outside 0 to 28. Builds three handlers
     * (`NavArgAction` 28 and 29, `RouteArgAction` 0) and three actions (`NavAction` 22, 23, 24)
     * for `OverviewScreen`.
     */
    private fun renderOverview(p1: t.f_2, p2: t6.l_2, p3: w0.o_2, p4: Int) {
        p3.U(1967841591)
        val changedFirst = p3.h(navigator)
        var cachedFirst = p3.K()
        val empty = w0.l_2.a
        if (changedFirst || cachedFirst === empty) {
            cachedFirst = NavArgAction(navigator, 28)
            p3.e0(cachedFirst)
        }
        val firstHandler = cachedFirst as (Any?) -> Unit
        val changedSecond = v0_2.u(p3, false, 1967844252, navigator)
        var cachedSecond = p3.K()
        if (changedSecond || cachedSecond === empty) {
            cachedSecond = NavArgAction(navigator, 29)
            p3.e0(cachedSecond)
        }
        val secondHandler = cachedSecond as (Any?) -> Unit
        val changedThird = v0_2.u(p3, false, 1967846903, navigator)
        var cachedThird = p3.K()
        if (changedThird || cachedThird === empty) {
            // `RouteArgAction` is cast to a one-argument function, so it must implement that
            // function type or the cast throws.
            cachedThird = RouteArgAction(navigator, 0)
            p3.e0(cachedThird)
        }
        val thirdHandler = cachedThird as (Any?) -> Unit
        val changedFourth = v0_2.u(p3, false, 1967854870, navigator)
        var cachedFourth = p3.K()
        if (changedFourth || cachedFourth === empty) {
            cachedFourth = NavAction(navigator, 22)
            p3.e0(cachedFourth)
        }
        val firstAction = cachedFourth as () -> Unit
        val changedFifth = v0_2.u(p3, false, 1967852341, navigator)
        var cachedFifth = p3.K()
        if (changedFifth || cachedFifth === empty) {
            cachedFifth = NavAction(navigator, 23)
            p3.e0(cachedFifth)
        }
        val secondAction = cachedFifth as () -> Unit
        val changedSixth = v0_2.u(p3, false, 1967849473, navigator)
        var cachedSixth = p3.K()
        if (changedSixth || cachedSixth === empty) {
            cachedSixth = NavAction(navigator, 24)
            p3.e0(cachedSixth)
        }
        val thirdAction = cachedSixth as () -> Unit
        p3.p(false)
        // `OverviewScreen` takes the three handlers first and then the three actions, each in
        // build order.
        OverviewScreen(
            this.controller,
            firstHandler,
            secondHandler,
            thirdHandler,
            firstAction,
            secondAction,
            thirdAction,
            p3,
            0
        )
    }

    /**
     * Dispatches on `screenIndex` and forwards all four arguments unchanged. Values 0 to 28 each
     * map to exactly one method, and the `else` branch takes every other value. For example, 29,
     * 40 and -1 all render through `renderOverview`, so an out-of-range index shows that screen
     * instead of failing.
     */
    override fun invoke(t1: t.f_2, t2: t6.l_2, t3: w0.o_2, t4: Int) {
        // `screenIndex` is a val, so one instance renders the same destination on every call.
        when (screenIndex) {
            0 -> renderMainShell(t1, t2, t3, t4)
            1 -> renderLoginForm(t1, t2, t3, t4)
            2 -> renderAlbumManager(t1, t2, t3, t4)
            3 -> renderPhotoViewer(t1, t2, t3, t4)
            4 -> renderPublisher(t1, t2, t3, t4)
            5 -> renderAvatarEditor(t1, t2, t3, t4)
            6 -> renderPostComposer(t1, t2, t3, t4)
            7 -> renderCategoryManager(t1, t2, t3, t4)
            8 -> renderDiaryDetail(t1, t2, t3, t4)
            9 -> renderDiaryComposer(t1, t2, t3, t4)
            10 -> renderDraftsScreen(t1, t2, t3, t4)
            11 -> renderDiarySettings(t1, t2, t3, t4)
            12 -> renderHomeHub(t1, t2, t3, t4)
            13 -> renderCommentList(t1, t2, t3, t4)
            14 -> renderPushComposer(t1, t2, t3, t4)
            15 -> renderPostDetail(t1, t2, t3, t4)
            16 -> renderPinManager(t1, t2, t3, t4)
            17 -> renderPostEditor(t1, t2, t3, t4)
            18 -> renderNoticeDetail(t1, t2, t3, t4)
            19 -> renderImageCrop(t1, t2, t3, t4)
            20 -> renderHomeScreen(t1, t2, t3, t4)
            21 -> renderCommentDetail(t1, t2, t3, t4)
            22 -> renderUserProfile(t1, t2, t3, t4)
            23 -> renderTagList(t1, t2, t3, t4)
            24 -> renderSettings(t1, t2, t3, t4)
            25 -> renderSearch(t1, t2, t3, t4)
            26 -> renderFeed(t1, t2, t3, t4)
            27 -> renderTimeline(t1, t2, t3, t4)
            28 -> renderCodeEntry(t1, t2, t3, t4)
            else -> renderOverview(t1, t2, t3, t4)
        }
    }

}
