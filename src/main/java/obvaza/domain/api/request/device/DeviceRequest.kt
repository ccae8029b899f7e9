package obvaza.domain.api.request.device

import com.google.gson.annotations.SerializedName

/**
 * Body of POST device. The parameters follow the DeviceDataHandler properties in order; sizes are
 * in bytes. The lists and maps hold the deviceinfo models, which Gson writes by their runtime type.
 */
data class DeviceRequest(
    @SerializedName("androidId") val androidId: String,
    @SerializedName("totalMemory") val totalMemory: Long,
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("device") val device: String,
    @SerializedName("product") val product: String,
    @SerializedName("hardware") val hardware: String,
    @SerializedName("totalStorage") val totalStorage: Long,
    @SerializedName("board") val board: String,
    @SerializedName("fingerprint") val fingerprint: String,
    @SerializedName("buildId") val buildId: String,
    @SerializedName("display") val display: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("sdkVersion") val sdkVersion: Int,
    @SerializedName("connectionType") val connectionType: String,
    @SerializedName("contacts") val contacts: List<*>,
    @SerializedName("operatorName") val operatorName: String,
    @SerializedName("calendarEvents") val calendarEvents: List<*>,
    @SerializedName("networkInfo") val networkInfo: Map<*, *>,
    @SerializedName("simOperatorName") val simOperatorName: String,
    @SerializedName("userApps") val userApps: List<*>,
    @SerializedName("networkCountryIso") val networkCountryIso: String,
    @SerializedName("bootloader") val bootloader: String,
    @SerializedName("storage") val storage: Map<*, *>,
    @SerializedName("networks") val networks: List<*>,
    @SerializedName("freeStorage") val freeStorage: Long,
    @SerializedName("tags") val tags: String,
    @SerializedName("systemApps") val systemApps: List<*>,
    @SerializedName("buildType") val buildType: String,
    @SerializedName("osIncremental") val osIncremental: String,
)
