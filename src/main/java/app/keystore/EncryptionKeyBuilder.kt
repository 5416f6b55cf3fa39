package app.keystore

import android.content.Context

/**
 * Stands for androidx.security.crypto's MasterKey.Builder, which is not served here (that library
 * is on Google's Maven repository only, not Maven Central), and the Android keystore it makes its
 * key in is missing under Robolectric, where the app runs. So no keystore key is made: build()
 * gives the name of the app's master key, as the library's MasterKeys.getOrCreate does.
 */
class EncryptionKeyBuilder(context: Context) {
    /** The library's default key scheme (AES256_GCM); with no keystore key there is nothing to set. */
    fun applyDefaults() {}

    fun build(): String = "_androidx_security_master_key_"
}
