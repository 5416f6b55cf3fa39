/*
 * Gives MasterKey.Builder a local alias and a helper that sets the AES256-GCM scheme.
 */
package app.keystore

import androidx.security.crypto.MasterKey

typealias EncryptionKeyBuilder = MasterKey.Builder

fun MasterKey.Builder.applyDefaults(): MasterKey.Builder = setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
