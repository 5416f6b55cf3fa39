/*
 * The launcher activity: it hosts the Compose shell, takes deep links from the intents that open
 * it, and runs the app lock. Links from onCreate and onNewIntent pass through takeDeepLink into
 * uiState and uiVersion, which the shell reads. onStop records when the app left; onStart compares
 * that time with the lock's timeout and, once the timeout has passed, sets locked and calls
 * unlock. The device check's success callback or activity result then clears locked. While locked
 * is true, a full-window lock screen is composed after the shell, and its button starts unlock
 * again.
 */
package com.brirevo.app
import androidx.lifecycle.*

import android.app.KeyguardManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.chat.ComposeLambda
import theme.Themes

/**
 * The launcher activity: its content is the app's shell (ComposeLambda kind 2: the theme, the
 * notification-permission launcher and MainScreenContent). Push messages open it again with the
 * link to show as the `beon_deep_link` extra (singleTop: onNewIntent).
 */
class MainActivity : ComponentActivity() {
    /** The link the activity was last opened with, until the navigation follows it. */
    val uiState: MutableState<String?> = mutableStateOf(null)

    /** Counts the links handed in, so the same link opened twice is followed twice. */
    val uiVersion: MutableIntState = mutableIntStateOf(0)

    /** The activity's lifecycle (TaskRunnable kind 0 adds an observer to it). */
    val taskQueue: Lifecycle get() = lifecycle

    /** The app lock (AppLockSettings) covers the app until the device's check passes. */
    val locked: MutableState<Boolean> = mutableStateOf(false)

    /** When the app last went to the background (elapsed realtime), 0 before it did. */
    private var stoppedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has followed its link already.
        if (savedInstanceState == null) takeDeepLink(intent)
        val app = application as BeonApp
        setContent {
            // The shell is composed on every pass, and the lock screen does not replace it, so the
            // shell keeps its state while the app is locked.
            ComposeLambda(app, 2, this@MainActivity).invoke(currentComposer, 0)
            if (locked.value) {
                // The lock screen follows the session's theme mode, collected as Compose state, so
                // it restyles when that mode changes.
                Themes.AppTheme(app.getContainer().sessionLazy.value.themeMode.collectAsState().value) {
                    Surface(Modifier.fillMaxSize()) {
                        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("Приложение заблокировано")
                            // Lets the user retry the device check after a failed or dismissed
                            // attempt.
                            Button(onClick = ::unlock) { Text("Разблокировать") }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Back after the lock's timeout, with the lock on and a screen lock on the device to check
        // (not back from the device's own check, which covers the app while it is locked).
        val lock = (application as BeonApp).getContainer().getMediaCache()
        // Example: stopped at 100 000 ms and started at 160 000 ms gives away = 60 000, which
        // locks with a 30 000 ms timeout but not with a 120 000 ms one.
        val away = SystemClock.elapsedRealtime() - stoppedAt
        // stoppedAt > 0 keeps the first start after launch unlocked; a device without a secure
        // screen lock has nothing to check against, so the app stays open.
        if (!locked.value && stoppedAt > 0 && lock.appLockEnabled.value && away >= lock.lockTimeoutMs.value &&
            getSystemService(KeyguardManager::class.java)!!.isDeviceSecure
        ) {
            // Set before unlock() so the lock screen covers the app while the check runs.
            locked.value = true
            unlock()
        }
    }

    override fun onStop() {
        super.onStop()
        // A rotation does not count as leaving. While locked, the old time is kept, so the device
        // check's own screen stopping this activity does not restart the timer.
        if (!isChangingConfigurations && !locked.value) stoppedAt = SystemClock.elapsedRealtime()
    }

    /** The device's check: biometrics (strong ones only when so set) or its screen lock. */
    private fun unlock() {
        // Below Android R, the device's confirm-credential screen is used; a null intent means no
        // secure lock is set, so the lock lifts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            val confirm = getSystemService(KeyguardManager::class.java)!!.createConfirmDeviceCredentialIntent(null, null)
            @Suppress("DEPRECATION")
            if (confirm == null) locked.value = false else startActivityForResult(confirm, REQUEST_UNLOCK)
            return
        }
        // Read at each unlock, so a changed setting applies at the next check.
        val strong = (application as BeonApp).getContainer().getMediaCache().useStrongBiometric.value
        BiometricPrompt.Builder(this)
            .setTitle("Разблокировать")
            .setAllowedAuthenticators((if (strong) Authenticators.BIOMETRIC_STRONG else Authenticators.BIOMETRIC_WEAK) or Authenticators.DEVICE_CREDENTIAL)
            .build()
            .authenticate(CancellationSignal(), mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                // Only a success clears the lock; an error or a cancel leaves it in place for the
                // button.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    locked.value = false
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled confirm screen leaves the app locked.
        if (requestCode == REQUEST_UNLOCK && resultCode == RESULT_OK) locked.value = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() returning this newer intent.
        setIntent(intent)
        takeDeepLink(intent)
    }

    private fun takeDeepLink(intent: Intent?) {
        // An intent without the extra leaves the current link as it is.
        val link = intent?.getStringExtra(EXTRA_DEEP_LINK) ?: return
        uiState.value = link
        uiVersion.intValue++
    }

    companion object {
        const val EXTRA_DEEP_LINK = "beon_deep_link"
        /**
         * The request code matched in onActivityResult for the pre-R confirm screen.
         */
        private const val REQUEST_UNLOCK = 1
    }
}
