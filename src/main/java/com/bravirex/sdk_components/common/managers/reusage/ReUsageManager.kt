/*
 * When the prefetched token carries both reusage tags, reorders a verification step list by
 * pulling up to five specific step kinds to the front. reorderSteps works on a copy and calls
 * moveStepAfterLocationIntelligence once per kind, in a fixed order. Each call inserts at the same
 * front slot, so the kind moved last ends up first. canUseReusage lives in the companion so it can
 * be checked without an instance.
 */
package com.bravirex.sdk_components.common.managers.reusage

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

internal class ReUsageManager(
    internal val prefetchDataHolder: PrefetchDataHolder,
) {
    var enabled = false

    /** Set once the status screen has been shown for a profile with new sections. */
    var newSectionsSet = false

    fun reorderSteps(
        steps: ArrayList<VerificationStep>
    ): List<VerificationStep> {
        // When reusage is off, the caller's own list comes back unchanged rather than a copy.
        if (!canUseReusage(prefetchDataHolder)) {
            return steps
        }

        // The copy lets the moves below mutate freely without touching the caller's list.
        val newVerificationSteps = ArrayList(steps)

        // Only the first matching step of each kind moves. An absent kind gives -1 and is skipped.
        val voiceIndex = newVerificationSteps.indexOfFirst {
            it is BiometryUpload && it.biometryType == BiometryType.VOICE_LIVENESS
        }
        moveStepAfterLocationIntelligence(
            voiceIndex,
            newVerificationSteps
        )

        val smsIndex = newVerificationSteps.indexOfFirst { it is SmsUpload }
        moveStepAfterLocationIntelligence(
            smsIndex,
            newVerificationSteps
        )

        val emailIndex = newVerificationSteps.indexOfFirst { it is EmailVerification }
        moveStepAfterLocationIntelligence(
            emailIndex,
            newVerificationSteps
        )

        val selfieIndex = newVerificationSteps.indexOfFirst {
            it is BiometryUpload && it.biometryType == BiometryType.SELFIE_VIDEO
        }
        moveStepAfterLocationIntelligence(
            selfieIndex,
            newVerificationSteps
        )

        // Moved last, so it lands in the front slot. With a location intelligence step at index 0,
        // the result starts with that step, then this web step, selfie video, email, SMS and voice
        // liveness, then the remaining steps in their old order.
        val idemiaIndex = newVerificationSteps.indexOfFirst {
            it is WebVerificationStep && it.inputId == InputIdType.IDEMIA_WEB_CONFIG_ID.inputId
        }
        moveStepAfterLocationIntelligence(
            idemiaIndex,
            newVerificationSteps
        )

        return newVerificationSteps
    }

    companion object {
        /**
         * Both tags are required. A missing prefetched data, token data or tag list counts as
         * false.
         */
        fun canUseReusage(prefetchDataHolder: PrefetchDataHolder): Boolean {
            val containsVerificationReusage = prefetchDataHolder
                .prefetchedData
                ?.tokenData
                ?.tags?.contains(
                    "can-use-verification-reusage"
                ) == true
            val containsReusage = prefetchDataHolder
                .prefetchedData
                ?.tokenData
                ?.tags?.contains(
                    "can-use-reusage"
                ) == true

            return containsVerificationReusage && containsReusage
        }

        private fun moveStepAfterLocationIntelligence(
            voiceIndex: Int,
            newVerificationSteps: ArrayList<VerificationStep>
        ) {
            if (voiceIndex >= 0) {
                val smsStep = newVerificationSteps[voiceIndex]
                newVerificationSteps.removeAt(voiceIndex)
                // The index is 1 when any location intelligence step remains and 0 otherwise. For
                // example, [LocationIntelligence, A, Sms] with Sms at 2 becomes
                // [LocationIntelligence, A], and Sms is reinserted at 1.
                val idx =
                    if (newVerificationSteps.any {
                            it is LocationIntelligenceStep
                        }.not()) 0 else 1
                newVerificationSteps.add(idx, smsStep)
            }
        }
    }
}
