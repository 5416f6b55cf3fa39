package auth

import android.content.Context
import android.content.SharedPreferences
import app.crypto.EncryptedPreferences
import app.keystore.EncryptionKeyBuilder
import app.keystore.applyDefaults

/** The token's storage, built like AppLockSettings' ("beon_auth" beside the plain "beon_auth_hint"). */
internal fun createSecurePrefs(context: Context): SharedPreferences = EncryptedPreferences.create(
    context,
    "beon_auth",
    EncryptionKeyBuilder(context).apply { applyDefaults() }.build(),
)
