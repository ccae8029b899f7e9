package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentUploadBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.common.isBrazilianDrivingLicense
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.loadFileIntoView
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createRetryErrorInputData
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.viewmodel.DocUploadVm
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

/**
 * Its arguments come from createDestination, and the lazy properties below read them back.
 */
internal class DocumentUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_document_upload) {

    override val screenName = "documentUpload"

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentDocumentUploadBinding.bind(fragment.requireView())
    }

    /**
     * Throws on first access if the arguments lack a parcelable under ARG_DOC_PAGE_STEP, because
     * of the non-null assertion.
     */
    private val docPageStep: DocPageStep<*> by lazy { requireArguments().getParcelable(ARG_DOC_PAGE_STEP)!! }
    /**
     * A missing flag reads as false, which takes the frameless layout branch in onViewCreated.
     */
    private val showFrames by lazy { requireArguments().getBoolean(ARG_SHOW_FRAMES) }
    private val canOmit by lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }

    /**
     * The view model is scoped to this fragment; each !! throws if DependencyProvider's modules
     * were not set up before the first access.
     */
    private val docUploadVm: DocUploadVm by viewModels {
        viewModelFactory {
            addInitializer(DocUploadVm::class) {
                DocUploadVm(
                    docUploadRepository = DependencyProvider.repoModule!!.docUploadRepository.value,
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                    documentConsentRepo = DependencyProvider.repoModule!!.documentConsentRuntimeRepo.value,
                    countriesRepo = DependencyProvider.toolsModule!!.countriesRepo
                )
            }
        }
    }
    /**
     * Used only to skip the remaining page of a Brazilian driving licence after its first upload
     * succeeds.
     */
    private val docSkipVm: DocSkipVm by viewModels {
        viewModelFactory {
            addInitializer(DocSkipVm::class) {
                DocSkipVm(
                    docHintRepository = DependencyProvider.repoModule!!.docHintRepository.value,
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                )
            }
        }
    }

    /**
     * Assigned in onCreate before any state is collected, so the success branch can read it
     * safely.
     */
    private lateinit var finalDocPageStep: DocPageStep<*>


    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * Passes false whatever value the caller gives, so the powered-by view is always set up as
     * hidden on this screen.
     */
    override fun initPoweredByView(poweredBy: View, powerByVisible: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finalDocPageStep = docPageStep
        // Started in onCreate rather than onViewCreated, so rebuilding only the view does not
        // start a second upload.
        docUploadVm.uploadPage(docPageStep)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With frames off, or with the smart processor on, the overlay is hidden but keeps its
        // space. The preview is re-anchored to sit 20dp under the title and _100sdp above the root
        // bottom, and FIT_CENTER shows the whole image in that area.
        if (!showFrames || DependencyProvider.appModule!!.documentSmartProcessor.isEnabled) {
            binding.dcoOverlay.visibility = View.INVISIBLE
            // clone copies the root's current constraints, so only these two connections change
            // when applyTo writes them back.
            ConstraintSet().apply {
                clone(binding.root)
                connect(
                    R.id.ivDocumentUpload,
                    ConstraintSet.BOTTOM,
                    R.id.root,
                    ConstraintSet.BOTTOM,
                    resources.getDimension(R.dimen._100sdp).toInt()
                )
                connect(
                    R.id.ivDocumentUpload,
                    ConstraintSet.TOP,
                    R.id.tvTitle,
                    ConstraintSet.BOTTOM,
                    Util.dpToPx(requireContext(), 20f)
                )
                applyTo(binding.root)
            }
            binding.ivDocumentUpload.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // This runs after the block above, so a VISIBLE chosen here overrides the INVISIBLE set
        // there. Custom documents show no frame. A Brazilian licence uses its own overlay, and
        // other documents use the generic one, each only when smart capture is unavailable.
        if (showFrames) {
            val document = docPageStep.docPage.document
            if (document is CustomDoc) {
                binding.dcoOverlayBrazilianDL.visibility = View.GONE
                binding.dcoOverlay.visibility = View.GONE
            } else {
                if (document.isBrazilianDrivingLicense()) {
                    binding.dcoOverlayBrazilianDL.visibility =
                        if (!DependencyProvider.appModule!!.smartCaptureManager.isAvailable()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.dcoOverlay.visibility = View.INVISIBLE
                } else {
                    binding.dcoOverlay.visibility =
                        if (!DependencyProvider.appModule!!.smartCaptureManager.isAvailable()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }

        // The preview image comes from previewPath. filePath is only passed on and validated after
        // success.
        binding.ivDocumentUpload.loadFileIntoView(docPageStep.previewPath)
        // Tied to the view lifecycle, collection pauses while the view is stopped and ends when
        // the view is destroyed, so navigation is never requested from the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            docUploadVm.state.collect { state ->
                when (state) {
                    is DocUploadVm.State.Loading -> {
                    }

                    is DocUploadVm.State.Success -> {
                        // Analytics describe the page as captured, taken from docPageStep even
                        // when the server later revises its type.
                        dispatchEvent(
                            DocumentUploadEvent(
                                uploadState = Processed(),
                                group = docPageStep.group,
                                pageData = docPageStep.docPage.toPageAnalyticsData()
                            )
                        )
                        val data = state.data
                        // When the server reports a revised type, the page is rebuilt with that
                        // type and country, keeping the group, paths and page number. For example,
                        // "passport" on page 0 becomes a Passport on page 0.
                        finalDocPageStep = if (data?.revisionDocumentType != null) {
                            DocPageStep<Document>(toDocPage(data, docPageStep.docPage.page), docPageStep.group, docPageStep.previewPath, docPageStep.filePath)
                        } else {
                            docPageStep
                        }
                        // Each Success emission calls add again with the document finally chosen.
                        docUploadVm.documentConsentRepo.documents.add(finalDocPageStep.docPage.document)
                        // A null payload counts as not completed.
                        val isCompleted = data?.isCompleted == true
                        if (isCompleted) {
                            navigation.goToNextStep()
                        } else {
                            val docPage = finalDocPageStep.docPage
                            when {
                                // A Brazilian licence's other page is skipped instead of being
                                // requested, so no hint screen is shown for it.
                                docPage.document.isBrazilianDrivingLicense() -> {
                                    docSkipVm.skip(finalDocPageStep.group, docPage.document.id)
                                    navigation.goToNextStep()
                                }

                                // For the first side of a double-sided document, the hint is shown
                                // for page + 1. It is rebuilt from the revised type if one is
                                // present, and otherwise copied from the current page.
                                docPage.document.isDoubleSided && docPage.isFirstPage() -> {
                                    val nextPage = if (data?.revisionDocumentType != null) {
                                        val docPage = toDocPage(data, docPage.page + 1)
                                        docPage
                                    } else {
                                        finalDocPageStep.docPage.copy(page = docPage.page + 1)
                                    }
                                    // The back page is offered as skippable only when the server
                                    // explicitly marks it optional; a null payload means not
                                    // skippable.
                                    navigation.navigateTo(
                                        DocumentHintFragment.destination(
                                            docPage = nextPage,
                                            documentGroup = finalDocPageStep.group,
                                            skippable = data?.isBackPageOptional == true,
                                            canOmitFlow = canOmit
                                        )
                                    )
                                }

                                else -> {
                                    // Single-sided documents and later pages go straight to the
                                    // next step.
                                    navigation.goToNextStep()
                                }
                            }
                        }
                        // This runs after navigation has been requested, on the original step's
                        // file path.
                        AppFileManager.validatePath(docPageStep.filePath)
                    }

                    is DocUploadVm.State.Error -> {
                        val error = state.error.type
                        // The error id selects the icon and the string resources, which are
                        // resolved to text here, while the fragment is still attached.
                        val (iconId, title, subtitle) = MediaVerificationError.fromId(error.id)
                            .run { Triple(iconId, getString(title), getString(subtitle)) }
                        // Always leaves this screen. Errors in retryErrors pop one more entry
                        // before the retry screen is pushed on top.
                        navigation.navigateUp()
                        if (error in retryErrors) {
                            navigation.navigateUp()
                        }
                        val errorFragment =
                            BaseErrorFragment.createDestination(
                                createRetryErrorInputData(
                                    drawableResource = iconId,
                                    errorString = title,
                                    errorDescription = subtitle,
                                    primaryCTALabel = getString(R.string.metamap_label_retry),
                                    verificationError = error
                                )
                            )
                        // The count is read before it is incremented, so the first failure reports
                        // 0 and the second reports 1.
                        dispatchEvent(
                            DocumentUploadEvent(
                                uploadState = Failed(
                                    retryCount = requireArguments().getInt(ARG_RETRY_COUNT, 0),
                                    errorCode = error.id,
                                    errorMessage = null,
                                ),
                                group = docPageStep.group,
                                pageData = docPageStep.docPage.toPageAnalyticsData()
                            )
                        )
                        // Stored in this fragment's arguments, so the count lasts as long as that
                        // bundle does, not across new destinations.
                        requireArguments().putInt(
                            ARG_RETRY_COUNT,
                            requireArguments().getInt(ARG_RETRY_COUNT, 0) + 1
                        )
                        navigation.navigateTo(errorFragment)
                    }
                }
            }
        }

        // While the view exists, back opens the exit screen instead of leaving the upload.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.navigateTo(ExitFragment.create())
                }
            })
    }

    /**
     * Called only when revisionDocumentType is non-null. The country is null when revisionCountry
     * is null, and otherwise is whatever findCountryByCode returns.
     */
    private fun toDocPage(
        data: InputProcessedData,
        page: Int
    ) = when (data.revisionDocumentType) {
        "passport" -> DocPage(
            document = Passport(
                country = data.revisionCountry?.let { docUploadVm.countriesRepo.findCountryByCode(it) }
            ),
            page = page
        )

        "driving-license" -> DocPage(
            document = DrivingLicense(
                country = data.revisionCountry?.let {
                    docUploadVm.countriesRepo.findCountryByCode(
                        it
                    )
                }
            ), page = page
        )

        "national-id" -> DocPage(
            document = NationalId(
                country = data.revisionCountry?.let {
                    docUploadVm.countriesRepo.findCountryByCode(
                        it
                    )
                }
            ), page = page
        )

        else -> {
            // Any other type string throws inside the state collector, so the success branch does
            // not finish.
            throw IllegalArgumentException("Unhandled document id")
        }
    }

    companion object {
        private const val ARG_DOC_PAGE_STEP = "ARG_DOC_PAGE_STEP"
        private const val ARG_SHOW_FRAMES = "ARG_SHOW_FRAMES"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"
        private const val ARG_RETRY_COUNT = "ARG_RETRY_COUNT"

        /**
         * Errors that need an extra step back before the retry screen is shown.
         */
        private val retryErrors = listOf(
            MediaVerificationError.DOCUMENT_REUSE_TYPE_MISMATCH,
            MediaVerificationError.DOCUMENT_REUSE_COUNTRY_MISMATCH,
            MediaVerificationError.DOCUMENT_REUSE_SIDE_MISMATCH,
            MediaVerificationError.DOCUMENT_REUSE_SUBTYPE_MISMATCH,
            MediaVerificationError.DOCUMENT_PHOTO_DUPLICATE_INPUT,
            MediaVerificationError.DOCUMENT_OCCLUDE,
        )

        /**
         * Builds the navigation action with the bundle the lazy properties read. No retry count is
         * set, so it starts at 0.
         */
        fun createDestination(
            docPageStep: DocPageStep<*>,
            showFrames: Boolean,
            canOmit: Boolean
        ) = MetamapDestination(
            actionId = R.id.toDocumentUpload,
            args = Bundle().apply {
                putParcelable(ARG_DOC_PAGE_STEP, docPageStep)
                putBoolean(ARG_SHOW_FRAMES, showFrames)
                putBoolean(ARG_CAN_OMIT, canOmit)
            }
        )
    }
}
