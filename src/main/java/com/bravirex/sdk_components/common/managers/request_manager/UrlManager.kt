/*
 * Chooses the four host names the SDK uses from the environment in the prefetched config and
 * returns them in a UrlsHolder. Staging and Production use fixed hosts, while Devel builds its
 * hosts from the environment's name. The hosts carry no scheme, so callers must add one.
 */
package com.bravirex.sdk_components.common.managers.request_manager

import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder

internal class UrlManager(val prefetchDataHolder: PrefetchDataHolder) {

    fun resolveUrls(): UrlsHolder {
        // A null config gives a null environment, which falls to the else branch. Calling this
        // before the config is prefetched therefore throws.
        return when (val env = prefetchDataHolder.config?.environment) {
            is Environment.Staging -> {
                UrlsHolder(
                    baseUrl = "api.stage.getmati.com",
                    uploadUrl = "media.stage.getmati.com",
                    webVerificationBaseUrl = "product.staging.getmati.com",
                    prsBaseUrl = "product-frontend-builds-staging.bravirex.com/stage-builds"
                )
            }
            is Environment.Production -> {
                UrlsHolder(
                    baseUrl = "api.getmati.com",
                    uploadUrl = "media.getmati.com",
                    webVerificationBaseUrl = "product.getmati.com",
                    prsBaseUrl = "product-frontend-builds.bravirex.com/builds"
                )
            }
            is Environment.Devel -> {
                // env.name becomes the second label of every host, so Devel hosts differ only by
                // that name.
                UrlsHolder(
                    baseUrl = "api.${env.name}.mati.io",
                    uploadUrl = "media.${env.name}.mati.io",
                    webVerificationBaseUrl = "product.${env.name}.mati.io",
                    prsBaseUrl = "product-frontend-builds.${env.name}.mati.io/builds"
                )
            }
            else -> {
                throw IllegalArgumentException("Unhandled environment")
            }
        }
    }

    data class UrlsHolder(
        val baseUrl: String,
        val uploadUrl: String,
        val webVerificationBaseUrl: String,
        val prsBaseUrl: String,
    )
}
