/*
 * Opens a SharedPreferences file whose keys and values are encrypted under the given MasterKey.
 */
package app.crypto

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object EncryptedPreferences {
    /**
     * Keys use deterministic AES256-SIV, so the same key name always maps to the same stored
     * entry; values use AES256-GCM.
     */
    @JvmStatic
    fun create(context: Context, fileName: String, masterKey: MasterKey): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
}
