/*
 * Shows the hint screen for one document page before it is captured, and offers camera capture,
 * picking a file from the gallery, skipping or omitting the document. Page, group and flags come
 * from the arguments that the companion's destination writes. A picked file is copied to cache on
 * the IO dispatcher; a PDF is first rendered to an image. The result is then decoded at a scaled
 * size and recompressed with its EXIF data, and the code moves to the main thread to open the
 * preview. Skip and omit go through DocSkipVm, whose state flow drives the screen: Initial fills
 * the views, InProgress shows progress, SkipSuccess moves on, and Error shows a toast and resets
 * to Initial.
 */
package com.bravirex.sdk_components.feature.document.doc_hint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentHintBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.isBrazilianDrivingLicense
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.DependencyProvider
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
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature.document.fragment.DocumentCameraFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectPorTypeFragment
import com.bravirex.sdk_components.feature.document.fragment.getDocumentLabel
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As an ImagePicker it supplies itemPickResultLauncher, whose result handler below processes the
 * content the user picks from the gallery or from files.
 */
internal class DocumentHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_document_hint),
    ImagePicker {

    /**
     * Sent as the screen name in the click analytics events for the camera and gallery buttons.
     */
    override val screenName: String = "documentHint"
    val binding by viewBinding(MetamapFragmentDocumentHintBinding::bind)

    /**
     * The !! means the fragment must be opened with ARG_DOC_PAGE in its arguments, as destination
     * does; otherwise the first access throws.
     */
    private val docPage by lazy {
        requireArguments().getParcelable<DocPage<*>>("ARG_DOC_PAGE")!!
    }
    /**
     * getInt falls back to 0 when the key is absent, so a missing group is not detected here.
     */
    private val documentGroup by lazy {
        requireArguments().getInt("ARG_DOCUMENT_GROUP")
    }
    /**
     * Controls only whether the skip link is shown, in setValues and showProgressBar.
     */
    private val skippable by lazy {
        requireArguments().getBoolean("ARG_SKIPPABLE")
    }

    /**
     * Shows the omit link on the first page and is passed on to the camera and preview
     * destinations.
     */
    private val canOmitFlow by lazy {
        requireArguments().getBoolean("ARG_CAN_OMIT")
    }

    /**
     * The factory needs DependencyProvider.repoModule and toolsModule to be set before the view
     * model is first used; otherwise the !! throws.
     */
    private val docSkipVm by viewModels<DocSkipVm> {
        viewModelFactory {
            initializer {
                createSavedStateHandle()
                DocSkipVm(
                    DependencyProvider.repoModule!!.docHintRepository.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder,
                )
            }
        }
    }

    /**
     * The back image appears only on the first page, which matches the back-press handler sending
     * first pages to blockBackToPreviousStep.
     */
    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(docPage.isFirstPage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on the first creation, so the Started event is not sent
        // again when the fragment is recreated, for example after rotation.
        if (savedInstanceState == null) {
            dispatchEvent(DocumentUploadEvent(uploadState = Started(), group = documentGroup))
        }

        // The filter is set before the picker can be launched; single-file custom documents accept
        // only PDFs, and every other document accepts images and PDFs.
        contentPicker.mimeTypes = if (docPage.document is CustomDoc && (docPage.document as CustomDoc).singleFile) {
            arrayOf("application/pdf")
        } else {
            arrayOf("image/*", "application/pdf")
        }
    }

    /**
     * Must stay declared above itemPickResultLauncher: property initializers run top to bottom,
     * and registerForActivityResult would otherwise receive an uninitialised contract.
     */
    private val contentPicker = GetContentForMimeTypes()

    override val itemPickResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(contentPicker) { uri ->
            val ctx = context
            // context is null once the fragment is detached, and uri is null when the user cancels
            // the picker; in either case nothing happens.
            if (ctx != null && uri != null) {
                // Runs in the view lifecycle scope, so the file work is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // A failed copy ends the job silently, without any error shown.
                    val file = copyContentToCache(uri) ?: return@launch
                    val optimizingPath = file.path
                    val isPdfFile = file.isPdf()
                    // The target size depends on the document id and on whether the file is a PDF,
                    // and the same size is used again for decoding.
                    val pdfTransformation = ctx.renderPdfToImage(file, getTargetSize(docPage.document.id, isPdfFile))
                    // showErrorIfFailure returning true ends the job, so later steps only see
                    // successful results.
                    if (showErrorIfFailure(pdfTransformation)) return@launch
                    // A rendered PDF is previewed from its image, anything else from the copied file
                    val previewPath = if (pdfTransformation is PdfToImageTransformation.Success) {
                        pdfTransformation.pathToPdf
                    } else {
                        optimizingPath
                    }
                    // Decodes the preview source down to the target size so that a large photo is
                    // not loaded at full resolution.
                    val bitmapTransformation = decodeScaledBitmap(getTargetSize(docPage.document.id, isPdfFile), previewPath)
                    if (showErrorIfFailure(bitmapTransformation)) return@launch
                    val outPath: String = createTimestampedImagePath(ctx)
                    // The cast assumes that any result other than Success was caught by the check
                    // just above.
                    val bitmap = (bitmapTransformation as BitmapTransformation.Success).bitmap
                    // Writes the recompressed image to a new timestamped file and carries over the
                    // EXIF data of the preview source.
                    bitmap.compressAndCopyExif(previewPath, outPath)

                    // The toast and the navigation touch the UI, so they run on the main thread.
                    withContext(Dispatchers.Main) {
                        val isSingleCustomDoc = docPage.document is CustomDoc && (docPage.document as CustomDoc).singleFile
                        // The extension of the cached copy is checked as well, so a single-file
                        // custom document only goes on when the copy ends in pdf.
                        if (isSingleCustomDoc && file.extension != "pdf") {
                            Toast.makeText(
                                ctx,
                                getString(R.string.metamap_error_message_wrong_multi_custom_doc_file_format),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // A single-file custom document uploads the copied PDF itself, while
                            // every other document uploads the recompressed image. For example,
                            // with a PDF for a single-file custom document, previewPath is the
                            // rendered image and path is the cached PDF.
                            val path = if (isSingleCustomDoc) optimizingPath else outPath
                            dispatchEvent(
                                DocumentUploadEvent(
                                    uploadState = MediaObtained(MediaSource.GALLERY.id),
                                    pageData = docPage.toPageAnalyticsData()
                                )
                            )
                            // The preview gets both paths: previewPath for display and path for
                            // the upload.
                            navigation.navigateTo(DocumentPreviewFragment.createDestination(DocPageStep<Document>(docPage, documentGroup, previewPath, path), false, canOmitFlow))
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Debounced so that a double tap does not push the camera screen twice.
        binding.btnActionPrimary.setDebouncedClickListener {
            dispatchEvent(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "capturePhotoButton"
                )
            )
            navigation.navigateTo(
                DocumentCameraFragment.createDestination(
                    docPage,
                    documentGroup,
                    canOmitFlow,
                )
            )
        }

        // Custom documents skip straight away; every other type first asks for confirmation in
        // showAlertDialog.
        binding.utvSkip.setDebouncedClickListener {
            if (docPage.document is CustomDoc) docSkipVm.skip(documentGroup, (docPage.document as CustomDoc).id)
            else showAlertDialog()
        }

        // Omit uses the page's document id and, like skip, reports its result through the state
        // flow.
        binding.utvOmit.setDebouncedClickListener {
            docSkipVm.omit(documentGroup, docPage.document.id)
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pages after the first open the exit screen; the first page hands back-handling
                // to blockBackToPreviousStep.
                if (!docPage.isFirstPage()) navigation.navigateTo(ExitFragment.create()) else blockBackToPreviousStep.handleOnBackPressed()
            }
        })

        // setValues runs only when Initial is emitted, so the views are filled only once the flow
        // delivers its Initial state.
        viewLifecycleOwner.lifecycleScope.launch {
            docSkipVm.state.collect { state ->
                when (state) {
                    is DocSkipVm.State.Initial -> setValues()
                    is DocSkipVm.State.InProgress -> showProgressBar()
                    is DocSkipVm.State.SkipSuccess -> navigation.goToNextStep()
                    is DocSkipVm.State.Error -> {
                        Toast.makeText(
                            requireContext(), getString(R.string.metamap_label_something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                        // Setting Initial again makes this collector call setValues, which brings
                        // back the buttons that showProgressBar hid.
                        docSkipVm.state.value = DocSkipVm.State.Initial
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole screen from docPage and the flow settings; it runs on every Initial
     * state, including after an error.
     */
    private fun setValues() = with(binding) {
        btnActionPrimary.visibility = View.VISIBLE
        pbProgressUpload.visibility = View.GONE
        btnActionPrimary.text = requireContext().getString(R.string.metamap_label_take_photo)

        // When the flow denies gallery uploads, the secondary button stays hidden, so the picker
        // can't be launched from this screen.
        if (verificationFlow.denyUploadsFromMobileGallery) {
            btnActionSecondary.visibility = View.GONE
        } else {
            btnActionSecondary.visibility = View.VISIBLE
            btnActionSecondary.setDebouncedClickListener {
                dispatchEvent(
                    UserActionEvent(
                        Clicked(),
                        screenName,
                        "pickFromGalleryButton"
                    )
                )
                launchImagePicker()
            }
        }

        // Joins the country name and region: country "A" with region "B" gives "A, B"; a blank or
        // null region gives "A"; a null country gives an empty string.
        tvTitleCountryDocumentHint.text = kotlin.run {
            val document = docPage.document

            val country = document.country
            if (country != null) {
                val region = document.region
                if (region != null && region.isNotBlank()) String.format(
                    "%s, %s",
                    country.name,
                    region
                ) else String.format(
                    "%s",
                    country.name
                )
            } else ""
        }

        tvTitleDocumentHint.text = getDocumentLabel(requireContext(), docPage.document)

        val isCustomDoc = docPage.document is CustomDoc
        if (isCustomDoc) {
            val desc = (docPage.document as CustomDoc).description
            // An empty description leaves the view at its layout visibility.
            if (desc.isNotEmpty()) {
                tvDescDocumentHint.visibility = View.VISIBLE
                tvDescDocumentHint.text = desc
            }
        }

        // A Brazilian driving licence counts as single-sided even when the document says it has
        // two sides, so it gets no side label and a single image.
        val isDoubleSided = docPage.document.isDoubleSided && !docPage.document.isBrazilianDrivingLicense()

        // The front label goes with the first page and the back label with any other page.
        if (isDoubleSided) {
            tvDocSide.text = requireContext().getString(
                if (docPage.isFirstPage()) R.string.metamap_label_front_side
                else R.string.metamap_label_back_side
            )
        }

        // Only the built-in drawings are tinted; custom document hints are remote images and keep
        // their own colours.
        if (!isCustomDoc) {
            binding.ivDocumentImage.setColorFilter(appearanceManager.getAppearanceData().tintColor)
        }

        // Any type not listed throws; proof of residency pages never reach this screen, because
        // destination sends them elsewhere.
        when (val document = docPage.document) {
            is Passport -> {
                btnActionSecondary.text = requireContext().getString(R.string.metamap_label_attach_file)
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_attachfileicon)
                ivDocumentImage.loadResourceIntoView(R.drawable.metamap_ic_passport)
            }
            is NationalId -> {
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                btnActionSecondary.text = requireContext().getString(R.string.metamap_label_gallery)
                setDocumentImage(R.drawable.metamap_ic_national_id_back, isDoubleSided)
            }
            is DrivingLicense -> {
                btnActionSecondary.text = requireContext().getString(R.string.metamap_label_gallery)
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                if (docPage.document.isBrazilianDrivingLicense()) {
                    ivDocumentImage.setImageResource(R.drawable.metamap_ic_br_driving_licence)
                } else {
                    setDocumentImage(R.drawable.metamap_ic_driving_license_back, isDoubleSided)
                }
            }
            is CustomDoc -> {
                // A single-file custom document can only be uploaded as a file, so the camera
                // button is hidden.
                if (document.singleFile) btnActionPrimary.visibility = View.GONE
                btnActionSecondary.text = requireContext().getString(R.string.metamap_label_gallery)
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)

                pbProgressPhoto.visibility = View.VISIBLE
                // Index 0 is used for the first page and index 1 for any later page, so a custom
                // document with a second page needs at least two hint URLs.
                val imageUrl = document.hintImageUrls[if (docPage.isFirstPage()) 0 else 1]
                val imageLoader = Coil.imageLoader(ivDocumentImage.context)
                val request = ImageRequest.Builder(ivDocumentImage.context)
                    .data(imageUrl)
                    .target(ivDocumentImage)
                    .target(object : Target {
                        // Hides the photo spinner once the image has loaded.
                        override fun onSuccess(result: Drawable) {
                            ivDocumentImage.setImageDrawable(result)
                            pbProgressPhoto.visibility = View.INVISIBLE
                        }
                    })
                    .build()
                imageLoader.enqueue(request)
            }
            else -> throw IllegalArgumentException("Document type not found")
        }

        // Omit is offered only on the first page and only when the flow allows it.
        utvSkip.visibility = if (skippable) View.VISIBLE else View.GONE
        utvOmit.visibility = if (canOmitFlow && docPage.isFirstPage()) View.VISIBLE else View.GONE
    }

    /**
     * Confirmation dialog for skipping documents that are not custom; skip is called only when the
     * user presses the submit button.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = this.layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.metamap_alert_dialog, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        // This dialog has no title, only the description.
        dialogLayout.findViewById<View>(R.id.tvTextTitle).visibility = View.GONE
        dialogLayout.findViewById<TextView>(R.id.tvTextDescription).text = this.getString(R.string.metamap_skip_back_alert_description)
        dialogLayout.findViewById<MetamapIconButton>(R.id.btnSkipSubmit).text = this.getString(R.string.metamap_skip_back_alert_button_text)
        dialogLayout.findViewById<MetamapIconButton>(R.id.btnSkipSubmit).isEnabled = true
        dialogLayout.findViewById<MetamapIconButton>(R.id.btnSkipSubmit).setOnClickListener {
            // Uses the same group and document id as the direct custom-document skip, and its
            // result arrives through the state flow.
            docSkipVm.skip(documentGroup, docPage.document.id)
            dialog.dismiss()
        }
        dialogLayout.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        // Clears the window background so that only the layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Views that are shown become INVISIBLE and keep their space, and views already hidden stay
     * GONE, so the layout does not shift while the progress bar shows.
     */
    private fun showProgressBar() = with(binding) {
        btnActionPrimary.visibility = if(docPage.document is CustomDoc && (docPage.document as CustomDoc).singleFile)  View.GONE else View.INVISIBLE
        btnActionSecondary.visibility = if(verificationFlow.denyUploadsFromMobileGallery) View.GONE else View.INVISIBLE
        utvSkip.visibility = if(skippable) View.INVISIBLE else View.GONE
        utvOmit.visibility = if(canOmitFlow && docPage.isFirstPage()) View.INVISIBLE else View.GONE
        pbProgressUpload.visibility = View.VISIBLE
    }

    /**
     * For double-sided documents the middle image shows the current side, and the other side
     * appears at the end on the front page or at the start on the back page. Single-sided
     * documents use one image: the front drawing on the first page and the given back drawing on
     * any other page.
     */
    private fun setDocumentImage(bottomImageResId: Int, isDoubleSided: Boolean) {
        if (isDoubleSided) {
            binding.ivDocumentImage.visibility = View.GONE
            binding.ivTwoSidedDocumentMiddleImage.visibility = View.VISIBLE
            binding.ivTwoSidedDocumentStartImage.visibility = if (!docPage.isFirstPage()) View.VISIBLE else View.GONE
            binding.ivTwoSidedDocumentEndImage.visibility = if (docPage.isFirstPage()) View.VISIBLE else View.GONE
            if (docPage.isFirstPage()) {
                binding.ivTwoSidedDocumentMiddleImage.loadResourceIntoView(R.drawable.metamap_ic_national_id_front)
                binding.ivTwoSidedDocumentEndImage.loadResourceIntoView(bottomImageResId)
            } else {
                binding.ivTwoSidedDocumentMiddleImage.loadResourceIntoView(bottomImageResId)
                binding.ivTwoSidedDocumentStartImage.loadResourceIntoView(R.drawable.metamap_ic_national_id_front)
            }
        } else {
            val imageId = if (docPage.isFirstPage()) {
                R.drawable.metamap_ic_national_id_front
            } else bottomImageResId
            binding.ivDocumentImage.loadResourceIntoView(imageId)
        }
    }

    companion object {
        @JvmStatic
        fun <T : Document> destination(docPage: DocPage<T>, documentGroup: Int, skippable: Boolean, canOmitFlow: Boolean): MetamapDestination {
            // Proof of residency goes to the type selection screen, and the skippable flag is not
            // passed on.
            return if (docPage.document is ProofOfResidency) {
                @Suppress("UNCHECKED_CAST")
                SelectPorTypeFragment.destination(docPage as DocPage<ProofOfResidency>, documentGroup, canOmitFlow)
            } else {
                MetamapDestination(
                    R.id.toDocumentHint, Bundle().apply {
                        putParcelable("ARG_DOC_PAGE", docPage)
                        putInt("ARG_DOCUMENT_GROUP", documentGroup)
                        putBoolean("ARG_SKIPPABLE", skippable)
                        putBoolean("ARG_CAN_OMIT", canOmitFlow)
                    }
                )
            }
        }
    }
}
