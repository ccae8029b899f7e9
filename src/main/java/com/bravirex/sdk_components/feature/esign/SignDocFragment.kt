/*
 * Shows one document of an e-signature step: its PDF pages in a scrolling list, a button to open
 * it in another app, and either a next button or a name field with a sign button. Every document
 * fragment shares one activity-scoped ESignVM, which supplies the step data, keeps downloaded
 * paths and exposes download and upload states. When the view is created, the fragment reuses a
 * path already stored for its index or asks the VM to download the PDF. A Success state then opens
 * a PdfRenderer on that file and builds the list. Signing unlocks only after the list reaches its
 * bottom and the typed name passes the pattern check.
 */
package com.bravirex.sdk_components.feature.esign

import android.annotation.SuppressLint
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentESignBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.eSign.ESignScrolledToEnd
import com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.widget.RecyclerViewBottomScrollListener
import java.io.File

internal class SignDocFragment : Fragment(R.layout.metamap_fragment_e_sign) {
    companion object {
        @JvmStatic
        fun newInstance(index: Int): SignDocFragment {
            val fragment = SignDocFragment()
            fragment.arguments = bundleOf(ARG_INDEX to index)
            return fragment
        }

        private const val ARG_INDEX = "ARG_INDEX"
    }

    internal val analyticsScreenName = "esign"

