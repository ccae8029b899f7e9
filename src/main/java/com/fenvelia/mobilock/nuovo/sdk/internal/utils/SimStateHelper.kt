package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager

enum class SimStateHelper {
    INSTANCE;

    private val telephonyManager = AlarmFlags.telephonyManager()
    private val subscriptionManager = AlarmFlags.subscriptionManager()

    /**
     *  Check whether every active SIM slot holds an approved SIM, matched by IMSI or ICCID
     *  (equal to or starting with an entry of the approved list).
     *
     *  Possible return values
     *  true : when the list is empty or every active slot holds an approved SIM <br>
     *  true : when the check fails with an exception <br>
     *  false : when an active slot holds no approved SIM <br>
     *
     * @param imsiList Received list of approved IMSI from server.
     * @return true if every active slot holds an approved SIM, false otherwise
     */
    @SuppressLint("MissingPermission")
    private fun areApprovedSIMsAvailableInAllActiveSlots(imsiList: List<String>?): Boolean {
        if (imsiList.isNullOrEmpty()) {
            Log2.Logger2.info("SSH : received empty list in areApprovedSIMAvailableInAllActiveSlots so return true")
            return true
        }
        try {
            val activeSubscriptionInfoList = subscriptionManager!!.activeSubscriptionInfoList
            if (activeSubscriptionInfoList == null || activeSubscriptionInfoList.size == 0) {
                return true
            }
            Log2.Logger2.info("SSH : Found %s active sim subscription", activeSubscriptionInfoList.size)
            for (subscription in activeSubscriptionInfoList) {
                var result = false
                var imsi = getSubscriberIdForSlot(subscription.simSlotIndex)
                val iccid = subscription.iccId
                if (TextUtils.isEmpty(imsi)) {
                    imsi = AlarmFlags.imsiFromDevice()
                    Log2.Logger2.info("SSH : Unable to get IMSI by reflection for slot %s ...fallback to standard API and found imsi - %s with iccid %s",subscription.simSlotIndex,imsi ?: "N/A",iccid ?: "N/A")
                }
                if (!TextUtils.isEmpty(imsi)) { // check any of the IMSI available
                    if (imsiList.contains(imsi)) {
                        Log2.Logger2.info("SSH : Found imsi %s in server list", imsi)
                        result = true
                    } else {
                        for (ims in imsiList) {
                            if (TextUtils.isEmpty(ims)) {
                                continue
                            }
                            if (imsi!!.startsWith(ims)) {
                                Log2.Logger2.info("SSH : Found imsi %s that starts with %s", imsi, ims)
                                result = true
                            }
                        }
                        Log2.Logger2.info("SSH : Not Found imsi %s in server list", imsi)
                    }
                }
                if (!TextUtils.isEmpty(iccid)) { // check any of the ICCID available
                    if (imsiList.contains(iccid)) {
                        Log2.Logger2.info("SSH : Found iccid %s in server list", iccid)
                        result = true
                    } else {
                        for (ims in imsiList) {
                            if (TextUtils.isEmpty(ims)) {
                                continue
                            }
                            if (iccid.startsWith(ims)) {
                                Log2.Logger2.info("SSH : Found imsi %s that starts with %s", iccid, ims)
                                result = true
                            }
                        }
                        Log2.Logger2.info("SSH : Not Found iccid %s in server list", iccid)
                    }
                }
                if (!result) {
                    Log2.Logger2.info(
                        "It seems that user not inserted approved sim in slot - %s",
                        subscription.subscriptionId
                    )
                    return false
                }
            }
        } catch (e: Throwable) {
            Log2.Logger2.error(e, "SSH : Getting exception while checking IMSI/ICCID numbers")
        }
        return true
    }

    private fun getSubscriberIdForSlot(slot: Int): String? {
        var subscriberID: String? = null
        try {
            if (!PermissionUtils.isGranted(PermissionUtils.PermissionType.READ_PHONE_STATE.permission)) {
                Log2.Logger2.info("READ_PHONE_STATE permission not granted")
                return null
            }
            val c = TelephonyManager::class.java
            val m = c.getMethod("getSubscriberId",Int::class.javaPrimitiveType)
            subscriberID = m.invoke(
                telephonyManager, *arrayOf(
                    subscriptionManager!!.getActiveSubscriptionInfoForSimSlotIndex(slot)
                        .subscriptionId
                )
            ) as String
        } catch (e: Throwable) {
            e.printStackTrace()
            Log2.Logger2.info("getting exception while get imsi for slot -%s so trying alternative way",slot)
            try {
                if (!PermissionUtils.isGranted(PermissionUtils.PermissionType.READ_PHONE_STATE.permission)) {
                    Log2.Logger2.info("READ_PHONE_STATE permission not granted")
                    return null
                }
                if (!DeviceCapabilities.isSubscriptionIdSupported()) {
                    return null
                }
                subscriberID =
                    telephonyManager!!.createForSubscriptionId(
                        subscriptionManager!!.getActiveSubscriptionInfoForSimSlotIndex(slot).subscriptionId
                    ).subscriberId
            } catch (ex: Exception) {
                return null
            }
        }
        return subscriberID
    }

