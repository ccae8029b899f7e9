/*
 * Holds a mutable on/off flag for location updates that starts as false.
 */
package com.bravirex.sdk_components.feature_data.location.domain.repo

class LocationUpdateRuntimeRepo {
    var enabled: Boolean = false
}
