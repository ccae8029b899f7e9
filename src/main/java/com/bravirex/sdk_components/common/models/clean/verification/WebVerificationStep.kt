/*
 * Verification step built from web configuration; its type string doubles as the base input id,
 * alongside URIs for retrieval, icon and translation, and an optional permission.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.web_config.Permission
import kotlinx.parcelize.Parcelize

/**
 * translation is the only mutable field and starts as null unless given.
 */
@Parcelize
data class WebVerificationStep(
    val type: String,
    val retrievingUrl: String,
    val iconURI: String,
    val translationURI: String,
    var translation: String? = null,
    val permission: Permission? = null,
) : VerificationStep(type), Parcelable
