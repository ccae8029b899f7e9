/*
 * Converts socket PRS product responses into domain PrsProduct objects, one for each response and
 * in the same order. The nested response objects are rebuilt as the domain config tree, and field
 * values are copied unchanged. No defaults are applied and no null checks are made here, so an
 * empty list gives an empty list.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.prs.PrsBuildConfig
import com.bravirex.sdk_components.common.models.clean.prs.PrsConfig
import com.bravirex.sdk_components.common.models.clean.prs.PrsProduct
import com.bravirex.sdk_components.common.models.clean.prs.PrsSettings
import com.bravirex.sdk_components.common.models.clean.prs.PrsStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.PrsProductResponse

/**
 * Maps list of socket [PrsProductResponse] to domain [PrsProduct] list.
 */
internal fun List<PrsProductResponse>.toPrsProducts(): List<PrsProduct> =
    map { response ->
        val buildConfigResponse = response.prsConfigResponse.buildConfigResponse
        // The step fields come from the build config's step response. The settings inputs become
        // inputTypes. The build name, the three build URIs and the version are taken directly from
        // the product's config response.
        PrsProduct(
            name = response.name,
            prsConfig = PrsConfig(
                buildConfig = PrsBuildConfig(
                    step = PrsStep(
                        iconUri = buildConfigResponse.stepResponse.iconUri,
                        translationsUri = buildConfigResponse.stepResponse.translationsUri,
                        params = buildConfigResponse.stepResponse.params
                    ),
                    settings = PrsSettings(
                        inputTypes = buildConfigResponse.settingsResponse.inputs
                    )
                ),
                buildName = response.prsConfigResponse.buildName,
                resultsBuildUri = response.prsConfigResponse.resultsBuildUri,
                settingsBuildUri = response.prsConfigResponse.settingsBuildUri,
                stepBuildUri = response.prsConfigResponse.stepBuildUri,
                version = response.prsConfigResponse.version
            )
        )
    }
