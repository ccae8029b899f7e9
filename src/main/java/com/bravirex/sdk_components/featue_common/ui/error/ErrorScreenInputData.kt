/*
 * Parcelable content of an error screen: image, texts, button label, analytics names and error,
 * passed through the fragment arguments.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ErrorScreenInputData(
    @DrawableRes val drawableResource: Int,
    val heading: String,
    val subHeading: String?,
    val primaryButtonName: String,
    val analytics: ErrorScreenAnalyticsData,
    val mediaVerificationId: String,
    val verificationError: MediaVerificationError
) : Parcelable {
    /**
     * Fills mediaVerificationId with an empty string; every factory in ErrorScreenInputDataKt
     * builds through this constructor.
     */
    constructor(
        @DrawableRes drawableResource: Int,
        heading: String,
        subHeading: String?,
        primaryButtonName: String,
        analytics: ErrorScreenAnalyticsData,
        verificationError: MediaVerificationError
    ) : this(
        drawableResource,
        heading,
        subHeading,
        primaryButtonName,
        analytics,
        "",
        verificationError
    )
}
