/*
 * Builds the community list screen through two instances of one three-argument function class,
 * selected by kind. The kind-1 instance lays out a column holding a tab row bound to showMine, a
 * search field bound to searchQuery, and a refreshing container driven by isRefreshing. That
 * container's content is a fresh kind-0 instance given the same fields. The kind-0 instance shows
 * a progress indicator, an error state with retry, an empty-state header or the lazy list, in that
 * order of precedence. Callbacks handed to child components are stored with composer.e0 and reused
 * from composer.K until the composer reports a change in their inputs.
 */
package app.group.ui
import i1.*
import u0.*
import w0.*
import e1.*
import id.*
import items.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*
import g2.*
import b0.*

import app.theme.Dimens
import app.ui3.ComposeComponents
import app.ui3.UiHelpers

// Content of the community list screen: kind 0 fills the pull-to-refresh box, kind 1 the padded screen body.
class CommunityScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructor used: 1 for the one taking state first, 0 for the one taking
     * filterActive first. Both take the same types, so swapping the argument order silently
     * changes which content is drawn.
     */
    @JvmField val kind: Int
    @JvmField val state: GroupListViewModel
    @JvmField val filterActive: Boolean
    @JvmField val items: List<Any>
    /**
     * Handed unchanged to the nested kind-0 instance and from there to id.a_2.e, so both passes
     * share one list state object.
     */
    @JvmField val listState: b0.c0_2
    @JvmField val onItemClick: (Any) -> Unit

    constructor(
        state: GroupListViewModel,
        filterActive: Boolean,
        items: List<Any>,
        listState: b0.c0_2,
        onItemClick: (Any) -> Unit
    ) {
        kind = 1
        this.state = state
        this.filterActive = filterActive
        this.items = items
        this.listState = listState
        this.onItemClick = onItemClick
    }

    /**
     * Called only from paddedContent, to build the content of the refreshing container.
     */
    constructor(
        filterActive: Boolean,
        items: List<Any>,
        state: GroupListViewModel,
        listState: b0.c0_2,
        onItemClick: (Any) -> Unit
    ) {
        kind = 0
        this.filterActive = filterActive
        this.items = items
        this.state = state
        this.listState = listState
        this.onItemClick = onItemClick
    }

    /**
     * For kind 0, p1 is ignored. For kind 1, p1 is the padding cast to a0.r0_2. In both cases p2
     * and p3 are the composer and the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            pullToRefreshContent(p2 as w0.o_2, (p3 as Number).toInt())
        } else {
            paddedContent(p1 as a0.r0_2, p2 as w0.o_2, (p3 as Number).toInt())
        }
        return Unit
    }

    private fun pullToRefreshContent(composer: w0.o_2, changed: Int) {
        // Both holders are read before the skip test, but their value fields are read only on the
        // drawing path.
        val activeQuery = state.activeQuery
        val errorMessage = state.errorMessage
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            // Precedence works as follows. With filterActive true and no items, the indicator is
            // shown even if errorMessage holds text. The error state needs a non-null message and
            // no items, and a non-empty list always reaches the last branch.
            if (filterActive && items.isEmpty()) {
                // Each branch opens composer.U with its own integer and closes it with
                // composer.p(false). Remembered values open a second U inside, so the p(false)
                // calls must stay paired with their U calls.
                composer.U(-284960769)
                ComposeComponents.progressIndicator(null, composer, 0, 1)
                composer.p(false)
            } else {
                val currentError = errorMessage.value as String?
                val empty = w0.l_2.a
                if (currentError != null && items.isEmpty()) {
                    composer.U(-284958346)
                    // Reads errorMessage.value a second time and asserts it is non-null, relying
                    // on currentError having been non-null just above.
                    val message = (errorMessage.value as String?)!!
                    composer.U(-284955517)
                    val stateChanged = composer.h(state)
                    var onRetry = composer.K()
                    // Remembered callback is rebuilt only when the view model changes.
                    if (stateChanged || onRetry === empty) {
                        // Here GroupListCallback gets 1, while paddedContent builds the same class
                        // with 0 for its refresh callback.
                        onRetry = GroupListCallback(state, 1)
                        composer.e0(onRetry)
                    }
                    composer.p(false)
                    ComposeComponents.errorState(message, onRetry as () -> Unit, null, composer, 0, 4)
                    composer.p(false)
                } else if (items.isEmpty()) {
                    composer.U(-284952612)
                    // Example: a non-null activeQuery gives "Ничего не найдено" with the subtitle.
                    // No query with showMine true gives "Вы ещё не в сообществах" without a
                    // subtitle, and otherwise the title is "Нет сообществ". The subtitle appears
                    // only when there is a query.
                    ComposeComponents.titledHeader(
                        if (activeQuery.value as String? != null) "Ничего не найдено"
                        else if (state.showMine.value as Boolean) "Вы ещё не в сообществах"
                        else "Нет сообществ",
                        if (activeQuery.value as String? != null) "Попробуйте другой запрос" else null,
                        null, composer, 0, 4
                    )
                    composer.p(false)
                } else {
                    composer.U(-243165385)
                    val modifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c,
                        Dimens.contentPadding, 0.0f, 2
                    )
                    composer.U(-284933346)
                    val itemsChanged = composer.h(items)
                    // Uses non-short-circuit or, so composer.h, composer.f and composer.g all run
                    // on every pass. With || the later calls would be skipped whenever an earlier
                    // one returned true.
                    val invalid = itemsChanged or composer.f(onItemClick) or composer.g(filterActive)
                    var listContent = composer.K()
                    if (invalid || listContent === empty) {
                        // Rebuilt when any of the three checks reports true or nothing has been
                        // stored yet. Otherwise the stored LazyListContent is reused.
                        listContent = LazyListContent(items, filterActive, onItemClick as (Any?) -> Any?)
                        composer.e0(listContent)
                    }
                    composer.p(false)
                    id.a_2.e(
                        modifier, listState, null, null, null, null, false,
                        listContent as Function1<Any?, Unit>, composer, 6, 252
                    )
                    composer.p(false)
                }
            }
        }
    }

    private fun paddedContent(padding: a0.r0_2, composer: w0.o_2, changed: Int) {
        // Builds the dirty flags for padding. If bits 0x6 of changed are clear, it adds 4 when
        // composer.f(padding) is true and 2 otherwise. Example: changed = 0 with f true gives
        // dirty 4, and 4 and 0x13 is 0, not 18, so the column is drawn. Skipping needs bits 0x2
        // and 0x10 set and 0x1 clear.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val companion = i1.n_2.a
            val modifier = androidx.compose.foundation.layout.b_2.g(companion, padding)
            // Builds the column node by hand, as CommunityLabelContent does for index 9.
            // composer.Y() opens it, the W writes follow in a fixed order, and the final
            // composer.p(true) closes it after the three children.
            val measurePolicy = a0.s_2.a(a0.j.c, i1.b_2.w, composer, 0)
            val compositeKeyHash = composer.P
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
            val setCompositeKeyHash = g2.i_2.f
            if (composer.O || composer.K() != compositeKeyHash) {
                kotlin.reflect.jvm.internal.impl.types.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            w0.d_2.W(g2.i_2.c, materialized, composer)

            // Index 1 when showMine is true, matching the position of "Мои" in tabs. The two must
            // stay in the same order.
            val selectedTab = if (state.showMine.value as Boolean) 1 else 0
            val tabs = listOf("Все", "Мои")
            composer.U(-780841230)
            val stateChanged = composer.h(state)
            var onTabSelected = composer.K()
            val empty = w0.l_2.a
            if (stateChanged || onTabSelected === empty) {
                // StateChangeHandler instances are told apart by their integer: 0 for the tab row
                // and 1 for the search field below.
                onTabSelected = StateChangeHandler(state, 0)
                composer.e0(onTabSelected)
            }
            composer.p(false)
            UiHelpers.tabRow(selectedTab, tabs, onTabSelected as (Int) -> Unit, null, false, composer, 48, 24)

            // Cast to a non-null String, unlike activeQuery, which may be null.
            val searchQuery = state.searchQuery.value as String
            composer.U(-780836788)
            val stateChanged2 = composer.h(state)
            var onQueryChange = composer.K()
            if (stateChanged2 || onQueryChange === empty) {
                onQueryChange = StateChangeHandler(state, 1)
                composer.e0(onQueryChange)
            }
            composer.p(false)
            UiHelpers.searchField(
                searchQuery, onQueryChange as (String) -> Unit,
                androidx.compose.foundation.layout.b_2.i(companion, Dimens.contentPadding, Dimens.itemSpacing),
                null, "Поиск сообществ", false, false, false, 0, null, null, null,
                CommunityScreenSingletons.searchFieldContent, null, composer, 24960, 384, 12264
            )

            val isRefreshing = state.isRefreshing.value as Boolean
            composer.U(-780824508)
            val stateChanged3 = composer.h(state)
            var onRefresh = composer.K()
            if (stateChanged3 || onRefresh === empty) {
                onRefresh = GroupListCallback(state, 0)
                composer.e0(onRefresh)
            }
            composer.p(false)
            // The content slot wraps a new kind-0 instance on each pass, since the constructor
            // taking filterActive first sets kind 0. 768124769 is the key passed with it to
            // e1.f_2.b.
            u0.h_2.a(
                isRefreshing, onRefresh as () -> Unit, androidx.compose.foundation.layout.c_2.c, null, null, null,
                e1.f_2.b(768124769, CommunityScreenContent(filterActive, items, state, listState, onItemClick), composer),
                composer, 1573248
            )
            // Closes the column opened by composer.Y(). The tab row, search field and refreshing
            // container must all be emitted before it.
            composer.p(true)
        }
    }
}
