/*
 * Describes a whole verification flow as one parcelable value: its id and name, the list of steps
 * in order, country lists, rules for gallery uploads and IP checks, credit-check patterns and
 * appearance. The companion builder copies every other field from an existing flow and swaps in a
 * new step list, so a caller can replace the steps while every other setting stays as it was.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationFlow constructor(
    val id: String,
    val name: String,
    val verificationSteps: List<VerificationStep>,
    val denyUploadsFromMobileGallery: Boolean,
    val pinnedCountries: List<String>?,
    val supportedCountries: List<String>,
    val logoUrl: String?,
    val ipValidation: IpValidation?,
    val verificationPatterns: VerificationPatterns,
    val appearanceData: AppearanceData
) : Parcelable {
    companion object {
        /**
         * Gives the same result as clientConfiguration.copy(verificationSteps =
         * verificationSteps). Each field is passed by name, so a field added to the constructor
         * must be added here too; if the new field has a default, it would otherwise be reset
         * rather than copied.
         */
        fun withVerificationSteps(
            clientConfiguration: VerificationFlow,
            verificationSteps: List<VerificationStep>
        ) = VerificationFlow(
            id = clientConfiguration.id,
            name = clientConfiguration.name,
            verificationSteps = verificationSteps,
            denyUploadsFromMobileGallery = clientConfiguration.denyUploadsFromMobileGallery,
            pinnedCountries = clientConfiguration.pinnedCountries,
            supportedCountries = clientConfiguration.supportedCountries,
            logoUrl = clientConfiguration.logoUrl,
            ipValidation = clientConfiguration.ipValidation,
            verificationPatterns = clientConfiguration.verificationPatterns,
            appearanceData = clientConfiguration.appearanceData
        )
    }
}
