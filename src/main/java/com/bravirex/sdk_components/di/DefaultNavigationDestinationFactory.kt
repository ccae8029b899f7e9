/*
 * Maps verification steps and input errors to navigation destinations. Each destination is a
 * MetamapDestination that pairs a navigation action id with a Bundle of arguments.
 * createVerificationDestination picks a destination by step type. Document steps are first checked
 * against the prefetched flow and then passed to createDocumentVerificationDestination. That
 * method reads prefetched country data to choose between country selection, a document hint and
 * document selection. Steps and biometry types that match no branch fall through to
 * ExitFragment.create().
 */
package com.bravirex.sdk_components.di

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.navigation.NavigationDestinationFactory
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectCountryFragment

/**
 * prefetchDataHolder supplies the countries and the verification flow that the document routes
 * read at call time.
 */
internal class DefaultNavigationDestinationFactory(
    val prefetchDataHolder: PrefetchDataHolder,
    val countriesRepo: CountriesRepo
) : NavigationDestinationFactory {
    /**
     * Only two error codes get a destination, and both pass the error's required flag as
     * ARG_CRITICAL. A null error or any other code yields null.
     */
    override fun createInputErrorDestination(error: InputError?): MetamapDestination? =
        when (error?.code) {
            "connectionData.restricted" -> MetamapDestination(R.id.toIpCountryRestricted, Bundle().apply {
                putBoolean(
                    "ARG_CRITICAL",
                    error.required
                )
            })

            "connectionData.vpnDetected" -> MetamapDestination(R.id.toVpnDetected, Bundle().apply {
                putBoolean(
                    "ARG_CRITICAL",
                    error.required
                )
            })

            else -> null
        }

    override fun createDefaultDestination(): MetamapDestination {
        return MetamapDestination(R.id.toLanguageSelect, Bundle())
    }

    override fun createDocumentVerificationDestination(
        step: DocumentVerificationStep,
        verificationFlowCountries: List<Country>?
    ): MetamapDestination {
        // Whether any country of the flow offers more than one document subtype
        var hasSubtypes = false
        // The any call stops at the first flow country whose prefetched details list more than one
        // subtype, which leaves hasSubtypes true. A country missing from the prefetched data
        // counts as zero subtypes, and a null country list leaves the flag false.
        verificationFlowCountries?.any { verificationFlowCountry ->
            val countryDetails =
                prefetchDataHolder.countries?.firstOrNull { it.code == verificationFlowCountry.code }
            hasSubtypes = if ((countryDetails?.subtypes?.size ?: 0) > 1) {
                true
            } else {
                hasSubtypes
            }
            hasSubtypes
        }
        // The single-document path is taken only when exactly one document is acceptable and it is
        // not a NationalId in a flow with subtypes. For example, one NationalId with a country
        // offering two subtypes goes to document selection. One non-NationalId document takes this
        // path whatever the subtypes.
        return if (step.acceptableDocuments.size == 1 &&
            (step.acceptableDocuments.first() !is NationalId || !hasSubtypes)
        ) {
            val isDocumentSkippable =
                step.acceptableDocuments.first().let { document -> document is CustomDoc && document.skippable }
            val totalCountries = verificationFlowCountries?.size
            val group = step.group
            val isMeritBlockOmitable = step.isMeritBlockOmitable
            // A null country list gives a null total, so it takes the else branch just like two or
            // more countries.
            val destination = if (totalCountries == 1) {
                // The apply call writes the flow's only country into the document object held by
                // the step, so later readers of that document see it. The !! holds because a total
                // of 1 means the list is non-null.
                step.acceptableDocuments.first().apply { country = verificationFlowCountries!![0] }
                    .run {
                        // Documents supported in that country go to country selection; others go
                        // straight to the hint for page 1 of the document.
                        if (CountriesRepo.isDocumentSupportedInCountry(country!!.code, this))
                            SelectCountryFragment.createDestination(
                                this,
                                group,
                                isDocumentSkippable,
                                isMeritBlockOmitable
                            )
                        else DocumentHintFragment.destination(
                            DocPage(this, 1),
                            group,
                            isDocumentSkippable,
                            isMeritBlockOmitable
                        )
                    }

            } else {
                SelectCountryFragment.createDestination(
                    step.acceptableDocuments.first(),
                    group,
                    isDocumentSkippable,
                    isMeritBlockOmitable
                )
            }
            destination
        } else {
            // Several acceptable documents, or a NationalId in a flow with subtypes, hand the
            // whole step to document selection.
            MetamapDestination(R.id.toSelectDocument, Bundle().apply {
                putParcelable("ARG_DOCUMENT_VERIFICATION_STEP", step)
            })
        }
    }

    override fun createVerificationDestination(
        step: VerificationStep,
        verificationFlowCountries: List<Country>?
    ): MetamapDestination {
        return when (step) {
            is EmailVerification ->
                MetamapDestination(R.id.toEmailSubmission, Bundle().apply {
                    putBoolean("ARG_IS_OPTIONAL", step.optional)
                    putInt("ARG_ATTEMPT_LIMIT", step.attemptLimit)
                    putInt("ARG_COOL_DOWN", step.coolDown)
                })

            is ESignVerificationStep -> MetamapDestination(R.id.toESignHost, Bundle(0))

            is SmsUpload -> MetamapDestination(R.id.toPhoneInput, Bundle().apply { putBoolean("ARG_OPTIONAL", step.optional) })

            is BiometryUpload -> {
                // The start event is dispatched before the type check, so it is sent even when the
                // biometry type falls to the exit branch.
                dispatchEvent(BiometryUploadEvent(Started(), step.biometryType.id))
                when (step.biometryType) {
                    BiometryType.SELFIE -> MetamapDestination(R.id.toSelfieHint, Bundle())
                    BiometryType.SELFIE_VIDEO -> MetamapDestination(R.id.toVideoLivenessHint, Bundle())
                    BiometryType.VOICE_LIVENESS -> MetamapDestination(R.id.toVoiceLivenessHint, Bundle())
                    else -> {
                        ExitFragment.create()
                    }
                }
            }

            is DocumentVerificationStep -> {
                // The !! requires the verification flow to be prefetched before any document step
                // is routed here.
                val documentSteps =
                    prefetchDataHolder.verificationFlow!!.verificationSteps.filterIsInstance<DocumentVerificationStep>()
                // When the flow holds several document steps, the step equal to the first of them
                // gets the required-documents screen. A lone document step, or any later one, goes
                // straight to its own destination.
                if (documentSteps.size > 1 && step == documentSteps.first()) {
                    MetamapDestination(R.id.toRequiredDocuments, Bundle(0))
                } else {
                    createDocumentVerificationDestination(step, verificationFlowCountries)
                }
            }

            is WebVerificationStep -> MetamapDestination(R.id.toWebVerification, Bundle().apply {
                putParcelable(
                    "ARG_PATH",
                    step
                )
            })

            is ConsentVerificationStep -> MetamapDestination(
                R.id.toDocumentConsent,
                bundleOf(
                    "ARG_BRAZILIAN_CREDIT_CHECK" to step.consented
                )
            )

            is LocationIntelligenceStep -> MetamapDestination(R.id.toVerifyLocation, Bundle().apply {
                putParcelable(
                    "argLocationIntelligenceKey",
                    step.locationIntelligenceFlowData
                )
            })

            is VideoKYCStep -> MetamapDestination(R.id.videoKYCRationaleFragment, Bundle().apply {
                putParcelable("argVideoConsent", step.consentData)
            })

            else -> {
                // Any step type not listed above ends the flow through the exit destination.
                ExitFragment.create()
            }
        }
    }

    override fun createStatusDestination(isReuseStartVerification: Boolean): MetamapDestination {
        return MetamapDestination(
            R.id.startVerificationFragment,
            bundleOf("ARG_REUSAGE_START_VERIFICATION" to isReuseStartVerification)
        )
    }
}
