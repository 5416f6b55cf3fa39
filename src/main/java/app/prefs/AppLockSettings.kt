/*
 * Loads the app-lock switch, lock timeout and strong-biometric flag once, at construction, from an
 * encrypted preferences file into mutable state flows. Callers read and set the flows directly,
 * and the keys in the companion name where each value sits on disk.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.crypto.EncryptedPreferences
import app.keystore.EncryptionKeyBuilder
import app.keystore.applyDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Настройки локальной защиты приложения (флаги и таймаут блокировки).
 *
 * Хранится в зашифрованных SharedPreferences.
 */
class AppLockSettings(context: Context) {

    /**
     * The file "beon_lock" is encrypted with a key built with applyDefaults, and the application
     * context keeps an Activity from being held here.
     */
    @JvmField val prefs: SharedPreferences = EncryptedPreferences.create(
        context.applicationContext,
        "beon_lock",
        EncryptionKeyBuilder(context.applicationContext).apply { applyDefaults() }.build(),
    )

    /** Включена ли защита приложения. */
    private val _appLockEnabled = MutableStateFlow(prefs.getBoolean(KEY_ENABLED, false))
    /**
     * The mutable flow itself is exposed, and nothing in this class writes a changed value back to
     * prefs.
     */
    @JvmField val appLockEnabled: MutableStateFlow<Boolean> = _appLockEnabled

    /** Таймаут блокировки в миллисекундах (по умолчанию 0). */
    private val _lockTimeoutMs = MutableStateFlow(prefs.getLong(KEY_TIMEOUT_MS, 0L))
    /**
     * An absent key reads as 0L, so a fresh install starts with a zero timeout.
     */
    @JvmField val lockTimeoutMs: MutableStateFlow<Long> = _lockTimeoutMs

    /** Требовать именно Strong-биометрию. По умолчанию false. */
    private val _useStrongBiometric = MutableStateFlow(prefs.getBoolean(KEY_STRONG_BIO, false))
    @JvmField val useStrongBiometric: MutableStateFlow<Boolean> = _useStrongBiometric

    /**
     * These keys must match whatever code writes the values, or reads fall back to the defaults.
     */
    private companion object {
        const val KEY_ENABLED = "app_lock_enabled"
        const val KEY_TIMEOUT_MS = "lock_timeout_ms"
        const val KEY_STRONG_BIO = "use_strong_biometric"
    }
}
