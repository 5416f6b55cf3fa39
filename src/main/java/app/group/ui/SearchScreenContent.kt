/*
 * A Compose search panel keeps the typed query in query state and forwards each edit to
 * onQueryChange. When the trimmed query is a positive integer, an extra entry offers that id
 * directly. While loading is true a progress indicator takes the place of the results; otherwise
 * each result is listed by user id in a scrollable column. Choosing any entry passes its id to
 * onSearch.
 */
package app.group.ui
import t3.*
import id.*
import results.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import s0.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.di.AppContainer
import app.theme.Dimens
import com.brirevo.app.data.api.UserCardDto
import kotlinx.coroutines.CoroutineScope
import s0.n3_2
import s0.r3_2
import t3.b1_2
import androidx.compose.foundation.rememberScrollState
import app.ui3.d2

@Composable
fun SearchScreenContent(
    scope: CoroutineScope,
    repository: AppContainer,
    onQueryChange: (String) -> Unit,
    onSearch: (Int) -> Unit,
    query: MutableState<String>,
    error: MutableState<String?>,
    results: MutableState<List<UserCardDto>>,
    loading: MutableState<Boolean>
) {
    d2.c(
        query.value,
        remember(scope, repository, onQueryChange) {
            { text: String ->
                query.value = text
                onQueryChange(text)
            }
        },
        label = "ID \u0438\u043b\u0438 \u043f\u043e\u0438\u0441\u043a",
        singleLine = true
    )
    // A positive numeric query can be opened directly as a user id
    val id = query.value.trim().toIntOrNull()
    // For example " 42 " trims to 42 and shows an entry calling onSearch(42), while "0", "-3" or
    // "abc" show none.
    if (id != null && id > 0) {
        r3_2.i({ onSearch(id) }, c_2.a) {
            Text(id.toString())
        }
    }
    // Loading takes precedence, so results stay hidden while it is true, and an empty list shows
    // nothing at all.
    if (loading.value) {
        n3_2.a(c_2.k(Modifier, Dimens.progressIndicatorSize))
    } else if (results.value.isNotEmpty()) {
        Column(
            modifier = b1_2.w(c_2.e(Modifier, 200f), rememberScrollState())
        ) {
            for (user in results.value) {
                r3_2.i({ onSearch(user.userId) }, c_2.a) {
                    Text(user.userId.toString())
                }
            }
        }
    }
}
