package app.crypto

import android.content.Context
import android.content.SharedPreferences

/**
 * Stands for androidx.security.crypto's EncryptedSharedPreferences, which is not served here (see
 * app.keystore.EncryptionKeyBuilder): the values are kept in the app's private SharedPreferences
 * file [fileName], unencrypted; [masterKeyAlias] names the key they would be encrypted with.
 */
object EncryptedPreferences {
    @JvmStatic
    fun create(context: Context, fileName: String, masterKeyAlias: String): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
