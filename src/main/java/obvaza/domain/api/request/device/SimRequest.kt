package obvaza.domain.api.request.device

import com.google.gson.annotations.SerializedName

/**
 * Body of POST device/sim-card-status: the SIM state by its TelephonyManager constant name,
 * e.g. "SIM_STATE_READY".
 */
data class SimRequest(
    @SerializedName("state")
    val state: String,
)
