/*
 * Runs the screen flow of a verification activity: it opens verification steps in order, moves to
 * the success, status or country picker screens, and ends the activity with a result intent. The
 * step list comes from the activity's view model. The `stepIndex` cursor is shared by `openStep`,
 * `goToNextStep` and `cancelVerification`, and it is saved and restored through the activity's
 * `SavedStateRegistry`. Start, cancel and pass events carry the current step's analytics payload
 * from `toEventParams`. A step must be opened, through `startFirstStep` or `openStep`, before
 * `goToNextStep` can move the cursor forward.
 */
package com.bravirex.sdk_components.featue_common.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.savedstate.SavedStateRegistry
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.verification.VerificationCanceled
import com.bravirex.sdk_components.analytics.events.verification.VerificationEvent
import com.bravirex.sdk_components.analytics.events.verification.VerificationPassed
import com.bravirex.sdk_components.analytics.events.verification.VerificationStarted
import com.bravirex.sdk_components.analytics.events.verification.models.AcceptedDocumentType
import com.bravirex.sdk_components.analytics.events.verification.models.BiometricVerificationData
import com.bravirex.sdk_components.analytics.events.verification.models.ConsentVerificationData
import com.bravirex.sdk_components.analytics.events.verification.models.DocumentVerificationData
import com.bravirex.sdk_components.analytics.events.verification.models.EmailVerificationData
import com.bravirex.sdk_components.analytics.events.verification.models.EsignVerificationData
import com.bravirex.sdk_components.analytics.events.verification.models.LocationIntelligenceAnalyticsData
import com.bravirex.sdk_components.analytics.events.verification.models.SmsVerificationData
import com.bravirex.sdk_components.analytics.events.verification.models.VideoKYCAnalyticsData
import com.bravirex.sdk_components.analytics.events.verification.models.WebVerificationData
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.getBiometryTypeId
import com.bravirex.sdk_components.common.models.clean.verification.getDocumentTypes
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.di.DefaultNavigationDestinationFactory
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Acts as a `SavedStateProvider`, so the current step index survives activity recreation.
 */
