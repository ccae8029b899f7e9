package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application

/** The battery state is read from the sticky ACTION_BATTERY_CHANGED broadcast of this application. */
class BatteryInfo(val application: Application)