    /**
     * Falls back to 0 if the bundle lacks the key; requireArguments throws if there are no
     * arguments at all.
     */
    val docIndex by lazy { requireArguments().getInt(ARG_INDEX, 0) }
    /**
     * Activity scope means every document fragment reads and writes the same download state and
     * downloadedPdfPaths; the factory throws if the dependency modules are not set.
     */
    val eSignVM by activityViewModels<ESignVM>(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    ESignVM(
                        DependencyProvider.repoModule!!.eSignRepo.value,
                        DependencyProvider.toolsModule!!.prefetchDataHolder
                    )
                }
            }
        }
    )
    private val appearanceManager by lazy {
        DependencyProvider
            .appModule!!
            .appearanceManager
    }


    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentESignBinding.bind(fragment.requireView())
    }
    /**
     * Allows ASCII letters, the U+00C0 to U+00FF range and spaces; an empty string also matches,
     * so callers check for emptiness separately.
     */
    private val nameRegex = "^[a-zA-Z\\u00C0-\\u00FF ]*$".toRegex()
    /**
     * Set once the list reaches its bottom and never reset, so it stays true across view
     * recreation of this instance.
     */
    private var hasScrolledToEnd = false
    /**
     * Kept so the renderer can be closed when another PDF is shown or the view is destroyed.
     */
    private var openPdfRenderer: PdfRenderer? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.metamap_label_signature_title)
        val stepTitle =
            if (eSignVM.stepCount > 1) "$title (${docIndex + 1}/${eSignVM.stepCount})" else title
        binding.tvTitle.text = stepTitle

        binding.tvOpenPDF.paint.isUnderlineText = true
        binding.tvOpenPDF.setOnClickListener {
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = analyticsScreenName,
                    uiElement = "openDocumentButton"
                )
            )
            // Opens this document's downloaded PDF in a viewer app.
            SignDocClickListener(this, 0).onClick(it)
        }

        // Only the last entry in docsToSign gets the signature form; earlier documents show the
        // next button instead.
        val isCurrentDoc = eSignVM.verificationStep.docsToSign.lastIndex == docIndex

        binding.clSignatureContainer.isVisible = isCurrentDoc
        binding.clMoveToNextContainer.isVisible = !isCurrentDoc

        val defaultTextSize = 20F
        val signTextSize = 28F
        binding.etName.textSize = defaultTextSize

        val customFont = ResourcesCompat.getFont(requireContext(), R.font.caveat_regular)
        // An empty field goes back to the default typeface at 20sp, while any text switches to the
        // handwriting font at 28sp; the sign button is rechecked on every change.
        binding.etName.doAfterTextChanged {
            if (it.toString().isEmpty()) {
                binding.etName.typeface = null
                binding.etName.textSize = defaultTextSize
            } else {
                binding.etName.typeface = customFont
                binding.etName.textSize = signTextSize
            }
            binding.btnSign.isEnabled = shouldEnableSignBtn()
        }

        val segmentUserActionNextButton = UserActionEvent(
            uploadState = Clicked(),
            currentScreen = analyticsScreenName,
            uiElement = "importNextButton"
        )
        binding.btnNext.setOnClickListener {
            dispatchEvent(segmentUserActionNextButton)
            // Records this document as read and has the host open the next one.
            SignDocClickListener(this, 1).onClick(it)
        }

        binding.btnSign.setOnClickListener {
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = analyticsScreenName,
                    uiElement = "signButton"
                )
            )
            // The name and index go to the VM, and the outcome comes back through uploadState.
            eSignVM.accept(docIndex, binding.etName.text.toString())
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection pauses while the view is below STARTED and resumes on return, receiving
            // the current state again.
            eSignVM.downloadState.collect { state ->
                when (state) {
                    is ESignVM.State.Loading -> {
                        // Signing stays off while a PDF downloads, even if the other checks pass.
                        binding.btnSign.isEnabled = false
                        binding.pbPdfLoading.isVisible = true
                    }

                    is ESignVM.State.Success -> {
                        binding.btnSign.isEnabled = shouldEnableSignBtn()
                        binding.pbPdfLoading.isVisible = false
                        setUpRecyclerView(state.pdfPath)
                    }

                    is ESignVM.State.ErrorDownloadPdf -> {
                        // After a failed download no list is shown, so the button stays off unless
                        // the end was already reached.
                        binding.btnSign.isEnabled = shouldEnableSignBtn()
                        binding.pbPdfLoading.isVisible = false
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eSignVM.uploadState.collect { state ->
                when (state) {
                    is ESignVM.State.Loading -> {
                        binding.pbProgress.isVisible = true
                    }

                    is ESignVM.State.SignSuccess -> {
                        binding.pbProgress.isVisible = false

                        // Reports a processed signature along with the number of documents in the
                        // step.
                        dispatchEvent(ESignVerificationEvent(
                            Processed(),
                            eSignVM.stepCount,
                            null
                        ))
                    }

                    is ESignVM.State.Error -> {
                        binding.pbProgress.isVisible = false
                    }

                    else -> Unit
                }
            }
        }

        // reuse an already downloaded document if available
        val downloadedDoc = eSignVM.downloadedPdfPaths.getOrNull(docIndex)
        // A stored path is replayed as Success, which builds the list without another download;
        // getOrNull returns null if fewer paths are stored than this index.
        if (downloadedDoc != null) {
            eSignVM.downloadState.value = ESignVM.State.Success(downloadedDoc)
        } else {
            // Indexing throws if docIndex is past the end of docsToSign.
            val docToDownload = eSignVM.verificationStep.docsToSign[docIndex]
            eSignVM.startDownload(docToDownload)
        }

        appearanceManager.applyAppearance(view)
    }

    /**
     * Runs on every Success, so it detaches the adapter before closing the old renderer, which
     * stops the list from drawing with a closed renderer.
     */
    private fun setUpRecyclerView(path: String) {
        binding.rvPdf.adapter = null
        openPdfRenderer?.close()
        openPdfRenderer = null
        // Throws if the file is missing or cannot be read as a PDF.
        val fileDescriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fileDescriptor)
        openPdfRenderer = pdfRenderer
        // Posted so it runs after the list has been laid out, unless the renderer is closed
        // by then.
        binding.rvPdf.post { if (openPdfRenderer === pdfRenderer) adaptPDFToWidth(pdfRenderer) }
        // At the bottom, next unlocks and sign follows the same checks as shouldEnableSignBtn, now
        // with the scroll condition met.
        binding.rvPdf.addOnScrollListener(
            RecyclerViewBottomScrollListener {
                hasScrolledToEnd = true
                binding.btnNext.isEnabled = true
                binding.btnSign.isEnabled = binding.etName.text.toString().isNotEmpty() && validateName()

                dispatchEvent(ESignVerificationEvent(
                    ESignScrolledToEnd(),
                    eSignVM.stepCount,
                    null
                ))
            },
        )
    }

    /**
     * Shows the PDF's pages, one list item each, rendered at the list's laid-out width.
     */
    private fun adaptPDFToWidth(pdfRenderer: PdfRenderer) {
        binding.rvPdf.adapter = PdfAdapter(pdfRenderer, binding.rvPdf.width)
    }

    override fun onDestroyView() {
        // The renderer also closes the file descriptor it was given.
        openPdfRenderer?.close()
        // Clearing the field makes any pending post fail its identity check, so no adapter gets
        // built on the closed renderer.
        openPdfRenderer = null
        super.onDestroyView()
    }

    /**
     * The checks short-circuit, so validateName, and with it the error label, runs only when the
     * field is non-empty and the end has been reached.
     */
    private fun shouldEnableSignBtn(): Boolean {
        return binding.etName.text.toString().isNotEmpty()
                && hasScrolledToEnd
                && validateName()
    }

    /**
     * Besides returning the result, it shows tvError when the text fails the pattern; isInvisible
     * keeps the label's space, so the layout does not shift.
     */
    private fun validateName(): Boolean {
        val input = binding.etName.text.toString()
        val isValid = nameRegex.matches(input)
        binding.tvError.isInvisible = isValid
        return isValid
    }
}
