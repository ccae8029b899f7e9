/*
 * Receives results from a location source: each new report, or an exception when fetching fails.
 */
package com.bravirex.sdk_components.feature.location.locationservice

import com.bravirex.sdk_components.feature.location.MetaMapLocationData

interface LocationServiceCallback {
    fun onLocationChange(data: MetaMapLocationData)
    fun onLocationFetchException(exception: Exception)
}
