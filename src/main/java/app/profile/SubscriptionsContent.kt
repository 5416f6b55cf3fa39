/*
 * Shows the subscriptions view model's items under a tab selector with pull-to-refresh, using the
 * same two-mode scheme as ProfileWallContent. The mode-else path lays out a TabSelector and a
 * refresh wrapper whose content is a copy of this object with mode 0. Mode 0 chooses among
 * loading, error with retry, an empty message picked by the selected tab, or a list whose items
 * come from SubsListItems. Callbacks are rebuilt when the captured view model or click handler
 * reports a change through composer.h or composer.f.
 */
package app.profile
import app.ui.lambdas.*
import i1.*
import u0.*
import w0.*
import e1.*
import app.ui.*
import id.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import b0.*

import app.ui.lambdas.PaddingValues
import app.ui.screens.ActionCallbacks as TabSelectCallback
import app.profile.SubsListItems as LazyItemsBuilder
import app.theme.Dimens as Dimensions
import app.ui3.ComposeComponents
import app.ui3.UiHelpers
import w0.ComposerImpl

// Mode 0: subscriptions list inside pull-to-refresh; other modes: tabbed screen body hosting it.
class SubscriptionsContent(
    val state: SubsViewModel,
    val listState: b0.c0_2,
    val onItemClick: Function1<*, *>,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Both paths cast p2 to ComposerImpl and p3 to Number; only the mode-else path reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val subs = state
                val tab = subs.selectedTab
                val errorState = subs.errorMessage
                // Same skip rule as ProfileWallContent: a masked value of 16 with composer.B()
                // true calls composer.O() and draws nothing else.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else if (subs.isLoading.value && subs.items.value.isEmpty()) {
                    composer.U(74916027)
                    ComposeComponents.LoadingState(null, composer, 0, 1)
                    composer.p(false)
                } else {
                    val error = errorState.value
                    val empty = w0.l_2.a
                    if (error != null && subs.items.value.isEmpty()) {
                        composer.U(74918546)
                        val message = errorState.value!!
                        composer.U(74921375)
                        // Retry is ViewModelLaunchAction with mode 1, whereas the pull-to-refresh
                        // action in the mode-else path uses mode 0 on the same subs.
                        val retryChanged = composer.h(subs)
                        var retry = composer.K()
                        if (retryChanged || retry === empty) {
                            retry = ViewModelLaunchAction(subs, 1)
                            composer.e0(retry)
                        }
                        val onRetryClick = retry as Function0<*>
                        composer.p(false)
                        ComposeComponents.ErrorState(message, onRetryClick, null, composer, 0, 4)
                        composer.p(false)
                    } else if (subs.items.value.isEmpty()) {
                        composer.U(74924345)
                        ComposeComponents.EmptyState(
                            if (tab.k() == 0) "Нет подписок" else "Нет подписчиков",
                            if (tab.k() == 0) "Подпишитесь на интересные блоги" else "Пока никто не подписан на ваш блог",
                            null,
                            composer,
                            0,
                            4
                        )
                        composer.p(false)
                    } else {
                        composer.U(-1971879343)
                        // Only Dimensions.listPadding is applied here; the screen padding goes
                        // into the outer layout modifier in the mode-else path.
                        val modifier = androidx.compose.foundation.layout.b_2.h(i1.n_2.a, Dimensions.listPadding)
                        composer.U(74942847)
                        val itemClick = onItemClick
                        // composer.h checks subs and composer.f checks itemClick; or keeps both
                        // calls running, and the builder holding subs, 10 and itemClick is rebuilt
                        // when either reports a change.
                        val itemsChanged = composer.h(subs) or composer.f(itemClick)
                        var itemsBuilder = composer.K()
                        if (itemsChanged || itemsBuilder === empty) {
                            itemsBuilder = LazyItemsBuilder(subs, 10, itemClick)
                            composer.e0(itemsBuilder)
                        }
                        @Suppress("UNCHECKED_CAST") val content = itemsBuilder as Function1<Any?, Unit>
                        composer.p(false)
                        // listState comes from the constructor and is the same object the
                        // mode-else path passes into its mode-0 copy.
                        id.a_2.e(modifier, listState, null, null, null, null, false, content, composer, 6, 252)
                        composer.p(false)
                    }
                }
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Same dirty arithmetic as ProfileWallContent: changed = 0 with
                // composer.f(padding) true gives 4, so the body runs; changed = 16 with f false
                // gives 18, which allows skipping.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // fill is used twice: padded for the outer layout modifier and bare as the
                    // refresh wrapper's modifier.
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val modifier = androidx.compose.foundation.layout.b_2.g(fill, padding)
                    // Same layout steps as ProfileWallContent's profile branch; here they run
                    // before the tab selector and wrapper, and composer.p(true) follows them at
                    // the end.
                    val measurePolicy = a0.s_2.a(a0.j.c, i1.b_2.w, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = i1.a_2.c(modifier, composer)
                    val factory = g2.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    w0.d_2.W(g2.i_2.e, measurePolicy, composer)
                    w0.d_2.W(g2.i_2.d, localMap, composer)
                    val setKeyHash = g2.i_2.f
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.reflect.jvm.internal.impl.types.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    w0.d_2.W(g2.i_2.c, materialized, composer)
                    val subs = state
                    // selected is passed with titles, whose order matches the tab.k() == 0 test
                    // used for the empty texts in mode 0.
                    val selected = subs.selectedTab.k()
                    val titles = listOf("Подписки", "Подписчики")
                    composer.U(-1651650364)
                    val tabChanged = composer.h(subs)
                    var tabCallback = composer.K()
                    val empty = w0.l_2.a
                    if (tabChanged || tabCallback === empty) {
                        // Tab clicks go to ActionCallbacks, imported as TabSelectCallback, built
                        // with subs and 14 and kept until composer.h(subs) reports a change.
                        tabCallback = TabSelectCallback(subs, 14)
                        composer.e0(tabCallback)
                    }
                    val onTabSelect = tabCallback as Function1<*, *>
                    composer.p(false)
                    UiHelpers.TabSelector(selected, titles, onTabSelect, null, false, composer, 48, 24)
                    // refreshing is read on each pass, while the pull action,
                    // ViewModelLaunchAction mode 0, is rebuilt only when subs changes.
                    val refreshing = subs.isRefreshing.value
                    composer.U(-1651645888)
                    val refreshChanged = composer.h(subs)
                    var refreshAction = composer.K()
                    if (refreshChanged || refreshAction === empty) {
                        refreshAction = ViewModelLaunchAction(subs, 0)
                        composer.e0(refreshAction)
                    }
                    val onPullRefresh = refreshAction as Function0<*>
                    composer.p(false)
                    // The wrapper's content is a new SubscriptionsContent with the same state,
                    // listState and onItemClick in mode 0.
                    u0.h_2.a(
                        refreshing, onPullRefresh, fill, null, null, null,
                        e1.f_2.b(-1001058286, SubscriptionsContent(subs, listState, onItemClick, 0), composer),
                        composer,
                        1573248
                    )
                    // p(true) is the last call of this path and follows the wrapper and all layout
                    // steps begun before the tab selector.
                    composer.p(true)
                }
            }
        }
    }
}
