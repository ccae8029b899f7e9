/*
 * Device report serialized by Gson, each property mapped to a snake_case JSON key by
 * @SerializedName. Reference fields start as null and Gson omits null fields unless configured
 * otherwise, while Int and Boolean fields are always written, as 0 or false when never set. The
 * explicit setters assign the same backing fields as the generated property setters, under
 * different names, and setRootAccessGiven is the only way to change rootAccessAllowed.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.SimStateHelper

class DeviceInfo {
    @SerializedName("build_serial_no")
    var buildSerialNumber: String? = null
    @SerializedName("imei_no")
    var deviceImeiNo: String? = null
    @SerializedName("imei_no2")
    var deviceImeiNo2: String? = null
    @SerializedName("device_unique_id")
    var deviceUniqueId: String? = null
    @SerializedName("iccid_no")
    var iccidNo: String? = null
    @SerializedName("carrier")
    var carrier: String? = null
    /**
     * This field is sent under the key "locale", not "language".
     */
    @SerializedName("locale")
    var language: String? = null
    @SerializedName("make")
    var make: String? = null
    @SerializedName("model")
    var model: String? = null
    @SerializedName("os")
    var os: String? = null
    @SerializedName("phone_no")
    var phoneNo: String? = null
    @SerializedName("imsi_no")
    var imsiNo: String? = null
    @SerializedName("imsi_no2")
    var imsiNo2: String? = null
    @SerializedName("gcm_id")
    var gcmRegistrationId: String? = null
    @SerializedName("pushy_token")
    var pushyRegId: String? = null
    @SerializedName("screen_width")
    var screenWidth: Int = 0
    @SerializedName("screen_height")
    var screenHeight: Int = 0
    @SerializedName("install_from_unknown_source")
    var installFromUnknownSources: Boolean = false
    @SerializedName("permissions_status")
    var status: List<StatusForSync>? = null
    @SerializedName("device_firmware")
    var firmware: String? = null
    /**
     * Private with no getter, yet Gson still reads it by reflection, so it appears in the JSON.
     */
    @SerializedName("root_access_allowed")
    private var rootAccessAllowed: Boolean = false
    @SerializedName("gsf_id")
    var gsf_id: String? = null
    @SerializedName("serial_no")
    var serialNumber: String? = null
    @SerializedName("gsm_serial_no")
    var gsmSerialNumber: String? = null
    @SerializedName("tablet")
    var tablet: Boolean = false
    @SerializedName("os_version")
    var osVersion: String? = null
    @SerializedName("sdk_version")
    var sdkVersion: Int = 0
    @SerializedName("app_version_code")
    var appVersionCode: Int = 0
    @SerializedName("app_version_name")
    var appVersionName: String? = null
    /**
     * Defaults to 56 and is written with that value unless a caller reassigns it; sdkVersionName
     * likewise starts as "5.1".
     */
    @SerializedName("sdk_version_code")
    var sdkVersionCode = 56

    @SerializedName("battery_optimization_granted")
    var isBatteryOptimizationGranted: Boolean = false

    @SerializedName("sdk_version_name")
    var sdkVersionName: String? = "5.1"

    @SerializedName("foreground_notification_channel_enabled")
    var isForegroundNotificationChannelEnabled: Boolean = false

    @SerializedName("additional_setup_completed")
    var isAdditionalSetupCompleted: Boolean = false

    /**
     * Each SIMInfo element is serialized through Gson's reflective mapping of that class.
     */
    @SerializedName("sim_info")
    var simInfo: List<SimStateHelper.SIMInfo>? = null
    @SerializedName("iccid_based_sim_lock_supported")
    var isICCCIDBasedSIMLockSupported: Boolean = false

    @SerializedName("imsi_based_sim_lock_supported")
    var isIMSIBasedSIMLockSupported: Boolean = false

    /**
     * Same effect as assigning deviceImeiNo; this method accepts null.
     */
    fun setImeiNo(deviceImeiNo: String?) {
        this.deviceImeiNo = deviceImeiNo
    }

    /**
     * Unlike setImeiNo, this takes a non-null String, though the field itself is nullable.
     */
    fun setImeiNo2(imeiNo2: String) {
        this.deviceImeiNo2 = imeiNo2
    }

    fun setGcmRegId(gcmRegId: String?) {
        this.gcmRegistrationId = gcmRegId
    }

    fun setGSMSerialNumber(gsmSerialNumber: String?) {
        this.gsmSerialNumber = gsmSerialNumber
    }

    fun setSimCardInfo(simInfo: List<SimStateHelper.SIMInfo>?) {
        this.simInfo = simInfo
    }

    fun setIsTablet(isTablet: Boolean) {
        this.tablet = isTablet
    }

    /**
     * Writes the private rootAccessAllowed, serialized as root_access_allowed.
     */
    fun setRootAccessGiven(rootAccessGiven: Boolean) {
        this.rootAccessAllowed = rootAccessGiven
    }

    /**
     * Assigns status, serialized as permissions_status.
     */
    fun setPermissionsStatus(status: List<StatusForSync>?) {
        this.status = status
    }


}
