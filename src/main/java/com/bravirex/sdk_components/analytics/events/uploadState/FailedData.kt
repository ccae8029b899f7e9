/*
 * @Required makes name appear in the JSON even at its default value; errorMessage may be null.
 */
package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
class FailedData(
    @Required val name: String = "failed",
    val errorCode: String,
    val retryCount: Int,
    val errorMessage: String?
)
