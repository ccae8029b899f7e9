/*
 * Shows a captured document page so the user can accept it or retake it. It picks which capture
 * overlay frame to show and how to lay out the preview image. The arguments written by
 * createDestination are read lazily into docPageStep, showFrames and canOmit, which the click
 * handlers and navigateToCorrespondingScreen pass on. Accepting may first run face detection off
 * the main thread for driving licences, passports and most national ids that need upload, and goes
 * to an error screen when that check fails. Retake and system back both call
 * AppFileManager.validatePath on the capture file before navigating up, and destroying the view
 * resets the shared face detector's rotation angle to zero.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentPreviewBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.isBrazilianDrivingLicense
import com.bravirex.sdk_components.common.isBrazilianNationalId
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.loadFileIntoView
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DocumentPreviewFragment : BaseVerificationFragment(R.layout.metamap_fragment_document_preview) {

    override val screenName = "documentPreview"

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentDocumentPreviewBinding.bind(fragment.requireView())
    }

    /**
     * The !! makes the first access throw when the bundle lacks this key, so the fragment must be
     * opened through createDestination or an equivalent bundle.
     */
    private val docPageStep by lazy { requireArguments().getParcelable<DocPageStep<*>>(ARG_DOC_PAGE)!! }
    private val showFrames by lazy { requireArguments().getBoolean(ARG_SHOW_FRAMES) }
    private val canOmit by lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }

    companion object {
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_SHOW_FRAMES = "ARG_SHOW_FRAMES"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"

        /**
         * Top margin, in dp, between the title and ivMain in the compact layout; it is converted
         * with Util.dpToPx before use.
         */
        const val BOTTOM_MARGIN_MAIN_IV_IN_DP = 20f

        /**
         * The bundle keys written here are the ones the lazy properties above read back, so a key
         * changed in one place must change in both.
         */
        fun createDestination(
            docPageStep: DocPageStep<*>,
            showFrames: Boolean,
            canOmit: Boolean
        ): MetamapDestination = MetamapDestination(
            R.id.toDocumentPreview,
            Bundle().apply {
                putParcelable(ARG_DOC_PAGE, docPageStep)
                putBoolean(ARG_SHOW_FRAMES, showFrames)
                putBoolean(ARG_CAN_OMIT, canOmit)
            }
        )
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isVisible: Boolean) {
        // This screen never shows the "Powered by" footer.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is at least started; it does the same as the retake button.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppFileManager.validatePath(docPageStep.filePath)
                navigation.navigateUp()
            }
        })
    }

    override fun onDestroyView() {
        // appModule!! throws if the module is not set; resetting the angle here stops a later user
        // of the same detector from inheriting this screen's value.
        DependencyProvider.appModule!!.documentFaceDetector.rotationAngle = 0f
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val doc = docPageStep.docPage.document
        // Custom documents hide both overlays whatever showFrames says.
        if (doc is CustomDoc) {
            with(binding) {
                dcoOverlayBrazilianDL.isGone = true
                dcoOverlay.isGone = true
            }
        } else {
            // The frame shows only when frames are requested and smart capture is unavailable; for
            // example showFrames=true with isAvailable()=true gives GONE.
            val dcoVisibility = if (showFrames && !DependencyProvider.appModule!!.smartCaptureManager.isAvailable()) View.VISIBLE else View.GONE

            with(binding) {
                if (doc.isBrazilianDrivingLicense()) {
                    dcoOverlayBrazilianDL.visibility = dcoVisibility
                    // INVISIBLE hides the generic overlay but keeps its space in the layout,
                    // unlike GONE.
                    dcoOverlay.visibility = View.INVISIBLE
                } else {
                    dcoOverlay.visibility = dcoVisibility
                }
            }
        }

        // This block runs after the choice above and can override it for dcoOverlay only: with
        // showFrames=true and isMediaCompliant=true, dcoOverlay ends up INVISIBLE even if it was
        // set VISIBLE, while the Brazilian overlay keeps its value.
        if (!showFrames || DependencyProvider.appModule!!.documentSmartProcessor.isMediaCompliant) {
            binding.dcoOverlay.visibility = View.INVISIBLE
            ConstraintSet().run {
                // Cloning copies the current constraints of root, so only the two connections
                // below change.
                clone(binding.root)
                connect(
                    R.id.ivMain,
                    ConstraintSet.BOTTOM,
                    R.id.root,
                    ConstraintSet.BOTTOM,
                    resources.getDimension(R.dimen._100sdp).toInt(),
                )
                connect(
                    R.id.ivMain,
                    ConstraintSet.TOP,
                    R.id.tvTitle,
                    ConstraintSet.BOTTOM,
                    Util.dpToPx(requireContext(), BOTTOM_MARGIN_MAIN_IV_IN_DP)
                )
                applyTo(binding.root)
            }
            // FIT_CENTER fits the whole image inside the new bounds set by the constraints above.
            binding.ivMain.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // The preview loads previewPath, while face detection below decodes the full file at
        // filePath.
        binding.ivMain.loadFileIntoView(docPageStep.previewPath)
        binding.ivUploadCTA.setDebouncedClickListener {
            dispatchEvent(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "primaryButton"
                )
            )
            lifecycleScope.launch {
                val document = docPageStep.docPage.document
                // Every national id except the Brazilian migratory one is checked for a face
                val nationalIdCheckFace = document is NationalId && !(document.isBrazilianNationalId() &&
                        document.documentSubtypeId == "carteira-de-registro-nacional-migratorio")

                // Detection runs only when both parts hold; for example a Passport whose page does
                // not require upload skips it and goes straight to navigateToCorrespondingScreen.
                if ((document is DrivingLicense || document is Passport || nationalIdCheckFace) && docPageStep.docPage.requiresUpload()) {
                    // The spinner is shown and the button made unclickable so it can't be tapped
                    // again while detection runs; both are undone once the result is back.
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.ivUploadCTA.isClickable = false
                    val videoProcessor = DependencyProvider.appModule!!.documentFaceDetector
                    // Decoding and detection run on Dispatchers.Default to keep work off the main
                    // thread; lifecycleScope resumes on the main dispatcher, so the view updates
                    // that follow are made on the UI thread.
                    val hasOrientationCompliantFace = withContext(Dispatchers.Default) {
                        val photo = BitmapFactory.decodeFile(docPageStep.filePath)
                        videoProcessor.detectFace(photo)
                    }

                    binding.pbProgress.visibility = View.GONE
                    binding.ivUploadCTA.isClickable = true

                    if (!hasOrientationCompliantFace) {
                        navigation.navigateTo(
                            BaseErrorFragment.createDestination(
                                MediaVerificationError.DOCUMENT_NO_FACE.toErrorScreenInputData(
                                    requireContext()
                                )
                            )
                        )
                        // Returning here skips the onward navigation, so the user stays in the
                        // error flow.
                        return@launch
                    }
                }
                navigateToCorrespondingScreen(document)
            }
        }
        binding.ivRetryCTA.setDebouncedClickListener {
            dispatchEvent(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "retakeButton"
                )
            )
            // Same steps as the back callback, so both ways out of the screen handle the capture
            // file the same way.
            AppFileManager.validatePath(docPageStep.filePath)
            navigation.navigateUp()
        }
    }

    /**
     * The first and last branches lead to the same destination, so the CPF entry screen is reached
     * only by Brazilian national ids whose page does not require upload.
     */
    private fun navigateToCorrespondingScreen(document: Document) {
        if (docPageStep.docPage.requiresUpload()) {
            navigation.navigateTo(
                DocumentUploadFragment.createDestination(
                    docPageStep,
                    showFrames,
                    canOmit,
                ),
            )
        } else if (document.isBrazilianNationalId()) {
            navigation.navigateTo(
                MetamapDestination(
                    R.id.toCpfEntry,
                    Bundle().apply {
                        // This bundle uses the same keys and values as createDestination.
                        putParcelable(ARG_DOC_PAGE, docPageStep)
                        putBoolean(ARG_SHOW_FRAMES, showFrames)
                        putBoolean(ARG_CAN_OMIT, canOmit)
                    }
                ),
            )
        } else {
            navigation.navigateTo(
                DocumentUploadFragment.createDestination(
                    docPageStep,
                    showFrames,
                    canOmit,
                ),
            )
        }
    }
}
