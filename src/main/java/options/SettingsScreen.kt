package options
import app.ui.*
import androidx.lifecycle.*

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.settings.SecurityViewModel
import app.settings.SettingsListContent
import app.theme.ThemeMode
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.runComposable
import app.viewmodel.SettingsViewModel

/**
 * Route "settings": theme, push mutes, the server's notification switches, app lock, the account
 * entries (account, invite, block list, offline queue), cache, about/update and logout.
 */
fun SettingsScreen(
    container: AppContainer,
    onBack: () -> Unit,
    onLogout: () -> Unit,
    onAccount: () -> Unit,
    onBlocklist: () -> Unit,
    onOfflineQueue: () -> Unit,
    onInvite: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    val viewModel: SettingsViewModel = viewModel { SettingsViewModel(container) }
    // ViewModelFactory's default kind builds the server-notification settings.
    val notifyState: SecurityViewModel = viewModel(factory = ViewModelFactory(container, 15))
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userState = container.getSession().userState.collectAsState()
    val themeState = container.sessionLazy.value.themeMode.collectAsState()
    val pushPrefs = container.keyValueStore.value
    val muteChatState = pushPrefs.muteChatPush.collectAsState()
    val muteNotifyState = pushPrefs.muteNotifyPush.collectAsState()
    val lockSettings = container.getMediaCache()
    val lockedState = lockSettings.appLockEnabled.collectAsState()
    val lockTimeoutState = lockSettings.lockTimeoutMs.collectAsState()
    val strongBiometricState = lockSettings.useStrongBiometric.collectAsState()
    val queueItems = container.getOfflineQueue().items.collectAsState()
    val offlineQueueState = remember { derivedStateOf { queueItems.value.size } }
    // Notifications switched off for the app in the system settings.
    val pushPausedState = remember { mutableStateOf(!NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    val options = listOf(
        ThemeMode.System to "Как в системе",
        ThemeMode.Light to "Светлая",
        ThemeMode.Dark to "Тёмная",
    )
    val lockTimeoutOptions = listOf(
        0L to "Сразу",
        60_000L to "Через 1 минуту",
    )
    Scaffold(
        topBar = { AppScreenContent(21, onBack).invoke(currentComposer, 0) },
    ) { padding ->
        SettingsListContent(
            padding,
            options,
            viewModel,
            userState.value == null,
            context,
            notifyState,
            lockTimeoutOptions,
            onAccount,
            onInvite,
            onBlocklist,
            onOfflineQueue,
            scope,
            onLogout,
            userState,
            themeState,
            pushPausedState,
            muteChatState,
            muteNotifyState,
            lockedState,
            lockTimeoutState,
            strongBiometricState,
            offlineQueueState,
        )
    }
}
