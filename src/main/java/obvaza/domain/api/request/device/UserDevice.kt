package obvaza.domain.api.request.device

import com.google.gson.annotations.SerializedName

/**
 * The push token of this device, sent so that the user's notifications reach it.
 */
data class UserDevice(
    @SerializedName("deviceId")
    val deviceId: String
)
