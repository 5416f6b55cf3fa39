/*
 * Lists the offline send queue and lets the user act on each entry. The screen gets the queue from
 * the container and collects its items flow as state, so it recomposes on every new list. An empty
 * list shows a centred notice; otherwise a lazy list draws one card per item. Each card shows the
 * item's kind, a text preview, its creation time and its send state. It also has a send-or-retry
 * button and a remove button, and both hand the item to action objects.
 */
package app.settings
import app.ui.*
import items.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.di.AppContainer
import app.gift.ClickAction
import app.theme.Dimens
import app.ui.screens.AppScreenContent
import app.ui3.runComposable
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OfflineSendStatus
import java.text.DateFormat
import java.util.Date

/**
 * Route "offline_queue": what waits to be sent (messages, posts, comments made offline), newest
 * last. A failed item can be retried, a pending one sent now, any item removed.
 */
fun OfflineQueueScreen(container: AppContainer, onBack: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val queue = container.getOfflineQueue()
        // collectAsState starts from the flow's current value, so the list draws at once and
        // redraws whenever the queue publishes a new list.
        val items = queue.items.collectAsState().value
        Scaffold(
            topBar = { AppScreenContent(20, onBack).invoke(currentComposer, 0) },
        ) { padding ->
            if (items.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text("Очередь пуста", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            } else {
                // The Scaffold padding is applied first so the list sits below the top bar. Dimens
                // then adds 16 dp around the content and 8 dp between cards.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(Dimens.listPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.listSpacing),
                ) {
                    // Keying by item id keeps each card tied to its item rather than its position
                    // when entries are removed from the middle.
                    items(items, key = { it.id }) { item -> OfflineQueueRow(container, item) }
                }
            }
        }
    }

@Composable
internal fun OfflineQueueRow(container: AppContainer, item: OfflineSendItem) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition and cannot read composition locals.
    val context = LocalContext.current
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(Dimens.itemPadding), verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing)) {
            Text(typeLabel(item), style = MaterialTheme.typography.titleSmall)
            // Only a null field falls through to the next one. An empty text stops the chain, so
            // the preview line is hidden even when the title has content.
            val preview = item.text ?: item.title ?: item.body
            if (!preview.isNullOrBlank()) {
                Text(preview, maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            }
            // createdAt is taken as epoch milliseconds. The short date and short time follow the
            // device's default locale.
            val created = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.createdAt))
            // The status ordinal indexes a table of OfflineSendMappings. Case 1 shows the queued
            // text and, once attempts is above zero, adds the count (2 attempts shows the count
            // 2). Every other case shows the not-sent text, followed by a colon and lastError when
            // lastError is set.
            val state = when (OfflineSendMappings.`$EnumSwitchMapping$0`[item.status.ordinal]) {
                1 -> if (item.attempts > 0) "В очереди · попыток: ${item.attempts}" else "В очереди"
                else -> "Не отправлено" + (item.lastError?.let { ": $it" } ?: "")
            }
            // Only FAILED items use the error colour, whatever text the mapping chose.
            Text(
                "$created · $state",
                color = if (item.status == OfflineSendStatus.FAILED) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // The row is shown for every status. The first button's label depends only on whether
            // the item is FAILED, and RetryOfflineSendAction gets the item either way.
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.small)) {
                // A failed item goes back to the queue; a pending one is sent now. Both wake the
                // worker.
                OutlinedButton(
                    onClick = { RetryOfflineSendAction(container, item, context).invoke() },
                    content = if (item.status == OfflineSendStatus.FAILED) RETRY_BUTTON else SEND_BUTTON,
                )
                // Removal goes through ClickAction with code 11 and the item. The card only leaves
                // the list once the queue's flow emits a list without it, because the screen draws
                // nothing else.
                TextButton(onClick = { ClickAction(container, 11, item).invoke() }, content = DELETE_BUTTON)
            }
        }
    }
}

/**
 * Maps the item type through a second table of OfflineSendMappings to labels for cases 1 to 10.
 * Any other case falls back to the enum constant's name, so a type without a label still shows
 * something.
 */
private fun typeLabel(item: OfflineSendItem): String =
    when (OfflineSendMappings.`$EnumSwitchMapping$1`[item.type.ordinal]) {
        1 -> "Сообщение"
        2 -> "Запись в дневник"
        3 -> "Голосовое сообщение"
        4 -> "Видеокружок"
        5 -> "Тема в сообществе"
        6 -> "Комментарий к записи"
        7 -> "Комментарий к теме"
        8 -> "Голосовая запись в дневник"
        9 -> "Видеокружок в дневник"
        10 -> "Комментарий на стене"
        else -> item.type.name
    }
