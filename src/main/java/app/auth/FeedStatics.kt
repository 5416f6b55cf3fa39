/*
 * Exposes FeedList and OverviewScreen as static functions that take erased parameter types. Each
 * argument is cast back to the type the composable expects before the call. postList runs FeedList
 * inside runComposable with the given composer and change flags. screen hands the container, casts
 * and wraps its callbacks, then passes them straight to OverviewScreen. setFlag assigns a Boolean
 * state.
 */
package formatting
import androidx.compose.foundation.*
import screens.*

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.data.repo.FeedItem
import app.di.AppContainer
import app.feed.FeedList
import app.ui3.runComposable
import screens.OverviewScreen

// (Package formatting, the name the feed's restart lambdas call; kept in app/auth with the feed.)

/** The home feed's pieces as compiled-form callers (the restart lambdas in app/auth) reach them. */
object DateFormatter {

    /** [FeedList]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun postList(
        items: List<*>,
        liked: Map<*, *>,
        likeTotals: Map<*, *>,
        loading: Boolean,
        listState: LazyListState,
        onOpen: Function1<*, *>,
        onAuthor: Function1<*, *>,
        onShare: Function1<*, *>,
        onLike: Function1<*, *>,
        onImage: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        // These casts are unchecked because of erasure, so an element of the wrong type fails only
        // where it is used, not here.
        FeedList(
            items as List<FeedItem>, liked as Map<Int, Boolean>, likeTotals as Map<Int, Int>, loading, listState,
            onOpen as (FeedItem) -> Unit, onAuthor as (FeedItem) -> Unit, onShare as (FeedItem) -> Unit,
            onLike as (FeedItem) -> Unit, onImage as (Any?, Any?) -> Unit,
        )
    }

    /** Route "home": [OverviewScreen]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun screen(
        container: AppContainer,
        onOpenPost: Function1<*, *>,
        onOpenTopic: Function1<*, *>,
        onOpenUser: Function1<*, *>,
        onFriends: Function0<*>,
        onSearch: Function0<*>,
        onWrite: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = OverviewScreen(
        container, onOpenPost as (Any?) -> Unit, onOpenTopic as (Any?) -> Unit, onOpenUser as (Any?) -> Unit,
        { onFriends() }, { onSearch() }, { onWrite() }, composer, changed,
    )

    /** A Boolean state set to [value]. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
