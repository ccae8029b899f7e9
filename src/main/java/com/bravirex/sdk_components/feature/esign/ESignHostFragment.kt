/*
 * Hosts the e-sign step by showing one SignDocFragment per document index in a child container and
 * swapping it whenever the shared ESignVM emits a new index. The same view model's upload state
 * decides how the step ends: success opens touch sign or the next step, and an error logs a
 * failure event and opens the error screen. Both outcomes reset that state to None. The toolbar's
 * back button and the system back button share one callback, which steps back through the
 * documents before handing control to the step-level blocker.
 */
package com.bravirex.sdk_components.feature.esign

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.eSign.ESignFailedState
import com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

internal class ESignHostFragment : BaseVerificationFragment(R.layout.metamap_fragment_e_sign_host) {

    override val screenName: String = "pleaseReadCarefullyHost"

    /**
     * The view model is scoped to the activity, so its state outlives a recreated host; the `!!`
     * calls throw if DependencyProvider's modules are unset on first access.
     */
    private val eSignVM: ESignVM by activityViewModels {
        viewModelFactory {
            initializer {
                ESignVM(
                    repo = DependencyProvider.repoModule!!.eSignRepo.value,
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                )
            }
        }
    }

    // Pops signed documents first; once none are left, hands back press to the step-level callback.
    private val signDocsBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                // The blocker must be re-enabled here because onViewCreated disables it while
                // documents are shown.
                blockBackToPreviousStep.isEnabled = true
                blockBackToPreviousStep.handleOnBackPressed()
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(true)
        // Routing the toolbar's back button through the same callback keeps it in step with system
        // back.
        toolbar.setBackClickListener { signDocsBackPressCallback.handleOnBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val eSignSteps = verificationFlow.verificationSteps.filterIsInstance<ESignVerificationStep>()

        // first() throws if the flow holds no ESignVerificationStep; only that first step's
        // document count is reported.
        val step = eSignSteps.first()

        // After recreation the child fragment manager restores its own fragments, so the first
        // document and the Started event are only set up on a fresh create.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, SignDocFragment.newInstance(index = 0), 0.toString())
            }

            dispatchEvent(
                event = ESignVerificationEvent(
                    uploadState = Started(),
                    documentsToSignCount = step.docsToSign.size,
                    message = null,
                )
            )
        }

        // launchWhenStarted pauses collection below STARTED, and withContext(Main) keeps the
        // commit on the main thread.
        lifecycle.coroutineScope.launchWhenStarted {
            eSignVM.events.collect { index ->
                withContext(Dispatchers.Main) {
                    childFragmentManager.commit {
                        replace(R.id.fragmentContainer, SignDocFragment.newInstance(index = index), index.toString())
                        // Index 0 never goes on the back stack. For indices 0, 1 and 2, two back
                        // presses return to document 0, and the third press finds the stack empty
                        // and goes to the step blocker.
                        if (index != 0) {
                            addToBackStack(index.toString())
                        }
                    }
                }
            }
        }

        lifecycle.coroutineScope.launchWhenStarted {
            eSignVM.uploadState.collect { state ->
                withContext(Dispatchers.Main) {
                    when (state) {
                        is ESignVM.State.SignSuccess -> {
                            // Touch sign is opened as its own destination with empty args;
                            // otherwise the flow moves to the next step.
                            if (eSignVM.isTouchSignRequired) {
                                navigation.navigateTo(MetamapDestination(actionId = R.id.toeTouchSign, args = Bundle()))
                            } else {
                                navigation.goToNextStep()
                            }
                            // Acted on once: a recreated host does not collect it again.
                            eSignVM.uploadState.value = ESignVM.State.None
                        }

                        is ESignVM.State.Error -> {
                            val error = state.error.type

                            dispatchEvent(
                                event = ESignVerificationEvent(
                                    uploadState = ESignFailedState(),
                                    documentsToSignCount = eSignVM.stepCount,
                                    message = getString(error.title),
                                )
                            )

                            val inputData = error.toErrorScreenInputData(context = requireContext())

                            navigation.navigateTo(destination = BaseErrorFragment.createDestination(fragmentArgument = inputData))
                            // Resetting the state keeps the same error from opening the error
                            // screen again.
                            eSignVM.uploadState.value = ESignVM.State.None

                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled so that signDocsBackPressCallback decides when the step-level blocker runs.
        blockBackToPreviousStep.isEnabled = false
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, signDocsBackPressCallback)
    }

    companion object {
        @JvmStatic
        fun destination() = MetamapDestination(actionId = R.id.toESignHost, args = Bundle(0))
    }
}
