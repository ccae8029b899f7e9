/*
 * Converts web container config responses into WebContainerConfig models one for one, keeping list
 * order; the input id, icon, retrieving and translation URIs are copied unchanged.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig
import com.bravirex.sdk_components.common.models.socket.response.join_room.WebContainerConfigResponse

internal fun List<WebContainerConfigResponse>.toWebContainerConfigs(): ArrayList<WebContainerConfig> {
    val result = ArrayList<WebContainerConfig>(this.size)

    this.forEach {
        val inputId = it.inputID
        val iconUri = it.iconURI
        val retryingIconUri = it.retrievingURI
        val translationKey = it.translationURI
        // A null order id, or one that matches no Order entry, falls back to AFTER.
        val order = it.order?.let { id -> WebContainerConfig.Order.values().find { order -> order.id == id } } ?: WebContainerConfig.Order.AFTER

        result.add(
            WebContainerConfig(
                inputID = inputId,
                iconURI = iconUri,
                retrievingURI = retryingIconUri,
                translationURI = translationKey,
                order = order
            )
        )
    }

    return result
}
