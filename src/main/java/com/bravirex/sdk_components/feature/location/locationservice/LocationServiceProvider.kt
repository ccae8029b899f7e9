/*
 * Contract for a location source that reports to a callback between start and stop.
 */
package com.bravirex.sdk_components.feature.location.locationservice

interface LocationServiceProvider {
    fun start(callback: LocationServiceCallback)
    fun stop()
}
