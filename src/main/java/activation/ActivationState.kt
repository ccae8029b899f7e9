package activation

import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore

/**
 * The SDK's activation: the device counts as activated (authenticated) once check-in has stored
 * the server's token, and as enrolled once confirm check-in has also succeeded. A 401 clears the
 * token again.
 */
object ActivationState {
    private const val KEY_TOKEN = "nu_auth_token"

    fun setToken(token: String?) {
        PreferenceStore.put(KEY_TOKEN, token)
    }

    fun token(): String? = PreferenceStore.getString(KEY_TOKEN, null as String?)

    fun isActive(): Boolean = !token().isNullOrEmpty()

    fun isActivated(): Boolean = isActive()

    fun isAuthenticated(): Boolean = isActive()

    fun isEnrolled(): Boolean = isActive() && PreferenceStore.getBoolean("nu_is_enrolled")
}
