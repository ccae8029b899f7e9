/*
 * Serializable model of locale signals; every field is nullable, defaulting to null.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps most properties to JSON keys prefixed with "current"; currentCurrencySymbol and
 * usesMetricSystem keep their own names.
 */
@Serializable
data class LocalData(
    @SerialName("currentLanguage")
    val language: String? = null,
    @SerialName("currentTZ")
    val timeZone: String? = null,
    @SerialName("currentTZName")
    val timeZoneName: String? = null,
    @SerialName("currentCountry")
    val country: String? = null,
    @SerialName("currentCurrency")
    val currency: String? = null,
    val currentCurrencySymbol: String? = null,
    val usesMetricSystem: Boolean? = null
)
