/*
 * Shows the hint screen for one proof-of-residence page, then sends the user either to the camera
 * or to a file picker for images and PDFs. The title, the country/region subtitle, the hint for
 * the document type and a validity date three months back are all filled in onViewCreated. The
 * three arguments are read lazily from the Bundle that createDestination builds, so both sides
 * must use the same keys. A picked file is copied to cache, rendered to an image if it is a PDF,
 * decoded scaled, and compressed with its EXIF to a new timestamped path. Then, on the main
 * thread, an analytics event is sent and the flow moves to the preview screen.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPorHintBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.GetContentForMimeTypes
import com.bravirex.sdk_components.core.utils.ImagePicker
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.core.utils.compressAndCopyExif
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.createTimestampedImagePath
import com.bravirex.sdk_components.core.utils.decodeScaledBitmap
import com.bravirex.sdk_components.core.utils.getTargetSize
import com.bravirex.sdk_components.core.utils.isPdf
import com.bravirex.sdk_components.core.utils.launchImagePicker
import com.bravirex.sdk_components.core.utils.loadResourceIntoView
import com.bravirex.sdk_components.core.utils.renderPdfToImage
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ImagePicker is satisfied through itemPickResultLauncher, and the secondary button starts it
 * through launchImagePicker.
 */
internal class ProofOfResidenceHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_por_hint), ImagePicker {
    override val screenName = "proofOfResidencyHint"

    private val docPage: DocPage<ProofOfResidency> by lazy {
        // The argument is always put by createDestination(). Opening this fragment any other way crashes
        // on first access.
        requireArguments().getParcelable(ARG_DOC_PAGE)!!
    }
    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing argument silently becomes group
     * 0.
     */
    private val documentGroup: Int by lazy {
        requireArguments().getInt(ARG_DOCUMENT_GROUP)
    }
    /**
     * A missing argument reads as false through Bundle.getBoolean's default.
     */
    private val canOmit: Boolean by lazy {
        requireArguments().getBoolean(ARG_CAN_OMIT)
    }

    /**
     * Binds against requireView(), so reading binding while the fragment has no view throws
     * IllegalStateException.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentPorHintBinding.bind(fragment.requireView())
    }
    private val appearanceData: AppearanceData by lazy { appearanceManager.getAppearanceData() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        docPage.document.run {
            with(binding) {
                // porType here and country on the next line are force-unwrapped, so a document
                // without either crashes the screen.
                tvTitle.text = requireContext().getString(porType!!.titleRes)
                val country = country!!
                // A blank or null region shows only the country name, as "Mexico"; otherwise both
                // are joined, as "Mexico, Jalisco".
                tvSubtitle.text = if (region.isNullOrBlank()) {
                    "%s".format(
                        country.name
                    )
                } else {
                    "%s, %s".format(
                        country.name,
                        region
                    )
                }
                ivMain.loadResourceIntoView(R.drawable.metamap_ic_proof_noborder)
                ivMain.setColorFilter(appearanceData.iconColor)
                // This when is an expression, so every PorType value needs its own branch to
                // compile.
                tvSecondHint.text = when (porType) {
                    PorType.BANK_STATEMENT -> getString(R.string.metamap_select_por_second_hint_bank_statement)
                    PorType.UTILITY_BILL -> getString(R.string.metamap_select_por_second_hint_utility_bill)
                }
                val labelValidityPrefix =
                    getString(R.string.metamap_label_por_document_validity)
                val dateFormat = SimpleDateFormat("d MMM, yyyy", Locale.getDefault())
                // Calendar clamps the day when the target month is shorter, so the 31st of a month
                // becomes the last day of the month three months earlier.
                val threeMonthsAgo = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -3)
                }
                val formatDate = dateFormat.format(threeMonthsAgo.time)
                val fullString = "$labelValidityPrefix $formatDate"
                tvValidityHint.text =
                    SpannableString(fullString).apply {
                        // The span starts at the prefix length, which sits on the joining space,
                        // so only the space and the date are bold and the label stays regular.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            labelValidityPrefix.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }
        // Passes the same page, group and canOmit values on to the camera screen that this screen
        // received.
        with(binding.btnActionPrimary) {
            text = requireContext().getString(R.string.metamap_label_take_photo)
            setDebouncedClickListener {
                dispatchEvent(
                    UserActionEvent(
                        Clicked(),
                        screenName,
                        "primaryButton"
                    )
                )
                navigation.navigateTo(
                    DocumentCameraFragment.createDestination(
                        docPage,
                        documentGroup,
                        canOmit
                    )
                )
            }
        }
        with(binding.btnActionSecondary) {
            // When gallery uploads are denied, the button is hidden and no click listener is
            // attached, so it cannot start the picker.
            if (verificationFlow.denyUploadsFromMobileGallery) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setDebouncedClickListener {
                    dispatchEvent(UserActionEvent(Clicked(), screenName, "pickFromGalleryButton"))
                    launchImagePicker()
                }
            }
            // The label is set in both branches, even when the button is gone.
            text = requireContext().getString(R.string.metamap_label_attach_file)
        }
        binding.tvFirstHint.backgroundTintList = ColorStateList.valueOf(appearanceData.hintBackgroundColor)
        binding.tvSecondHint.backgroundTintList = ColorStateList.valueOf(appearanceData.hintBackgroundColor)
        binding.tvThirdHint.backgroundTintList = ColorStateList.valueOf(appearanceData.hintBackgroundColor)
        binding.tvFourthHint.backgroundTintList = ColorStateList.valueOf(appearanceData.hintBackgroundColor)
    }

    /**
     * Registered as a property initializer because AndroidX requires activity-result registration
     * before the fragment is started.
     */
    override val itemPickResultLauncher =
        registerForActivityResult(GetContentForMimeTypes().apply {
            mimeTypes = arrayOf("image/*", "application/pdf")
        }) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult

