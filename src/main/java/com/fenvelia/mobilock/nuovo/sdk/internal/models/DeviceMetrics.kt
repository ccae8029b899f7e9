/*
 * Builds snapshots of device identity and state for two consumers: collect fills the SDK's
 * internal DeviceInfo, and collectExternal fills the public NUDeviceInfo, adding per-SIM entries
 * and fields read from the stored DeviceProperties row. Both create a Device wrapper around the
 * given context for display, build, locale and package values, and call AlarmFlags and
 * SimStateHelper for telephony identifiers. Optional groups of fields are filled inside their own
 * try blocks. A failure in one group leaves those fields at their defaults, and the rest of the
 * snapshot is still returned.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.NotificationController
import com.fenvelia.mobilock.nuovo.sdk.NUDeviceInfo
import com.fenvelia.mobilock.nuovo.sdk.NUSimInfo
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.SimStateHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

object DeviceMetrics {
    /**
     * Steps run in order and some fields are written twice, so the later write wins.
     */
    fun collect(context: Context?): DeviceInfo =
        DeviceInfo().let {
            val device = Device(context)
            it.deviceUniqueId = device.uniqueId
            try {
                // The slot 0 IMEI is preferred. When it is null or empty, the primary IMEI is used
                // instead, and slot 1 always goes to the second IMEI field.
                val imeiNo = AlarmFlags.getImeiForSlot(0)
                if (TextUtils.isEmpty(imeiNo)) {
                    it.setImeiNo(AlarmFlags.getPrimaryImei())
                } else {
                    it.setImeiNo(imeiNo)
                }
                it.deviceImeiNo2 = AlarmFlags.getImeiForSlot(1)
            } catch (e: Exception) {
                Log2.error(e, "Exp while set IMEI details")
            }
            it.carrier = device.carrierName
            it.make = device.deviceMake
            it.model = device.deviceModel
            it.os = device.platformName
            it.osVersion = device.platformVersion
            it.sdkVersion = device.sdkVersion
            it.screenWidth = device.deviceWidth
            it.screenHeight = device.deviceHeight
            it.language = device.language
            // This is a provisional value. The SIM block below replaces it with the slot-based
            // IMSI when this one is empty or the two disagree.
            it.imsiNo = AlarmFlags.getImsi()
            it.iccidNo = AlarmFlags.getIccid()
            // Throws if context is null, and because this line sits outside any try, the whole
            // collect call is aborted.
            it.setIsTablet(AlarmFlags.isTablet(context!!))
            it.firmware = device.firmwareVersion
            val deviceSerialNumber = device.deviceSerialNumber
            val gsmSerialNumber = AlarmFlags.getGsmSerialNumber()
            val buildSerialNumber = AlarmFlags.getBuildSerialNumber()
            it.serialNumber = deviceSerialNumber
            it.gsmSerialNumber = gsmSerialNumber
            it.buildSerialNumber = buildSerialNumber
            it.installFromUnknownSources = AlarmFlags.isInstallFromUnknownSourcesEnabled(context)
            try {
                val imsi = AlarmFlags.getImsi()
                val imsiBySlot = SimStateHelper.INSTANCE.sim1IMSI()
                // Picks the slot-based IMSI when the generic one is empty, or when both are
                // present and differ; otherwise keeps the generic one. E.g. imsi "" and slot "A"
                // gives "A"; imsi "A" and slot "" keeps "A".
                it.imsiNo = if (TextUtils.isEmpty(imsi)
                    || (!TextUtils.isEmpty(imsiBySlot)
                            && !TextUtils.equals(imsi, imsiBySlot))
                ) imsiBySlot else imsi
                it.imsiNo2 = SimStateHelper.INSTANCE.sim2IMSI()
                it.isIMSIBasedSIMLockSupported = SimStateHelper.INSTANCE.isIMSIBasedSIMLockSupported()
                it.isICCCIDBasedSIMLockSupported = true
                it.setSimCardInfo(SimStateHelper.INSTANCE.getSIMInfo())
            } catch (ignored: Exception) {
            }
            try {
                val packageInfo = device.packageInfo
                if (packageInfo != null) {
                    // On platforms with long version codes the value is narrowed with toInt, which
                    // keeps only the low 32 bits; older platforms read the int field directly.
                    if (DeviceCapabilities.supportsLongVersionCode()) {
                        try {
                            it.appVersionCode = packageInfo.longVersionCode.toInt()
                        } catch (ignored: Exception) {
                        }
                    } else {
                        it.appVersionCode = packageInfo.versionCode
                    }

                    it.appVersionName = packageInfo.versionName
                }
            } catch (ignored: Exception) {
            }

            try {
                // Uses the SDK's global context rather than the context argument, so this block
                // depends on Nuovo being set up. A failure here leaves the remaining flags in this
                // block at their defaults.
                it.isBatteryOptimizationGranted = AlarmFlags
                    .isBatteryOptimizationGranted(
                        Nuovo.INSTANCE.context(),
                        Nuovo.INSTANCE.context().packageName
                    )

                it.isAdditionalSetupCompleted =
                    PreferenceStore.getBoolean("asked_additional_permissions", false)
                it.isForegroundNotificationChannelEnabled =
                    (Nuovo.INSTANCE.context()
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .let {
                            // A missing channel makes the next dereference throw, which the
                            // surrounding catch swallows, leaving the flag unset.
                            val channel = it.getNotificationChannel(NotificationController.CHANNEL_ID);
                            channel.importance != NotificationManager.IMPORTANCE_NONE
                        }
            } catch (ignored: Exception) {

            }
            it
        }

    /**
     * Unlike collect, this fills no version, tablet, unknown-sources or battery-setting fields. It
     * adds the SIM list and the stored device properties instead.
     */
    fun collectExternal(context: Context?): NUDeviceInfo =
        NUDeviceInfo().let {
            val device = Device(context)
            it.deviceUniqueId = device.uniqueId
            try {
                // IMEI fallback chain is slot 0, then the primary IMEI, then slot 1. imeiNo2 is
                // always the slot 1 value, so when only slot 1 reports, both fields hold the same
                // IMEI.
                var imeiNo = AlarmFlags.getImeiForSlot(0)
                val imeiNo2 = AlarmFlags.getImeiForSlot(1)
                if (TextUtils.isEmpty(imeiNo)) {
                    imeiNo = AlarmFlags.getPrimaryImei()
                }
                it.imeiNo = imeiNo

                if (TextUtils.isEmpty(imeiNo)) {
                    it.imeiNo = AlarmFlags.getImeiForSlot(1)
                }
                it.imeiNo2 = imeiNo2
            } catch (e: Exception) {
                Log2.error(e, "Exp while set IMEI details for collectExternal")
            }
            it.carrier = device.carrierName
            it.make = device.deviceMake
            it.model = device.deviceModel
            it.os = device.platformName
            it.osVersion = device.platformVersion
            it.screenWidth = device.deviceWidth
            it.screenHeight = device.deviceHeight
            it.language = device.language
            it.imsiNo = AlarmFlags.getImsi()
            it.iccidNo = AlarmFlags.getIccid()
            it.firmware = device.firmwareVersion
            val deviceSerialNumber = device.deviceSerialNumber
            val gsmSerialNumber = AlarmFlags.getGsmSerialNumber()
            val buildSerialNumber = AlarmFlags.getBuildSerialNumber()
            it.serialNumber = deviceSerialNumber
            it.gsmSerialNumber = gsmSerialNumber
            it.buildSerialNumber = buildSerialNumber
            // Each SIM record is copied into a public NUSimInfo. A null or empty list yields an
            // empty simInfo, never null.
            val simCardList = SimStateHelper.INSTANCE.getSIMInfo()
            val simInfoList = mutableListOf<NUSimInfo>()
            simCardList?.let {
                if (simCardList.size > 0) {
                    for (simCard in simCardList) {
                        simInfoList.add(
                            NUSimInfo(
                                simCard.slot_index, simCard.imsi, simCard.iccid,
                                simCard.phoneNumber, simCard.carrier
                            )
                        )
                    }
                }
            }

            it.simInfo = simInfoList

            // Reads the Room row on the caller's thread. With no row, deviceId, uuid, metaData and
            // customFields stay at their defaults.
            val deviceProperties = DeviceProperties.loadOnSameThread()
            deviceProperties?.run {
                it.deviceId = deviceId
                it.uuid = uuid
                // Inside apply, this is the stored JSON string, while it still refers to the
                // NUDeviceInfo from the outer let. Invalid JSON is logged and that map is left
                // unset.
                metaData?.takeIf { it.isNotEmpty() }?.apply {
                    try {
                        val jsonObject = JSONObject(this)
                        it.metaData = AlarmFlags.toMap(jsonObject)
                    } catch (ex: Exception) {
                        Log2.error(ex, "Exp while creating metada map")
                    }
                }

                customFields?.takeIf { it.isNotEmpty() }?.apply {
                    try {
                        val jsonObject = JSONObject(this)
                        it.customFields = AlarmFlags.toMap(jsonObject)
                    } catch (ex: Exception) {
                        Log2.error(ex, "Exp while creating custom fields map")
                    }
                }
            }


            it
        }


    /**
     * Thin wrapper over platform APIs. Every getter that uses mContext!! throws when the wrapper
     * was built with a null context.
     */
    class Device(context: Context?) {
        var mContext: Context? = null
        /**
         * Returned by getBatteryLevel when the sticky battery intent or either of its extras is
         * missing.
         */
        private val STATIC_BATTERY_LEVEL = 50.0f
        private fun getTelephonyManager(): TelephonyManager {
            return mContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }
        /**
         * Registering a null receiver just returns the last sticky ACTION_BATTERY_CHANGED
         * broadcast. The percentage is level / scale × 100, e.g. level 45 and scale 100 give 45.0,
         * and level 3 and scale 4 give 75.0.
         */
        fun getBatteryLevel(context: Context): Float {
            val batteryIntent =
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            var level = -1
            var scale = -1
            if (batteryIntent != null) {
                level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            }
            return if (level == -1 || scale == -1) {
                STATIC_BATTERY_LEVEL
            } else level.toFloat() / scale.toFloat() * 100.0f
        }

        val platformName: String
            get() = "Android"
        val platformVersion: String
            get() = Build.VERSION.RELEASE
        val sdkVersion: Int
            get() = Build.VERSION.SDK_INT
        val carrierName: String
            get() = getTelephonyManager().networkOperatorName
        val deviceMake: String
            get() = Build.MANUFACTURER
        val deviceModel: String
            get() = Build.MODEL
        /**
         * Width is the shorter display side and height the longer, so both are independent of the
         * current orientation: bounds of 2400×1080 yield width 1080 and height 2400. Any Throwable
         * yields 0.
         */
        val deviceWidth: Int
            get() = try {
                if (DeviceCapabilities.isAndroid12OrAbove()) {
                    val rect = AlarmFlags.getDisplayBounds(mContext!!)
                    val width = Math.min(rect.width(), rect.height())
                    Log2.debug("Display width OS 12 & above %d", width)
                    width
                } else {
                    val point = AlarmFlags.getDisplaySize(mContext!!)
                    if (point.y <= point.x) point.y else point.x
                }
            } catch (e: Throwable) {
                0
            }

        /**
         * Mirror of deviceWidth that takes the longer side; it also gives 0 on any Throwable.
         */
        val deviceHeight: Int
            get() = try {
                if (DeviceCapabilities.isAndroid12OrAbove()) {
                    val rect = AlarmFlags.getDisplayBounds(mContext!!)
                    val height = Math.max(rect.width(), rect.height())
                    Log2.debug("Display height OS 12 & above %d", height)
                    height
                } else {
                    val point = AlarmFlags.getDisplaySize(mContext!!)
                    if (point.y > point.x) point.y else point.x
                }
            } catch (e: Throwable) {
                0
            }

        val language: String
            get() = Locale.getDefault().language
        val countryCode: String
            get() = mContext!!.getResources()
                .getConfiguration().locale.country
        val uniqueId: String?
            get() = AlarmFlags.getDeviceId(mContext!!)
        val timezone: String
            get() = TimeZone.getDefault().id
        /**
         * Uses Build.DISPLAY on devices matched by the vendor check and Build.ID everywhere else.
         */
        val firmwareVersion: String
            get() = if (AlarmFlags.isLenovoDevice()) Build.DISPLAY else Build.ID
        /**
         * Branches are checked in order and the first matching device rule wins. Build.SERIAL is
         * reached only when none of them match.
         */
        val deviceSerialNumber: String?
            get() {
                if (AlarmFlags.usesRilSerialNumber()) {
                    return AlarmFlags.getSystemProperty("ril.serialnumber")
                } else if (AlarmFlags.derivesSerialFromImei()) {
                    // A null primary IMEI, or one of any length other than 15, yields an empty
                    // string rather than null.
                    val imei = AlarmFlags.getPrimaryImei()
                    return if (imei != null && imei.length === 15) {
                        // Serial is taken from IMEI digits 8 to 13.
                        imei.substring(8, 14)
                    } else ""
                } else if (AlarmFlags.isLenovoDevice()) {
                    // On this vendor branch, tablets read a system property and other devices fall
                    // back to the GSM serial number.
                    val isTablet = mContext!!.getResources().getBoolean(R.bool.isTablet)
                    return if (isTablet) AlarmFlags.getSystemProperty("ro.lenovosn2") else AlarmFlags.getGsmSerialNumber()
                } else if (DeviceCapabilities.isSerialRestricted()) {
                    // When serial access is restricted, an exception from the build serial lookup
                    // is swallowed and an empty string is returned.
                    try {
                        return AlarmFlags.getBuildSerialNumber()
                    } catch (e: Exception) {
                    }
                    return ""
                }
                return Build.SERIAL
            }

        /**
         * Never returns null. A NameNotFoundException is logged and an empty PackageInfo is
         * returned, whose versionName is null and whose version codes are zero.
         */
        val packageInfo: PackageInfo
            get() {
                try {
                    val pm = mContext!!.getPackageManager()
                    return pm.getPackageInfo(
                        mContext!!.getPackageName(),
                        0
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log2.error("Trying to find unknown package", e)
                }
                return PackageInfo()
            }
        /**
         * Runs after the property initialisers, so mContext is null only if the caller passed
         * null.
         */
        init {
            mContext = context
        }
    }
}
