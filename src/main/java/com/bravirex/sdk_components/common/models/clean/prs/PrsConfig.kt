/*
 * Groups a build's config, name, version and its results, settings and step URIs.
 */
package com.bravirex.sdk_components.common.models.clean.prs

internal data class PrsConfig(
    val buildConfig: PrsBuildConfig,
    val buildName: String,
    val resultsBuildUri: String,
    val settingsBuildUri: String,
    val stepBuildUri: String,
    val version: String
)
