/*
 * Hands out one shared instance. Its getSecretKey returns the stored key when there is one, and
 * otherwise creates and saves a new key, so later calls reuse it.
 */
package crypto

import android.util.Base64
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The AES key the log files are encrypted with: made once and kept in the SDK's preferences.
 */
class KeyStoreHelper private constructor() {
    fun getSecretKey(): SecretKey? {
        val stored = PreferenceStore.getString(KEY_NAME, null)
        // The stored text is the Base64 of the raw key bytes, written without line breaks below.
        if (!stored.isNullOrEmpty()) return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        PreferenceStore.put(KEY_NAME, Base64.encodeToString(key.encoded, Base64.NO_WRAP))
        return key
    }

    companion object {
        private const val KEY_NAME = "log_encryption_key"
        private val instance = KeyStoreHelper()

        fun getInstance(): KeyStoreHelper? = instance
    }
}
