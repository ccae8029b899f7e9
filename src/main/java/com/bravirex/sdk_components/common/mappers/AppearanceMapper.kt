/*
 * Builds the SDK's colour theme and branding flag from a verification flow response. Each named
 * colour property the server sends is parsed from its string form into a colour int. Each colour
 * slot then takes the parsed server value if there is one, and otherwise falls back to a colour
 * resource. The Application is used only to look up those fallback resources.
 */
package com.bravirex.sdk_components.common.mappers

import android.app.Application
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse

/**
 * Maps [VerificationFlowResponse] to AppearanceData. Uses Application for default colors from resources.
 */
internal fun VerificationFlowResponse.toAppearanceData(application: Application): AppearanceData {
    // A missing appearance response or property list gives an empty list, so every colour falls
    // back to its resource default.
    val appearanceProperties = appearanceResponse?.appearancePropertiesResponse.orEmpty()
    // Entries with a null name or value are dropped. Values that Color.parseColor rejects become
    // null through runCatching and are then filtered out, so a bad value acts as if it were
    // absent. When a name repeats, associate keeps the last entry, so an unparseable later
    // duplicate removes an earlier valid one.
    val colorsMap = appearanceProperties
        .filter { it.name != null && it.value != null }
        .associate { it.name!! to it.value!! }
        .mapValues { (_, value) -> runCatching { Color.parseColor(value) }.getOrNull() }
        .filterValues { it != null }

    // True only when the server sent a valid accent colour, and false when the resource default is
    // used.
    val isDarkStatusBar = colorsMap["accent-color"] != null
    val colorAccent = colorsMap["accent-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_accent_color)
    val colorError = colorsMap["error-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_error_color)
    val colorWarning = colorsMap["warning-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_warning_color)
    val colorSuccess = colorsMap["success-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_success_color)
    // Uses the server accent colour, like colorAccent, but falls back to its own spinner resource.
    // The two can therefore differ only when no valid accent is sent.
    val colorSpinner = colorsMap["accent-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_spinner_color)
    val colorBackground = colorsMap["background-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_background_color)
    val colorBackgroundAlt = colorsMap["background-alt-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_background_alt)
    val colorBodyText = colorsMap["body-text-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_body_text_color)
    val colorTitleText = colorsMap["title-text-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_title_text_color)
    val colorSubtitleText = colorsMap["subtitle-text-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_subtitle_text_color)
    val colorLabelText = colorsMap["label-text-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_label_text_color)
    val colorLine = colorsMap["line-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_line_color)
    val colorBorder = colorsMap["border-color"] ?: ContextCompat.getColor(application, R.color.metamap_appearance_border_color)
    // Defaults to true when the appearance response is missing or the flag itself is null.
    val shouldDisplayedPoweredByMetamap = appearanceResponse?.shouldDisplayedPoweredByMetamap ?: true

    return AppearanceData(
        isDarkStatusBar = isDarkStatusBar,
        colorAccent = colorAccent,
        colorError = colorError,
        colorWarning = colorWarning,
        colorSuccess = colorSuccess,
        colorSpinner = colorSpinner,
        colorBackground = colorBackground,
        colorBackgroundAlt = colorBackgroundAlt,
        colorBodyText = colorBodyText,
        colorTitleText = colorTitleText,
        colorSubtitleText = colorSubtitleText,
        colorLabelText = colorLabelText,
        colorLine = colorLine,
        colorBorder = colorBorder,
        shouldDisplayedPoweredByMetamap = shouldDisplayedPoweredByMetamap
    )
}
