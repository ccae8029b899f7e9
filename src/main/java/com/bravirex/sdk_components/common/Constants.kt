package com.bravirex.sdk_components.common

internal object Constants {
    /**
     * This is a var, so any assignment changes the value for every later reader.
     */
    var defaultValue = ""

    /**
     * The SDK version, set by SdkStartUpProvider when the process starts.
     */
    var appVersion = ""
}