    /**
     * Checking Imsi is their for sim swap in given imsi list
     */
    fun areSimSwapConditionsMet(imsiList: List<String>?, syncSettings: SyncSettings?): Boolean {
        if (imsiList.isNullOrEmpty()) {
            Log2.Logger2.info("SSH : received empty list in areSimSwapConditionsMet so return true")
            return true
        }
        if (!DeviceCapabilities.isSimSwapSupported()) {
            return true
        }

        try {
            val permission = PermissionUtils.PermissionType.READ_PHONE_STATE.permission
            if (!PermissionUtils.isGranted(permission)) {
                Log2.Logger2.info("SSH that READ_PHONE_STATE permission not granted while in areSimSwapConditionsMet method, so granting it now")
                try {
                    val devicePolicy = PolicyManager.devicePolicy()
                    if (devicePolicy != null) {
                        val packageName = Nuovo.INSTANCE.context().packageName
                        devicePolicy.grantPermission(packageName, permission)
                    }
                } catch (ignore: Exception) {
                }
            }
            syncSettings?.let {
                return when (it.shouldEnforceSimOperationsToAllSlots()) {
                    true -> {
                        Log2.Logger2.info("Check all active slots has approved SIMs")
                        areApprovedSIMsAvailableInAllActiveSlots(imsiList)
                    }
                    else -> {
                        Log2.Logger2.info("Check any active slots has approved SIMs")
                        isAnyApprovedSIMAvailableInAnySlot(imsiList)
                    }
                }
            }

        } catch (e: Throwable) {
            Log2.Logger2.error(e, "SSH : Getting exception while checking IMSI/ICCID numbers")
        }
        return true
    }

    class SIMInfo(
        @SerializedName("slot_index")
        var slot_index: Int,
        @SerializedName("imsi")
        var imsi: String?,
        @SerializedName("iccid")
        var iccid: String,
        @SerializedName("phoneNumber")
        var phoneNumber: String,
        @SerializedName("carrier")
        var carrier: String?
    )

