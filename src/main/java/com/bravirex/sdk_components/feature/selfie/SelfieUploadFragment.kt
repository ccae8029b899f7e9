/*
 * Shows a captured selfie from a file path given in the fragment arguments, has a view model
 * upload it, and reacts to how the upload ends. The view model is built from the same path plus a
 * repository and prefetch holder taken from a global provider, so those modules must be set up
 * before the view model is first used. Once the view is started, the fragment collects the view
 * model's state: success moves to the next step and reports a processed event, while an error
 * reports a failed event, leaves this screen and opens a retry error screen. Back presses open an
 * exit screen instead.
 */
package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfieUploadBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData
import com.bravirex.sdk_components.featue_common.ui.error.createRetryErrorInputData
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.flow.collect
import java.io.File

class SelfieUploadFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_upload) {

    override val screenName: String = "selfieUpload"

    /**
     * Read lazily, so a missing "ARG_PATH" throws only on first use, which is in onViewCreated or
     * when the view model is built.
     */
    private val path by lazy { requireArguments().getString("ARG_PATH")!! }

    private val binding by viewBinding(MetamapFragmentSelfieUploadBinding::bind)

    /**
     * The factory captures path, so the arguments must be set before the view model is first
     * requested.
     */
    private val selfieUploadVm by viewModels<SelfieUploadVm> {
        viewModelFactory {
            initializer {
                val selfieUploadRepo = DependencyProvider.repoModule!!.selfieRepo.value
                val prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder

                return@initializer SelfieUploadVm(path, selfieUploadRepo, prefetchDataHolder)
            }
        }
    }

    companion object {
        // Server errors after which the selfie has to be taken again
        private val selfieRetakeServerError = listOf(
            MediaVerificationError.SELFIE_PHOTO_MASK_DETECTED,
            MediaVerificationError.SELFIE_PHOTO_VALIDATION_ERROR,
            MediaVerificationError.SELFIE_PHOTO_NO_FACE,
            MediaVerificationError.SELFIE_PHOTO_MULTIPLE_FACES,
        )
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * Light text over the photo, whatever the caller passes.
     */
    override fun initPoweredByView(poweredBy: View, darkText: Boolean) = super.initPoweredByView(poweredBy, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The photo is shown from the local file at once, before any upload state arrives.
        binding.ivMain.setImageURI(Uri.fromFile(File(path)))

        // Collection is tied to the view lifecycle and is paused below STARTED, so the navigation
        // calls below only run while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            selfieUploadVm.state.collect { state ->
                when (state) {
                    is SelfieUploadVm.State.Loading -> {}
                    is SelfieUploadVm.State.Success -> {
                        // The screen moves to the next step first, then the processed event is
                        // sent and the path is passed to validatePath.
                        navigation.goToNextStep()

                        dispatchEvent(
                            BiometryUploadEvent(
                                Processed(),
                                BiometryType.SELFIE.id,
                            )
                        )

                        AppFileManager.validatePath(path)
                    }

                    is SelfieUploadVm.State.Error -> {
                        // The server error id is mapped to a known error, which supplies the icon,
                        // title and subtitle for the retry screen.
                        val knownError = MediaVerificationError.fromId(state.error.type.id)
                        val retryErrorData: ErrorScreenInputData = createRetryErrorInputData(
                            drawableResource = knownError.iconId,
                            errorString = requireContext().getString(knownError.title),
                            errorDescription = requireContext().getString(knownError.subtitle),
                            primaryCTALabel = getString(R.string.metamap_label_retry),
                            verificationError = state.error.type,
                        )

                        val retryErrorFragmentDestination = BaseErrorFragment.createDestination(retryErrorData)
                        // The count falls back to 0 when the argument is absent, so a first
                        // attempt reports retryCount 0 in the failed event.
                        val retryCount = requireArguments().getInt("ARG_RETRY_COUNT", 0)
                        dispatchEvent(
                            BiometryUploadEvent(
                                Failed(retryCount = retryCount, errorCode = state.error.type.id, errorMessage = null),
                                BiometryType.SELFIE.id,
                            )
                        )

                        // This navigateUp leaves the upload screen, and the retry screen then
                        // opens on top of the previous one.
                        navigation.navigateUp()

                        // For the retake errors, a second navigateUp also leaves the screen before
                        // this one, and the path is passed to validatePath before the retry screen
                        // opens.
                        if (selfieRetakeServerError.contains(state.error.type)) {
                            navigation.navigateUp()
                            AppFileManager.validatePath(path)
                        }

                        navigation.navigateTo(retryErrorFragmentDestination)
                    }
                }
            }
        }

        // The callback is enabled from the start and registered with the view lifecycle owner, so
        // it is removed with the view; back opens the exit screen instead of popping.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigation.navigateTo(ExitFragment.create())
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
