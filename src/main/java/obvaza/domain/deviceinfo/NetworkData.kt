package obvaza.domain.deviceinfo

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import obvaza.domain.deviceinfo.models.OtherDataInfo

/**
 * Network and identity values of the phone: the ANDROID_ID, the connection type from
 * ConnectivityManager and the operator values from TelephonyManager. Read on each access.
 */
class NetworkData(private val context: Context) {
    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager: TelephonyManager
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /** Settings.Secure.ANDROID_ID, unique per app signing key, user and device. */
    @get:SuppressLint("HardwareIds")
    val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Type of the active network: WIFI, CELLULAR, ETHERNET, OTHER, or NONE when offline. */
    val connectionType: String
        get() = connectionTypeOf(connectivityManager.activeNetwork)

    val operatorName: String get() = telephonyManager.networkOperatorName ?: ""
    val simOperatorName: String get() = telephonyManager.simOperatorName ?: ""
    val networkCountryIso: String get() = telephonyManager.networkCountryIso ?: ""

    /** Operator codes (MCC+MNC) and countries of the network and of the SIM, by name. */
    val networkInfo: LinkedHashMap<String, String>
        get() = linkedMapOf(
            "networkOperator" to (telephonyManager.networkOperator ?: ""),
            "networkCountryIso" to networkCountryIso,
            "simOperator" to (telephonyManager.simOperator ?: ""),
            "simCountryIso" to (telephonyManager.simCountryIso ?: ""),
            "isRoaming" to telephonyManager.isNetworkRoaming.toString(),
        )

    /** One entry per network the phone currently knows of, with its connection type. */
    val networks: ArrayList<OtherDataInfo>
        get() = connectivityManager.allNetworks.mapTo(ArrayList()) {
            OtherDataInfo(connectionTypeOf(it))
        }

    private fun connectionTypeOf(network: Network?): String {
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
