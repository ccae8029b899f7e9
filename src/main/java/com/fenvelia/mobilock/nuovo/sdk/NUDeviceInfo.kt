/*
 * Mutable holder for device, SIM and screen details in which every field has a default, numbers
 * zero, strings and maps null, simInfo an empty list, so readers must allow for values that were
 * never filled in.
 */
package com.fenvelia.mobilock.nuovo.sdk

class NUDeviceInfo {
    var deviceId: Int = 0
    var make: String? = null
    var model: String? = null
    var serialNumber: String? = null
    var osVersion: String? = null
    var os: String? = null
    var firmware: String? = null
    var uuid: String? = null
    var deviceUniqueId: String? = null
    /**
     * Starts as an empty list rather than null, so it can be iterated without a null check.
     */
    var simInfo: List<NUSimInfo> = ArrayList()
    var language: String? = null
    var customFields: Map<String, Any?>? = null
    var metaData: Map<String , Any?>? = null
    var phoneNo: String? = null
    var carrier: String? = null
    var imeiNo: String? = null
    var imeiNo2: String? = null
    var imsiNo: String? = null
    var iccidNo: String? = null
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var gsmSerialNumber: String? = null
    var buildSerialNumber: String? = null
}
