package com.bravirex.sdk_components.featue_common.navigation

import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep

/**
 * Builds navigation targets for each kind of screen; every result is an action id plus its
 * argument bundle.
 */
internal interface NavigationDestinationFactory {
    /**
     * Creates a destination for the given document verification [step].
     *
     * @param step The document verification step.
     * @param verificationFlowCountries The flow's countries.
     * @return The navigation destination.
     */
    fun createDocumentVerificationDestination(
        step: DocumentVerificationStep,
        verificationFlowCountries: List<Country>?
    ): MetamapDestination

    /**
     * Creates a destination for the given verification [step].
     *
     * @param step The verification step.
     * @param verificationFlowCountries The flow's countries.
     * @return The navigation destination.
     */
    fun createVerificationDestination(
        step: VerificationStep,
        verificationFlowCountries: List<Country>?
    ): MetamapDestination

    /**
     * Maps an input error to the screen that reports it; null when it has none.
     */
    fun createInputErrorDestination(error: InputError?): MetamapDestination?

    fun createDefaultDestination(): MetamapDestination

    /**
     * The flag is handed to the implementation, which chooses the status screen from it.
     */
    fun createStatusDestination(skipCongrats: Boolean): MetamapDestination
}