            // File copying and bitmap work run on the IO dispatcher, and the view lifecycle scope
            // cancels them if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // If the content cannot be copied to cache, the flow stops without any message.
                val file = copyContentToCache(uri) ?: return@launch
                val context = requireContext()
                val transformedPdf =
                    context.renderPdfToImage(file, getTargetSize("proof-of-residency", file.isPdf()))
                // When showErrorIfFailure returns true, the error has already been handled and the
                // coroutine ends.
                if (showErrorIfFailure(transformedPdf)) return@launch

                // A Success result supplies the rendered image path; any other result that passed
                // the failure check falls back to the path of the cached file.
                val imagePath = ((transformedPdf as? PdfToImageTransformation.Success)?.pathToPdf)
                    ?: file.path
                val decoded =
                    decodeScaledBitmap(
                        getTargetSize("proof-of-residency", file.isPdf()),
                        srcPath = imagePath
                    )
                // The cast below relies on showErrorIfFailure having returned true for every
                // result other than Success.
                if (showErrorIfFailure(decoded)) return@launch

                // The compressed copy goes to a fresh timestamped path, and the EXIF data is
                // copied over from imagePath.
                val mediaPathForCapturing = createTimestampedImagePath(requireContext())
                (decoded as BitmapTransformation.Success).bitmap.compressAndCopyExif(
                    imagePath,
                    mediaPathForCapturing
                )
                // The step keeps both the source image path and the compressed copy, and both are
                // handed to the preview.
                val docPageStep = DocPageStep<ProofOfResidency>(
                    docPage,
                    documentGroup,
                    imagePath,
                    mediaPathForCapturing
                )
                // Analytics dispatch and navigation switch back to the main thread.
                withContext(Dispatchers.Main) {
                    dispatchEvent(
                        DocumentUploadEvent(
                            MediaObtained(MediaSource.GALLERY.id),
                            pageData = docPage.toPageAnalyticsData()
                        )
                    )
                    // The preview opens with showFrames set to false, and canOmit is passed
                    // through unchanged.
                    navigation.navigateTo(
                        DocumentPreviewFragment.createDestination(
                            docPageStep,
                            showFrames = false,
                            canOmit = canOmit
                        )
                    )
                }
            }
        }

    companion object {
        /**
         * These keys are shared between createDestination() and the lazy readers above.
         */
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"

        /**
         * JvmStatic exposes createDestination as a static method to Java callers.
         */
        @JvmStatic
        fun createDestination(
            docPage: DocPage<ProofOfResidency>,
            documentGroup: Int,
            canOmit: Boolean
        ) = MetamapDestination(
            R.id.toProofOfResidencyHint,
            Bundle().apply {
                // These keys must match the ones the lazy readers use, or the docPage reader
                // throws on its !!.
                putParcelable(ARG_DOC_PAGE, docPage)
                putInt(ARG_DOCUMENT_GROUP, documentGroup)
                putBoolean(ARG_CAN_OMIT, canOmit)
            }
        )
    }
}
