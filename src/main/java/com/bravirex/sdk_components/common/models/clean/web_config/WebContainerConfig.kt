/*
 * Parcelable configuration for a web container input: its id, icon, retrieval and translation
 * URIs, and a before/after Order.
 */
package com.bravirex.sdk_components.common.models.clean.web_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebContainerConfig(
    val inputID: String,
    val iconURI: String,
    val retrievingURI: String,
    val translationURI: String,
    val order: Order,
) : Parcelable {
    enum class Order(val id: String) {
        BEFORE("before"),
        AFTER("after");

        /**
         * An empty companion lets extension functions be declared on Order.Companion and called as
         * Order.name().
         */
        companion object
    }
}
