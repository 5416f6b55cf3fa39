/*
 * Renders the scrollable settings list from State holders passed in by the caller, reading each
 * value during composition so the list recomposes when that state changes. The switches show the
 * passed-in state and report changes through SettingsViewModel setters or notifyState.setEnabled,
 * so a toggle shows its new position only after that state updates. The two option pickers map
 * between a list index and the value paired with it in their options list. Navigation goes out
 * through the callback parameters, while notification settings, cache clearing, the update check,
 * links and logout go through helper functions that receive the context, scope or notifyState they
 * need. The only state kept here is the update-check progress flag and its message.
 */
package app.settings
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.brirevo.app.R
import com.brirevo.app.data.api.UserDto
import app.controls.switchRow
import app.theme.Dimens
import app.theme.ThemeMode
import app.ui3.optionList
import app.ui3.primaryButton
import app.ui3.sectionTitle
import app.viewmodel.SettingsViewModel
import app.widgets.settingsButton
import app.widgets.textButton
import kotlinx.coroutines.CoroutineScope

// Содержимое экрана «Настройки» внутри отступов Scaffold.
@Composable
internal fun SettingsListContent(
    padding: PaddingValues,
    options: List<Pair<ThemeMode, String>>,
    viewModel: SettingsViewModel,
    isGuest: Boolean,
    context: Context,
    notifyState: SecurityViewModel,
    lockTimeoutOptions: List<Pair<Long, String>>,
    onOpenAccount: () -> Unit,
    onInvite: () -> Unit,
    onBlacklist: () -> Unit,
    onOfflineQueue: () -> Unit,
    scope: CoroutineScope,
    onLogout: () -> Unit,
    userState: State<UserDto?>,
    themeState: State<ThemeMode>,
    pushPausedState: State<Boolean>,
    muteChatState: State<Boolean>,
    muteNotifyState: State<Boolean>,
    lockedState: State<Boolean>,
    lockTimeoutState: State<Long>,
    strongBiometricState: State<Boolean>,
    offlineQueueState: State<Int>,
) {
    // The Scaffold padding is applied first and Dimens.medium inside it, so the inner margin adds
    // to the bar insets; verticalScroll comes last so the whole list scrolls within both paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(Dimens.medium)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.medium),
    ) {
        // Read once and reused below, so the null check and the points text use the same snapshot
        // of the profile.
        val user = userState.value

        // Баллы пользователя, если профиль загружен.
        if (user != null) {
            // The same formatted string serves as both the visible text and the accessibility
            // description, so the two can't drift apart.
            val pointsText = stringResource(R.string.cd_userpoints, user.userpoints)
            Text(
                text = pointsText,
                modifier = Modifier.semantics { contentDescription = pointsText },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
        }

        sectionTitle(stringResource(R.string.settings_section_theme))
        // Селектор темы устроен как обычная опция со списком вариантов.
        run {
            // Вычислить начальный индекс выбранного значения.
            var init: Int = options.indexOfFirst {
                // For example, with options [(LIGHT, …), (DARK, …)] and themeState DARK, init is
                // 1; a mode missing from the list gives -1, which the fallback below turns into 0.
                it.first == themeState.value
            }
            if (init < 0) {
                // Значение не нашлось — fallback на первый пункт.
                init = 0
            }
            // The picker speaks in indices only, so the callback maps the chosen index back
            // through the same options list to the ThemeMode passed to setTheme.
            optionList(
                init,
                options.map { it.second },
                { index -> viewModel.setTheme(options[index].first) },
            )
        }

        // isGuest affects only this warning; the rows below are shown to guests as well.
        sectionTitle(stringResource(R.string.settings_section_push))
        // Предупреждение, если уведомления выключены.
        if (!isGuest &&
            pushPausedState.value
        ) {
            Text(
                text = "Уведомления выключены",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = "Разрешите уведомления в настройках системы, чтобы получать сообщения и события.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        settingsButton("Настройки уведомлений", { openNotificationSettings(context) })
        // The row's checked value is read from muteChatState, so the change passed to setMuteChat
        // appears only once that state is updated.
        switchRow(
            stringResource(R.string.settings_mute_chat),
            stringResource(R.string.settings_mute_chat_sub),
            muteChatState.value,
            { viewModel.setMuteChat(it) },
        )
        switchRow(
            stringResource(R.string.settings_mute_notify),
            stringResource(R.string.settings_mute_notify_sub),
            muteNotifyState.value,
            { viewModel.setMuteNotify(it) },
        )

        sectionTitle(stringResource(R.string.settings_section_server_notify))
        Text(
            text = "Email и события на сайте (отдельно от локальных пуш-мутов)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // With no items, the state decides what is shown: loading takes priority over an error.
        // Once any items exist, they are listed even while a reload runs or an error is set. With
        // no items, no loading and no error, the section shows only its caption.
        if (notifyState.isNotifyLoading.value && notifyState.notifyItems.value.isEmpty()) {
            Text(
                text = "Загрузка…",
                style = MaterialTheme.typography.bodyMedium,
            )
        } else if (notifyState.notifyError.value != null && notifyState.notifyItems.value.isEmpty()) {
            // The non-null assertion relies on the check in the branch condition above, which
            // reads the same state.
            Text(
                text = notifyState.notifyError.value!!,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // Rows are emitted in list order with no key, so each row's position, not its dto,
            // ties it to its composition slot.
            for (dto in notifyState.notifyItems.value) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Пустая подпись заменяется системным именем пункта.
                    val label = dto.label?.takeUnless { it.isBlank() } ?: dto.name
                    // weight(1f) lets the label take the width left over after the switch, and the
                    // end padding keeps long labels off the switch.
                    Text(
                        text = label,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = Dimens.small),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // enabled is an Int: 1 shows as on, 0 as off, and any non-zero value counts as
                    // on. A toggle hands the dto and the new Boolean to setEnabled.
                    Switch(
                        checked = dto.enabled != 0,
                        onCheckedChange = { notifyState.setEnabled(dto, it) },
                    )
                }
            }
        }

        sectionTitle(stringResource(R.string.settings_section_security))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.small),
            ) {
                Text(
                    text = "Блокировка приложения",
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = "Биометрия или код устройства при возврате",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Turning this off hides the timeout and biometric controls below on the next
            // recomposition, since they are composed only while lockedState is true.
            Switch(
                checked = lockedState.value,
                onCheckedChange = { viewModel.setAppLock(it) },
            )
        }
        // Таймаут и сильная биометрия — только при включённой блокировке.
        if (lockedState.value) {
            Text(
                text = "Таймаут блокировки",
                style = MaterialTheme.typography.titleSmall,
            )
            run {
                // Найти index текущего значения таймaута.
                var init: Int = lockTimeoutOptions.indexOfFirst {
                    // Same index lookup as the theme picker: with options [(30, …), (60, …)] and a
                    // state of 60, init is 1; an unlisted value falls back to the first entry.
                    it.first == lockTimeoutState.value
                }
                if (init < 0) {
                    init = 0
                }
                // The chosen index is turned back into the Long paired with it before
                // setLockTimeout gets it.
                optionList(
                    init,
                    lockTimeoutOptions.map { it.second },
                    { index -> viewModel.setLockTimeout(lockTimeoutOptions[index].first) },
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = Dimens.small),
                ) {
                    Text(
                        text = "Сильная биометрия",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = "BIOMETRIC_STRONG, иначе WEAK",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Shown only while the app lock is on; its value comes from strongBiometricState
                // and changes go to setStrongBiometric.
                Switch(
                    checked = strongBiometricState.value,
                    onCheckedChange = { viewModel.setStrongBiometric(it) },
                )
            }
        }

        sectionTitle(stringResource(R.string.settings_section_account))
        textButton(stringResource(R.string.settings_open_account), onOpenAccount)
        textButton(stringResource(R.string.settings_invite), onInvite)
        textButton("Чёрный список", onBlacklist)
        // The trailing content shows the queue count as plain text, for example 3 shows "3", and
        // recomposes when offlineQueueState changes.
        textButton(stringResource(R.string.settings_offline_queue), onOfflineQueue) {
            Text(offlineQueueState.value.toString())
        }
        // clearCache gets the screen's coroutine scope and context; nothing on this screen changes
        // from it directly.
        textButton("Очистить кэш", { clearCache(scope, context) })

        // This section's texts are fixed literals, not string resources.
        sectionTitle("О приложении")
        Text(
            text = "Lumo",
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = "Версия 1.1.6 (8)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = "https://lumo.example/",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )

        // Результат и ход проверки обновления.
        val updateMessage = remember { mutableStateOf<String?>(null) }
        // Both values are remembered in this composable, so they survive recomposition but reset
        // when the screen leaves composition. They go to checkForUpdate as MutableState, so it can
        // write progress and result, and the label and message below follow them.
        val checkingUpdate = remember { mutableStateOf(false) }
        // The label switches to the progress text while checkingUpdate is true.
        textButton(
            if (checkingUpdate.value) "Проверка…" else "Проверить обновление",
            { checkForUpdate(scope, checkingUpdate, updateMessage, viewModel, context) },
        )
        // The message stays hidden while it is null; the assertion below relies on this check
        // reading the same state.
        if (updateMessage.value != null) {
            Text(
                text = updateMessage.value!!,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        textButton("Сайт / о проекте", { openProjectSite(context) })
        textButton("Правила / Помощь", { openRulesHelp(context) })
        // logout receives notifyState together with the onLogout callback, so leaving the screen
        // goes through that helper rather than calling onLogout directly.
        primaryButton("Выйти", { logout(notifyState, onLogout) })
    }
}
