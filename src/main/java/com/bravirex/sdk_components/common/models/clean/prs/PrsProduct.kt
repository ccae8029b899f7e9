/*
 * Ties a product name to the PrsConfig describing its build.
 */
package com.bravirex.sdk_components.common.models.clean.prs

internal data class PrsProduct(
    val name: String,
    val prsConfig: PrsConfig
)
