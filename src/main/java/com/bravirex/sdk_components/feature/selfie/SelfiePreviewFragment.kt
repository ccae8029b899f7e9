package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfiePreviewBinding
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File

/**
 * Selfie Preview fragment [BaseVerificationFragment] : <br/>
 *
 * # Features scope:
 * - Show preview of the captured selfie image.
 * - Retry flow.
 * - Upload image.
 */
internal class SelfiePreviewFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_preview) {
    /**
     * Instance of the `fragment binding` which uses [MetamapFragmentSelfiePreviewBinding.bind] method
     * to bind the views of the fragment.
     */
    private val binding: MetamapFragmentSelfiePreviewBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentSelfiePreviewBinding.bind(fragment.requireView())
    }

    override val screenName: String = "selfiePreview"

    var counter: Int = 0

    /**
     * Lazy extracted path value from the `fragment arguments`.
     */
    val path: String by lazy { requireArguments().getString(ARG_PATH)!! }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, show: Boolean) {
        // Always hides the powered-by view, whatever value of show is passed in.
        super.initPoweredByView(poweredBy, false)
    }

    /**
     * Registers a back press callback that deletes the image file at [path]
     * and navigates back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback stops handling back presses once the
        // fragment is destroyed. Back deletes the captured file before leaving, so an abandoned
        // preview leaves no image on disk.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppFileManager.deleteFile(path)
                navigation.navigateUp()
            }
        })
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * Shows the image preview and sets the click listeners of the upload and retry buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivMain.setImageURI(Uri.fromFile(File(path)))
        // One listener class serves both buttons. The index picks the action: 0 for the upload
        // button and 1 for the retry button.
        binding.ivUploadCTA.setOnClickListener(SelfiePreviewClickListener(this, 0))
        binding.ivRetryCTA.setOnClickListener(SelfiePreviewClickListener(this, 1))
    }

    companion object {
        /**
         * Bundle arguments key of the `image path`.
         */
        private const val ARG_PATH = "ARG_PATH"
    }
}
