/*
 * Fetches translations for the web steps of a verification flow and reports progress as a state
 * flow that goes from Initial to Fetching to Received. Each translation is written straight into
 * its WebVerificationStep, so readers of the steps should wait for Received.
 */
package com.bravirex.sdk_components.feature.start_verification

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.featue_common.translations.TranslationsRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class StartVerificationViewModel(private val translationsRepo: TranslationsRepo) : ViewModel() {

    private val mutableState = MutableStateFlow<TranslationState>(TranslationState.Initial)
    val state = mutableState as StateFlow<TranslationState>

    suspend fun fillWebContainerStepsTranslations(verificationFlow: VerificationFlow, defaultLanguageName: String) {
        mutableState.value = TranslationState.Fetching

        // Web steps are fetched one at a time, each call suspending inside the loop; if the repo
        // throws, the call ends and the state stays at Fetching.
        verificationFlow.verificationSteps.filterIsInstance<WebVerificationStep>().map {
            val translation = translationsRepo.fetchTranslationsForMerlin(it.translationURI)
            // The saved app language is tried first, then the default language name; a null fetch
            // result or a map with neither key leaves the translation null.
            it.translation = translation?.get(LocaleManager.getSavedLanguage()) ?: translation?.get(defaultLanguageName)
        }

        mutableState.value = TranslationState.Received
    }

    sealed class TranslationState {
        object Initial : TranslationState()
        object Fetching : TranslationState()
        object Received : TranslationState()
    }

}