internal class MetamapNavigation(
    val activity: VerificationActivity,
    navigationDestinationFactory: DefaultNavigationDestinationFactory
): SavedStateRegistry.SavedStateProvider  {
    val destinationFactory: NavigationDestinationFactory = navigationDestinationFactory
    /**
     * Both modules are looked up on first use, and the `!!` throws if `DependencyProvider` has not
     * set them up yet.
     */
    private val countriesRepo: Lazy<CountriesRepo> =
        lazy { DependencyProvider.toolsModule!!.countriesRepo }
    private val reUsageManager: Lazy<ReUsageManager> =
        lazy { DependencyProvider.appModule!!.reUsageManager.value }

    /**
     * A value of -1 means no step has been opened yet; `openStep` sets the real position.
     */
    private var stepIndex: Int = -1

    init {
        // Restores the saved step index and registers this provider once the activity has a context
        activity.addOnContextAvailableListener {
            val registry = activity.savedStateRegistry
            // On a fresh start nothing has been saved under this key, so the index stays -1.
            registry.consumeRestoredStateForKey(ARG_VERIFICATION_STEP_IDX)?.let {
                stepIndex = it.getInt(ARG_VERIFICATION_STEP_IDX, -1)
            }
            // This key matches the one read above, so the bundle from `saveState` is what gets
            // restored after recreation.
            registry.registerSavedStateProvider(ARG_VERIFICATION_STEP_IDX, this)
        }
    }

    /**
     * This is resolved lazily because the nav host fragment has to be in the activity's layout
     * before the controller can be found.
     */
    private val navController: Lazy<NavController> =
        lazy { Navigation.findNavController(activity, R.id.nav_host_fragment) }
    /**
     * This is read again from the view model on every access, and the `!!` throws if the
     * prefetched flow is not available.
     */
    val verificationFlow: VerificationFlow
        get() = activity.verificationVm.value.prefetchDataHolder.verificationFlow!!
    /**
     * It finds the input whose id is the connection data id and passes that input's error, which
     * may be null, to the factory.
     */
    val connectionDestination: MetamapDestination?
        get() {
            val error = activity.verificationVm.value.mutableInputsFlow.value
                .find { it.inputId == VerificationType.CONNECTION_DATA.id }?.error
            return destinationFactory.createInputErrorDestination(error)
        }

    /**
     * This initializer runs during construction, after the init block, so the countries repo and
     * the verification flow must already be available when the class is built.
     */
    val countries = countriesRepo.value.filterCountriesByCodes(verificationFlow.supportedCountries)

    /**
     * This bundle is what the restore step in init reads back under the same key.
     */
    override fun saveState(): Bundle = bundleOf(ARG_VERIFICATION_STEP_IDX to stepIndex)

    fun navigateUp() {
        navController.value.navigateUp()
    }

    fun navigateTo(destination: MetamapDestination) {
        navController.value.navigate(destination.actionId, destination.args, null)
    }

    /**
     * `first()` throws if the flow has no steps; the start event is sent before step 0 is opened.
     */
    fun startFirstStep() {
        dispatchEvent(
            VerificationEvent(
                VerificationStarted(),
                verificationFlow.verificationSteps.first().toEventParams(),
                ArrayList(verificationFlow.getDocumentTypes()),
                verificationFlow.verificationSteps.size,
                verificationFlow.getBiometryTypeId()
            )
        )
        openStep(0)
    }

    /**
     * This shows the status screen without changing `stepIndex`, and it sends the start event only
     * when the flow has at least one step.
     */
    fun startStep(confirmBeforeStart: Boolean) {
        navigateTo(
            destinationFactory.createStatusDestination(confirmBeforeStart)
        )
        verificationFlow.verificationSteps.firstOrNull()?.let { step ->
            dispatchEvent(
                VerificationEvent(
                    VerificationStarted(),
                    step.toEventParams(),
                    ArrayList(verificationFlow.getDocumentTypes()),
                    verificationFlow.verificationSteps.size,
                    verificationFlow.getBiometryTypeId()
                )
            )
        }
    }

    fun goToNextStep() {
        // This is computed before the index moves, so it reflects every step, including ones
        // filled in from a reused profile.
        val allStepsSkipped = verificationFlow.verificationSteps.all { it.completed }
        // Only one completed step is skipped per call. For example, with `stepIndex` 0 and step 1
        // already completed, the index becomes 1; if step 1 is also the last step, the success
        // screen opens, and otherwise step 2 opens.
        if (verificationFlow.verificationSteps.getOrNull(stepIndex + 1)?.completed == true)
            stepIndex += 1

        // The success screen is shown when the cursor is on the last step or when every step was
        // already completed.
        if (stepIndex == verificationFlow.verificationSteps.lastIndex || allStepsSkipped){
            val args = bundleOf("ALL_STEPS_SKIPPED" to allStepsSkipped)
            val successDestination = MetamapDestination(R.id.toVerificationSuccess, args)
            successDestination.args.putBoolean(ARG_NEW_STEP_STARTED, true)
            navigateTo(successDestination)
        }
        else {
            // A reusable profile with fewer sections than this flow shows the status screen once
            val manager = reUsageManager.value
            var hasNewSections = false
            // Once the flag is set, this check is never repeated. While no new sections are found,
            // the check runs again on every call.
            if (!manager.newSectionsSet) {
                val reusageData = manager.prefetchDataHolder.reusageData
                if (reusageData != null && reusageData.found) {
                    val steps = manager.prefetchDataHolder.verificationFlow!!.verificationSteps
                    val hasLocationStep = steps.any { it is LocationIntelligenceStep }
                    // The first step is left out, and also the second when a location step is
                    // present. For example, with five steps including a location step, three
                    // sections are counted; a reused profile with two inputs then counts as having
                    // new sections.
                    val sections = steps.subList(if (hasLocationStep) 2 else 1, steps.size).map { it.inputId }
                    if (sections.size > reusageData.inputs.size)
                        hasNewSections = true
                }
                if (hasNewSections)
                    manager.newSectionsSet = true
            }
            // On this path the status screen opens with confirmation, and the step cursor stays
            // where it is.
            if (hasNewSections)
                startStep(true)
            else
                openStep(stepIndex + 1)
        }
    }

    /**
     * It stores the index before navigating, so a state save made during navigation records the
     * step being shown; an index out of range throws.
     */
    private fun openStep(stepIndex: Int) {
        this.stepIndex = stepIndex
        val step = verificationFlow.verificationSteps[stepIndex]
        val destination = destinationFactory.createVerificationDestination(step, countries)
        destination.args.putBoolean(ARG_NEW_STEP_STARTED, true)
        navigateTo(destination)
    }

    /**
     * The picker screen reads its title from the `"title_key"` argument.
     */
    fun openCountryPicker(title: String) {
        val bundle = Bundle().apply { putString("title_key", title) }
        navigateTo(MetamapDestination(R.id.toCountryPick, bundle))
    }

    /**
     * The cancel event is sent only when there are steps. `coerceAtLeast(0)` makes a cancel before
     * any step was opened report the first step.
     */
    fun cancelVerification() {
        if (verificationFlow.verificationSteps.isNotEmpty()) {
            val steps = verificationFlow.verificationSteps
            dispatchEvent(
                VerificationEvent(
                    VerificationCanceled(),
                    steps[stepIndex.coerceAtLeast(0)].toEventParams(),
                    ArrayList(verificationFlow.getDocumentTypes()),
                    steps.size,
                    verificationFlow.getBiometryTypeId()
                )
            )
        }
        finishWithResult(Activity.RESULT_CANCELED)
    }

    /**
     * `last()` throws on an empty step list, and the pass event always names the final step,
     * whatever the cursor is.
     */
    fun completeVerification() {
        dispatchEvent(
            VerificationEvent(
                VerificationPassed(),
                verificationFlow.verificationSteps.last().toEventParams(),
                ArrayList(verificationFlow.getDocumentTypes()),
                verificationFlow.verificationSteps.size,
                verificationFlow.getBiometryTypeId()
            )
        )
        finishWithResult(Activity.RESULT_OK)
    }

    /**
     * Both cancel and pass end here: the identity and verification ids are always put in the
     * result, and the reuse data is added when the reuse manager holds it.
     */
    private fun finishWithResult(resultCode: Int) {
        val reusageData = reUsageManager.value.prefetchDataHolder.reusageData
        activity.setResult(
            resultCode, Intent().apply {
                putExtra(ARG_IDENTITY_ID, activity.verificationVm.value.prefetchedData.identityId)
                putExtra(ARG_VERIFICATION_ID, activity.verificationVm.value.prefetchedData.verificationId)
                // This cast assumes phoneNumber is already an ArrayList at runtime. Otherwise it
                // throws ClassCastException.
                reusageData?.phoneNumber?.let { putStringArrayListExtra(ARG_PHONE, it as ArrayList<String>) }
                // A profile id is added only when it is non-null and non-empty.
                if (!reusageData?.profileId.isNullOrEmpty()) putExtra(ARG_PROFILE_ID, reusageData?.profileId)
            })
        activity.finish()
    }

    // Maps a verification step to its analytics JSON payload
    private fun VerificationStep.toEventParams(): JsonElement {
        // Turning on `encodeDefaults` keeps fields that hold default values in the payload, so the
        // analytics events carry every field.
        val json = Json { encodeDefaults = true }
        // Any step type not matched here throws. A new step type needs a branch here, or the
        // start, cancel or pass events will fail on it.
        return when (this) {
            is BiometryUpload -> json.encodeToJsonElement(BiometricVerificationData(biometryType.id))
            is DocumentVerificationStep -> json.encodeToJsonElement(
                DocumentVerificationData(ArrayList(acceptableDocuments.map { AcceptedDocumentType(it.id) }), group)
            )
            is SmsUpload -> SmsVerificationData().toJson()
            is ESignVerificationStep -> EsignVerificationData().toJson()
            is EmailVerification -> EmailVerificationData().toJson()
            is WebVerificationStep -> WebVerificationData(type).toJson()
            is ConsentVerificationStep -> ConsentVerificationData().toJson()
            is LocationIntelligenceStep -> LocationIntelligenceAnalyticsData().toJson()
            is VideoKYCStep -> VideoKYCAnalyticsData().toJson()
            else -> throw Exception("Unable to parse verification step")
        }
    }

    /**
     * `ARG_VERIFICATION_STEP_IDX` serves both as the saved-state registry key and as the key
     * inside the saved bundle. The other keys name the navigation arguments and the result extras.
     */
    companion object {
        const val ARG_VERIFICATION_STEP_IDX = "ARG_VERIFICATION_STEP_IDX"
        const val ARG_NEW_STEP_STARTED = "ARG_NEW_STEP_STARTED"
        const val ARG_IDENTITY_ID = "ARG_IDENTITY_ID"
        const val ARG_VERIFICATION_ID = "ARG_VERIFICATION_ID"
        const val ARG_PHONE = "ARG_PHONE"
        const val ARG_PROFILE_ID = "ARG_PROFILE_ID"
    }
}
