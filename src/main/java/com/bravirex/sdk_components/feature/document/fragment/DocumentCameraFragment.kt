/*
 * Shows the capture screen for one document page: the user takes a photo with CameraX, the system
 * camera app, or picks an image or PDF from the gallery. Whatever route is taken, the file is
 * scaled, written as a timestamped full-resolution copy, wrapped in a DocPageStep with the page
 * and group, and handed to the preview screen. When smart capture is available, a successful
 * camera binding adds an ImageAnalysis use case that feeds frames to the shared document smart
 * processor. That processor's detection and take-picture callbacks point back into this fragment
 * and are cleared again in onDestroyView. The arguments written by createDestination are read
 * lazily on first use.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentCameraBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.isBrazilianDrivingLicense
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.GetContentForMimeTypes
import com.bravirex.sdk_components.core.utils.ImagePicker
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.core.utils.PhotoCapture
import com.bravirex.sdk_components.core.utils.compressAndCopyExif
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.createTimestampedImagePath
import com.bravirex.sdk_components.core.utils.decodeScaledBitmap
import com.bravirex.sdk_components.core.utils.getTargetSize
import com.bravirex.sdk_components.core.utils.isPdf
import com.bravirex.sdk_components.core.utils.launchImagePicker
import com.bravirex.sdk_components.core.utils.launchTakePhoto
import com.bravirex.sdk_components.core.utils.renderPdfToImage
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import com.bravirex.smartCaptureInternal.SmartCaptureResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DocumentCameraFragment :
    PhotoCameraFragment(R.layout.metamap_fragment_document_camera),
    PhotoCapture,
    ImagePicker {

    /**
     * Throws if ARG_DOC_PAGE is missing; createDestination puts it into every bundle it builds.
     */
    private val docPage by lazy { requireArguments().getParcelable<DocPage<*>>(ARG_DOC_PAGE)!! }

    override val screenName: String = "documentCamera"
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Holds the file the TakePicture result reads back in takePhotoResultLauncher.
     */
    override var latestTmpUri: Uri? = null

    override val takePhotoResultLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // Only a successful capture whose URI has a path reaches onImageSaved; a cancelled
                // capture or one with no path does nothing.
                latestTmpUri?.path?.let { path -> onImageSaved(File(path)) }
            }
        }
    override val itemPickResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(GetContentForMimeTypes().apply {
            // Restricts the picker to images and PDFs, the two kinds processPickedUri knows how to
            // turn into a page image.
            mimeTypes = arrayOf("image/*", "application/pdf")
        }) { uri ->
            uri?.let {
                // Runs on IO because processPickedUri copies, renders and compresses files; it
                // uses the fragment's scope rather than the view's.
                lifecycleScope.launch(Dispatchers.IO) {
                    processPickedUri(it)
                }
            }
        }

    /**
     * A getter, so every access reads appModule again and throws if it is null.
     */
    private val smartProcessor
        get() = DependencyProvider.appModule!!.documentSmartProcessor

    val document by lazy { docPage.document }
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentDocumentCameraBinding.bind(fragment.requireView())
    }

    /**
     * getInt returns 0 if the argument is absent.
     */
    private val group by lazy { requireArguments().getInt(ARG_DOC_GROUP) }

    /**
     * getBoolean returns false if the argument is absent.
     */
    private val canOmitFlow by lazy { requireArguments().getBoolean(ARG_CAN_OMIT_FLOW) }

    override fun getLensFacing(): Int = lensFacing
    override fun setLensFacing(lensFacing: Int) {
        this.lensFacing = lensFacing
    }

    override fun isMirrored() = false
    override fun getPreviewView(): PreviewView = binding.pvPreviewView

    private val captureClickListener = View.OnClickListener {
        takePhoto()
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkTheme: Boolean) {
        // Passes false whatever isDarkTheme the caller gave, so the powered-by view gets the
        // non-dark styling on this screen.
        super.initPoweredByView(poweredBy, false)
    }

    public override fun takePhoto() {
        // the smart processor has to be available before capturing
        smartProcessor
        super.takePhoto()
    }

    override fun onDestroyView() {
        // stop listening to the processor callbacks once the view is gone
        val processor = DependencyProvider.appModule!!.documentSmartProcessor
        if (processor.isPending) {
            processor.isPending = false
        }
        // The lambdas set in onUseCaseBindingSuccess capture this fragment's binding, so clearing
        // them keeps the processor from calling into a view that no longer exists.
        processor.documentDetectionBody = null
        processor.takePictureBody = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivActionCaptureImage.setOnClickListener(captureClickListener)

        val docLabel = getDocumentLabel(requireContext(), document)
        val hintBuilder = StringBuilder(docLabel)

        when (document) {
            is DrivingLicense, is NationalId, is CustomDoc -> {
                if (document.isDoubleSided && !document.isBrazilianDrivingLicense()) {
                    hintBuilder.insert(0, "${if (docPage.isFirstPage()) getString(R.string.metamap_label_front_side) else getString(
                        R.string.metamap_label_back_side
                    )} : ")
                }
            }

            is Passport, is ProofOfResidency -> Unit
        }

        // With a blank region this is the country name or an empty string; otherwise "Country,
        // Region", which throws if the region is set but the country is null.
        val location = with(document) {
            if (region.isNullOrBlank()) {
                country?.name.orEmpty()
            } else {
                "${country!!.name}, $region"
            }
        }

        // The hint and the location are shown on two lines of one label.
        binding.tvInfoTakeDoc.text = "$hintBuilder\n$location"

        // Custom documents get no outline overlay at all.
        if (document is CustomDoc) {
            binding.dcoOverlayBrazilianDL.isVisible = false
            binding.dcoOverlay.isVisible = false
        } else {
            val hasSmartCapture = with(DependencyProvider.appModule!!) {
                this.smartCaptureManager.isAvailable()
            }
            // A Brazilian licence uses its own overlay, and only when smart capture is
            // unavailable; the generic overlay is made invisible, so it keeps its layout space.
            if (document.isBrazilianDrivingLicense()) {
                binding.dcoOverlayBrazilianDL.isVisible = !hasSmartCapture
                binding.dcoOverlay.isInvisible = true
                binding.dcoOverlayBrazilianDL.documentPreviewImage = (
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.metamap_ic_dl_br_camera
                    )
                )
            } else {
                binding.dcoOverlayBrazilianDL.isInvisible = true
                // With smart capture the generic overlay only shows the sample image, not its full
                // frame.
                binding.dcoOverlay.showOnlyPreviewImage = hasSmartCapture
                val drawable = AppCompatResources.getDrawable(
                    requireContext(),
                    when (document) {
                        is DrivingLicense, is NationalId -> {
                            if (docPage.isFirstPage()) {
                                R.drawable.metamap_ic_dl_camera
                            } else {
                                R.drawable.metamap_ic_dl_camera_back
                            }
                        }
                        is Passport -> R.drawable.metamap_ic_passport_camera
                        is ProofOfResidency -> R.drawable.metamap_ic_por_camera
                        else -> throw IllegalArgumentException("Unhandled document")
                    }
                )

                binding.dcoOverlay.documentPreviewImage = drawable
                // The sample image is hidden after 3 seconds; because this runs in the view's
                // lifecycle scope, it is cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3000)
                    binding.dcoOverlay.documentPreviewImage = null
                }
            }
        }
        // When the flow denies gallery uploads the gallery button is hidden, so capture is
        // camera-only.
        if (verificationFlow.denyUploadsFromMobileGallery) {
            binding.ivActionOpenGallery.isVisible = false
        } else {
            binding.ivActionOpenGallery.isVisible = true
            // The debounced click logs a gallery-button analytics event before opening the picker.
            binding.ivActionOpenGallery.setDebouncedClickListener {
                dispatchEvent(
                    UserActionEvent(
                        Clicked(),
                        screenName,
                        "pickFromGalleryButton",
                    )
                )
                launchImagePicker()
            }
        }
    }

    /**
     * Navigates to the hardware-error screen with a retry action each time the base class reports
     * a capture start.
     */
    override fun onCaptureStarted() {
        val data = createErrorInputDataWithOptionalFields(
            title = getString(R.string.metamap_hardware_error_heading),
            subHeading = getString(R.string.metamap_hardware_error_desc),
            primaryCTALabel = getString(R.string.metamap_label_retry),
        )

        navigation.navigateTo(BaseErrorFragment.createDestination(data))
    }

    /**
     * Only acts while the view exists: it re-enables the capture button on the main thread and
     * falls back to the system camera app.
     */
    override fun onImageCaptureError(exc: ImageCaptureException) {
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                binding.ivActionCaptureImage.isEnabled = true
            }
            launchTakePhoto()
        }
    }

    override fun onImageSaved(output: File) {
        // The scan view's delayed task is rescheduled 600 ms out on every save while it is shown.
        if (view != null) binding.documentScanView.run { delayHandler.postDelayed(delayedTask, 600L) }

        // process the captured frames after 700 ms
        val processor = smartProcessor
        // The Handler is created on the main looper and is not tied to the view lifecycle, so the
        // frames are processed 700 ms later even if the view is gone by then.
        HandlerCompat.postDelayed(
            Handler(Looper.getMainLooper()),
            { processor.processSmartCapturedFrames() },
            null,
            700L,
        )

        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // If the fragment is detached by the time the IO work starts, the save is dropped
                // without navigating.
                val ctx = context ?: return@launch
                val srcPath = output.absolutePath

                // The target size depends on the document id and on whether the file is a PDF; any
                // result other than Success leads to the generic error screen.
                when (val scaledPath = decodeScaledBitmap(getTargetSize(document.id, output.isPdf()), srcPath)) {
                    is BitmapTransformation.Success -> {
                        val fullImageUri = createTimestampedImagePath(ctx)

                        // save full resolution image with timestamp
                        val fullImage = if (smartProcessor.isEnabled) {
                            val smartCaptureProcessor = smartProcessor
                            smartCaptureProcessor.application.resources.getDimension(R.dimen._10sdp)
                            smartCaptureProcessor.smartCaptureProvider?.captureBitmap()
                        } else {
                            scaledPath.bitmap
                        }

                        fullImage?.let {
                            // Compresses the bitmap into fullImageUri and copies the EXIF data
                            // from the original capture.
                            it.compressAndCopyExif(srcPath, fullImageUri)
                        }

                        // In smart mode the preview shows the written full image, since the raw
                        // camera file may differ from the smart-captured bitmap; otherwise it
                        // shows the raw camera file.
                        val previewUri =
                            if (smartProcessor.isEnabled) {
                                fullImageUri
                            } else {
                                output.absolutePath
                            }

                        val stepInfo =
                            DocPageStep<Document>(
                                docPage,
                                group,
                                previewUri,
                                fullImageUri
                            )

                        // Analytics and navigation are switched to Main because this block runs on
                        // IO.
                        withContext(Dispatchers.Main) {
                            dispatchEvent(
                                DocumentUploadEvent(
                                    uploadState = MediaObtained(
                                        MediaSource.NATIVE_CAMERA.id
                                    ),
                                    pageData = docPage.toPageAnalyticsData(),
                                )
                            )
                            // The second argument is true here and false for gallery picks in
                            // processPickedUri.
                            navigation.navigateTo(
                                DocumentPreviewFragment.createDestination(
                                    stepInfo,
                                    true,
                                    canOmitFlow,
                                )
                            )
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            val errorData =
                                MediaVerificationError.OTHER.toErrorScreenInputData(
                                    requireContext()
                                )
                            navigation.navigateTo(
                                BaseErrorFragment.createDestination(
                                    errorData
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Any camera error falls back to capturing through the system camera app.
     */
    override fun onCameraError(exc: Exception) {
        launchTakePhoto()
    }

    /**
     * Runs once CameraX has bound its use cases; without smart capture, no analysis use case is
     * added and the processor callbacks are never set.
     */
    override fun onUseCaseBindingSuccess(cameraSelector: CameraSelector) {
        // check if the smart capture manager is available
        if (!DependencyProvider.appModule!!.smartCaptureManager.isAvailable()) return

        smartProcessor.apply {
            // The scan view's current size becomes the analysis target resolution.
            val width = binding.documentScanView.width
            val height = binding.documentScanView.height

            // default state of smart capture
            isEnabled = false
            // Keeping only the latest frame drops frames the analyzer cannot keep up with, instead
            // of queueing them.
            val useCase = ImageAnalysis.Builder().apply {
                // only new frames in pipeline
                setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                // based on resolution of document panel
                setTargetResolution(Size(width, height))
                setTargetRotation(Surface.ROTATION_0)
            }.build()
            // Frames are analysed on the main executor of the processor's application.
            useCase.setAnalyzer(ContextCompat.getMainExecutor(application), ::analyzeFrame)
            // bind smart capture use case to lifecycle of fragment
            cameraProvider?.bindToLifecycle(
                this@DocumentCameraFragment,
                cameraSelector,
                null,
                useCase,
            )
        }

        // listen for detected document
        smartProcessor.apply {
            // Each detection reschedules the scan view's delayed task 600 ms out, as onImageSaved
            // does, and the first non-null result clears isPending.
            documentDetectionBody = { result: SmartCaptureResult? ->
                binding.documentScanView.run { delayHandler.postDelayed(delayedTask, 600L) }

                if (result != null && isPending) {
                    isPending = false
                }
            }
            // Lets the processor trigger a capture through this fragment's takePhoto.
            takePictureBody = {
                takePhoto()
            }
        }
    }

    /**
     * Turns a picked URI into a page image on the calling IO coroutine. It copies the content into
     * the cache, renders it with renderPdfToImage, decodes a scaled bitmap and writes a
     * timestamped full-resolution copy, then navigates to the preview. It returns early if the
     * copy fails, the context is gone, or showErrorIfFailure returns true.
     */
    private suspend fun processPickedUri(
        uri: Uri
    ) {
        val exported = copyContentToCache(uri) ?: return
        val ctx = context ?: return
        val imageFileCreationResult = ctx.renderPdfToImage(
            exported,
            getTargetSize(document.id, exported.isPdf()),
        )
        if (showErrorIfFailure(imageFileCreationResult)) return
        val previewPath =
            if (imageFileCreationResult is PdfToImageTransformation.Success) {
                // A rendered PDF is previewed from the image it produced; any other result keeps
                // the cached copy's path.
                imageFileCreationResult.pathToPdf
            } else {
                exported.path
            }
        // The target size is still chosen from whether the picked file was a PDF, even when
        // previewPath now points to the rendered image.
        val scaledPath = decodeScaledBitmap(getTargetSize(document.id, exported.isPdf()), previewPath)

        if (showErrorIfFailure(scaledPath)) return
        val fullImageUri =
            createTimestampedImagePath(ctx)

        (scaledPath as BitmapTransformation.Success).bitmap.compressAndCopyExif(
            previewPath,
            fullImageUri,
        )
        withContext(Dispatchers.Main) {
            val stepInfo =
                DocPageStep<Document>(
                    docPage,
                    group,
                    previewPath,
                    fullImageUri,
                )
            navigation.navigateTo(
                DocumentPreviewFragment.createDestination(
                    stepInfo,
                    false,
                    canOmitFlow,
                )
            )
        }
    }

    /**
     * Both an ordinary denial and a denial of several permissions lead to the rationale being
     * shown.
     */
    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    /**
     * A permanent denial opens the info screen for that permission instead of asking again.
     */
    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(
            PermissionDenialInfoFragment.createDestination(permission),
        )
    }

    companion object {
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOC_GROUP = "ARG_DOC_GROUP"
        private const val ARG_CAN_OMIT_FLOW = "ARG_CAN_OMIT_FLOW"

        /**
         * Builds the navigation target and packs the page, group and omit flag under the keys that
         * the lazy properties above read back.
         */
        fun createDestination(docPage: DocPage<*>, group: Int, canOmitFlow: Boolean) =
            MetamapDestination(
                R.id.toDocumentCamera,
                Bundle().apply {
                    putParcelable(ARG_DOC_PAGE, docPage)
                    putInt(ARG_DOC_GROUP, group)
                    putBoolean(ARG_CAN_OMIT_FLOW, canOmitFlow)
                },
            )
    }
}
