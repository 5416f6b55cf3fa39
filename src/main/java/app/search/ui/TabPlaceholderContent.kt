package app.search.ui
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui3.sectionTitle as countLabel

/**
 * Section titles of the three search result groups: people, records and communities.
 */
object TabPlaceholderContent {
    /**
     * Each value is a lazy-list item body, so a header is added as its own item rather than called
     * directly.
     */
    val people: @Composable LazyItemScope.() -> Unit = { countLabel("Люди") }

    val records: @Composable LazyItemScope.() -> Unit = { countLabel("Записи") }

    val communities: @Composable LazyItemScope.() -> Unit = { countLabel("Сообщества") }
}
