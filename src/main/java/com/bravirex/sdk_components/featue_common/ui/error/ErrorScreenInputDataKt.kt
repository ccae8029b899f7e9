/*
 * Factory functions that build ErrorScreenInputData, differing in parameter names, in which
 * arguments are optional and in their analytics defaults. Each one goes through the constructor
 * without mediaVerificationId, so that field is always empty in what they return. Where
 * verificationError is optional, it defaults to MediaVerificationError.OTHER.
 */
@file:JvmName("ErrorScreenInputDataKt")

package com.bravirex.sdk_components.featue_common.ui.error

import androidx.annotation.DrawableRes
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

/**
 * Default analytics names are "primaryButton" and "uploadError"; BaseErrorFragment uses this
 * function for its fallback screen, and the description is required here and is never null.
 */
internal fun createErrorInputData(
    @DrawableRes drawableResource: Int,
    error: String,
    errorDescription: String,
    primaryCTALabel: String,
    analytics: ErrorScreenAnalyticsData = ErrorScreenAnalyticsData(
        primaryButtonName = "primaryButton",
        errorScreenName = "uploadError"
    ),
    verificationError: MediaVerificationError = MediaVerificationError.OTHER

): ErrorScreenInputData {
    return ErrorScreenInputData(
        drawableResource = drawableResource,
        heading = error,
        subHeading = errorDescription,
        primaryButtonName = primaryCTALabel,
        analytics = analytics,
        verificationError = verificationError,
    )
}

// Only title and primaryCTALabel are required; the other parameters have defaults
internal fun createErrorInputDataWithOptionalFields(
    @DrawableRes drawableResource: Int = R.drawable.metamap_ic_error_other,
    title: String,
    subHeading: String = "",
    primaryCTALabel: String,
    analyticsData: ErrorScreenAnalyticsData = ErrorScreenAnalyticsData(
        primaryButtonName = "retryButton",
        errorScreenName = "uploadError"
    ),
    verificationError: MediaVerificationError = MediaVerificationError.OTHER
): ErrorScreenInputData {
    return ErrorScreenInputData(
        drawableResource = drawableResource,
        heading = title,
        subHeading = subHeading,
        primaryButtonName = primaryCTALabel,
        analytics = analyticsData,
        verificationError = verificationError,
    )
}

/**
 * Unlike the other two, verificationError must be given, and the analytics names are fixed with no
 * way to override them.
 */
internal fun createRetryErrorInputData(
    @DrawableRes drawableResource: Int,
    errorString: String,
    errorDescription: String,
    primaryCTALabel: String,
    verificationError: MediaVerificationError,
): ErrorScreenInputData {
    // Matches the default of createErrorInputDataWithOptionalFields, so both report the same
    // names.
    val analyticsData = ErrorScreenAnalyticsData(
        primaryButtonName = "retryButton",
        errorScreenName = "uploadError"
    )

    return ErrorScreenInputData(
        drawableResource = drawableResource,
        heading = errorString,
        subHeading = errorDescription,
        primaryButtonName = primaryCTALabel,
        analytics = analyticsData,
        verificationError = verificationError
    )
}