    fun getSIMInfo(): List<SIMInfo> {
        val simList: MutableList<SIMInfo> = ArrayList()
        try {
            val activeSubscriptionInfoList = subscriptionManager?.activeSubscriptionInfoList
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.isNotEmpty()) {
                for (subscription in activeSubscriptionInfoList) {
                    val slot_index = subscription.simSlotIndex
                    val iccid: String = subscription.iccId ?: ""
                    val carrier = subscription.carrierName?.toString()
                    val phoneNumber: String = subscription.number ?: ""
                    val imsi = getSubscriberIdForSlot(slot_index)
                    simList.add(SIMInfo(slot_index, imsi, iccid, phoneNumber, carrier))
                }
            }
        } catch (ignore: Exception) {
        }
        return simList
    }


    /**
     *  Check whether the IMSI (or, when no IMSI is found, the ICCID) of any active SIM slot
     *  is in the approved list.
     *
     *  Possible return values
     *  true : when the list is empty or a matching sim is found in any device slot <br>
     *  false : when no matching sim is found in any device slot <br>
     *
     * @param imsiList list of approved IMSI's received from server.
     * @return true if received list contains IMSI of any device slot, false otherwise
     */
    @SuppressLint("MissingPermission")
    fun isAnyApprovedSIMAvailableInAnySlot(imsiList: List<String>?): Boolean {
        if (imsiList.isNullOrEmpty()) {
            Log2.Logger2.info("SSH: received empty list in areIMSIAvailableInDevice so return true")
            return true
        }

        try {
            val activeSubscriptionInfoList = subscriptionManager!!.activeSubscriptionInfoList
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size > 0) {
                for (subscription in activeSubscriptionInfoList) {
                    var imsi = getSubscriberIdForSlot(subscription.simSlotIndex)
                    if (TextUtils.isEmpty(imsi)) {
                        imsi = AlarmFlags.imsiFromDevice()
                        Log2.Logger2.info("SSH: Unable to get IMSI by reflection for slot %s ...fallback to standard API and found imsi/iccid - %s",subscription.simSlotIndex,imsi ?: subscription.iccId)
                        if (TextUtils.isEmpty(imsi)) {
                            // it seems in slot no imsi is available. so try with iccid
                            imsi = subscription.iccId;
                        }
                    }
                    if (!TextUtils.isEmpty(imsi)) {
                        if (imsiList.contains(imsi)) {
                            Log2.Logger2.info("SSH: Found imsi/iccid %s in server list", imsi)
                            return true
                        } else {
                            Log2.Logger2.info("SSH: Not Found imsi/iccid %s in server list", imsi)
                        }
                    } else {
                        Log2.Logger2.info("SSH: getting empty imsi/iccid")
                    }
                }

                return false
            }
        } catch (e: Throwable) {
            Log2.Logger2.error(e, "SSH: Getting exception while checking IMSI/ICCID numbers")
        }
        return imsiList.contains(AlarmFlags.imsiFromDevice())
    }

    /**
     * Methods use telephony feature to to check whether device support Sim card
     * @return
     * `true` if device supports Sim card
     * `false` otherwise.
     */
    fun isDeviceSupportSimCard(): Boolean {
        return AlarmFlags.hasFeature(
            Nuovo.INSTANCE.context(),
            PackageManager.FEATURE_TELEPHONY
        )
    }

    /**
     * Get subscriberId of first SIM card.
     *
     * @return String Returns subscriberId of first SIM card if exist else return null.
     */
    fun sim1IMSI(): String? {
        return getSubscriberIdForSlot(0)

    }

    /**
     * Get subscriberId of second SIM card.
     *
     * @return String Returns subscriberId of second SIM card if exist else return null.
     */
    fun sim2IMSI(): String? {
        return getSubscriberIdForSlot(1)

    }

    /**
     * Check whether a SIM is inserted, i.e. the SIM state is neither unknown nor absent.
     *
     * @return Boolean `true` if SIM is inserted else `false`.
     */
    fun isSimInsertedInDevice(): Boolean {
        val simState = telephonyManager!!.simState
        if (simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT) {
            return true
        }
        Log2.Logger2.info("SSH: SIM not inserted in the device...")
        return false
    }

    fun isValidSimInserted(): Boolean {
        return (telephonyManager
            ?: return false).simState == TelephonyManager.SIM_STATE_READY

    }

    /**
     * Check whether device need to be locked or not.
     *
     *
     * Device shall be locked if -
     *  1. The received IMSI list is not empty.
     *  2. Device has sim slot.
     *  3. No sim card is inserted, or the sim swap conditions are not met.
     *
     * @param imsiList List of IMSI get from server.
     * @return `true` if device need to be locked else return `false`.
     */
    fun shouldLockDevice(imsiList: List<String>?, syncSettings: SyncSettings): Boolean {
        return !(imsiList.isNullOrEmpty()
                || !isDeviceSupportSimCard()
                || (isSimInsertedInDevice() && areSimSwapConditionsMet(imsiList, syncSettings)))
    }

    /**
     * Display text of the SIM in slot 0.
     *
     * @return "IMSI " with the IMSI, or "ICCID " with the ICCID when no IMSI is found; else null
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    fun getSIM1DisplayInfo(): String? {
        return try {
            val sim1IMSI = sim1IMSI()
            if (TextUtils.isEmpty(sim1IMSI)) {
                val activeSubscriptionInfoList = subscriptionManager!!.activeSubscriptionInfoList
                if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size > 0) {
                    for (subscription in activeSubscriptionInfoList) {
                        if (subscription.simSlotIndex == 0) {
                            return "ICCID " + subscription.iccId
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(sim1IMSI)) null else "IMSI $sim1IMSI"
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Display text of the SIM in slot 1.
     *
     * @return "IMSI " with the IMSI, or "ICCID " with the ICCID when no IMSI is found; else null
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    fun getSIM2DisplayInfo(): String? {
        return try {
            val sim2IMSI = sim2IMSI()
            if (TextUtils.isEmpty(sim2IMSI)) {
                val activeSubscriptionInfoList = subscriptionManager!!.activeSubscriptionInfoList
                if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size > 0) {
                    for (subscription in activeSubscriptionInfoList) {
                        if (subscription.simSlotIndex == 1) {
                            return "ICCID " + subscription.iccId
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(sim2IMSI)) null else "IMSI $sim2IMSI"
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Check whether IMSI based SIM lock is supported.
     *
     * @return `true` if no IMSI lock is required, else whether the OS version supports it.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    fun isIMSIBasedSIMLockSupported(): Boolean {
        return if (!DeviceCapabilities.isImsiLockRequired())
            true
        else AndroidVersion.isSupportedByVersion()
    }
}
