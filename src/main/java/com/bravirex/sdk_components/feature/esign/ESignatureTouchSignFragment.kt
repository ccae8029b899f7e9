/*
 * Lets the user draw a signature on a pad, saves it as an image file in the app data directory and
 * passes that file's path to a view model for upload. Touching the pad enables the sign button and
 * shows the clear button, and clearing the pad restores the initial look. The view model's state
 * stream drives the rest: Uploading shows progress and disables signing, Success moves to the next
 * step, and Error opens an error screen and sets the state back to Initial, which clears the pad.
 * Back press opens an exit screen.
 */
package com.bravirex.sdk_components.feature.esign

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSignNotepadBinding
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ESignatureTouchSignFragment : BaseVerificationFragment(R.layout.metamap_fragment_sign_notepad) {

    override val screenName: String = "eSignatureTouchSignFragment"

    private val eSignatureTouchSignViewModel by viewModels<ESignatureTouchSignViewModel> {
        // The view model gets its upload repo, prefetch holder and dispatchers from
        // DependencyProvider, and each `!!` throws if that module has not been set before the view
        // model is first used.
        viewModelFactory { initializer { ESignatureTouchSignViewModel(DependencyProvider.repoModule!!.eSignatureTouchSignUploadRepo.value, DependencyProvider.toolsModule!!.prefetchDataHolder, DependencyProvider.appModule!!.defaultDispatchers) } }
    }

    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentSignNotepadBinding.bind(fragment.requireView())
    }

    companion object {
        /**
         * Every upload writes to this same name, so a new signature overwrites the previous file.
         */
        const val FILENAME_SIGNATURE = "picture.jpg"
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ACTION_DOWN, the start of a stroke, switches the screen into the signed look.
        // Returning v.onTouchEvent keeps the pad drawing the stroke.
        binding.signatureViewNV.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.btnSign.isEnabled = true
                binding.signRationaleIV.visibility = View.GONE
                binding.clearSignatureBTN.visibility = View.VISIBLE
            }
            v.onTouchEvent(event)
        }

        binding.btnSign.setOnClickListener {
            // Runs on the IO dispatcher so that compressing the bitmap and writing the file stay
            // off the main thread.
            requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                touchSignUploadButtonHandling()
            }
        }

        binding.clearSignatureBTN.setOnClickListener {
            requireActivity().lifecycleScope.launch {
                resetSignature()
            }
        }
        handleBackPressed()

        // Collects state only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eSignatureTouchSignViewModel.state.collect { state ->
                when (state) {
                    is ESignatureTouchSignViewModel.State.Error -> {
                        binding.progress.visibility = View.GONE
                        handleError(state.error.type)

                        // Setting Initial makes this collector run the Initial branch, which
                        // clears the pad, so the user starts with an empty pad when they come
                        // back.
                        eSignatureTouchSignViewModel.uiState.value = ESignatureTouchSignViewModel.State.Initial
                    }

                    is ESignatureTouchSignViewModel.State.Initial -> {
                        binding.progress.visibility = View.GONE
                        resetSignature()
                    }

                    is ESignatureTouchSignViewModel.State.Success -> {
                        binding.progress.visibility = View.GONE
                        navigation.goToNextStep()

                    }

                    is ESignatureTouchSignViewModel.State.Uploading -> {
                        binding.progress.visibility = View.VISIBLE
                        // Keeps the button disabled while a request is in flight, so a second tap
                        // cannot start another upload.
                        binding.btnSign.isEnabled = false
                    }
                }
            }
        }
    }

    private fun handleBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigation.navigateTo(ExitFragment.create())
            }
        })
    }

    private fun handleError(error: MediaVerificationError) {
        navigation.navigateTo(
            BaseErrorFragment.createDestination(
                fragmentArgument = error.toErrorScreenInputData(
                    requireContext()
                )
            )
        )
    }

    /**
     * Undoes the ACTION_DOWN changes: the sign button stays disabled until the next stroke.
     */
    fun resetSignature() {
        binding.signatureViewNV.clear()
        binding.btnSign.isEnabled = false
        binding.signRationaleIV.visibility = View.VISIBLE
        binding.clearSignatureBTN.visibility = View.GONE
    }

    internal suspend fun touchSignUploadButtonHandling() {
        val bitmap = binding.signatureViewNV.getSignatureBitmap()
        val context = requireContext()
        val signaturePadBitmap = try {
            val filePath = "${AppFileManager.getDataDir(context)}/$FILENAME_SIGNATURE"
            val signatureFile = File(filePath)
            FileOutputStream(signatureFile).use {
                // PNG is lossless, so Bitmap.compress ignores the quality value of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
            }
            signatureFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (signaturePadBitmap == null) {
            // Views must be changed on the main thread. A new stroke on the pad enables the button
            // again.
            withContext(Dispatchers.Main) {
                binding.btnSign.isEnabled = false
            }
        } else {
            val filePath = signaturePadBitmap.path
            // The result of the upload comes back only through the view model's state, which the
            // collector above handles.
            eSignatureTouchSignViewModel.upload(filePath)
        }
    }
}
