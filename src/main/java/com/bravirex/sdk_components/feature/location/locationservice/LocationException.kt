package com.bravirex.sdk_components.feature.location.locationservice

/**
 * Reported to LocationServiceCallback when no location provider is usable.
 */
class LocationException : Exception()
