package com.bravirex.sdk_components.common.managers

import com.bravirex.sdk_components.core.utils.device_info.BatteryInfo
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import com.bravirex.sdk_components.core.utils.device_info.CpuInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo
import kotlinx.serialization.json.Json

/**
 * Groups the device info sources with a Json instance.
 */
class SignalsManager(
    val blueToothInfo: BlueToothInfo,
    val commonInfo: CommonInfo,
    val networkInfo: NetworkInfo,
    val localeInfo: LocaleInfo,
    val carrierInfo: CarrierInfo,
    val systemInfo: SystemInfo,
    val sensorInfo: SensorInfo,
    val discInfo: DiscInfo,
    val batteryInfo: BatteryInfo,
    val cpuInfo: CpuInfo,
    val json: Json,
)
