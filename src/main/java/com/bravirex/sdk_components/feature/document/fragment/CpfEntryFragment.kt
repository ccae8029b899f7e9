/*
 * Shows the captured national ID preview with its country and region, and asks for an optional CPF
 * number before the document upload step. The view collects the CPF field's state flow and changes
 * the single skip/submit button to match. Empty input opens a skip dialog, partial input disables
 * the button, and complete input submits. Both the skip and submit paths navigate to the upload
 * screen with the same frame and omit flags. Only the submit path first copies the typed number
 * into the document metadata.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCpfEntryBinding
import com.bravirex.sdk_components.common.models.clean.DocMetadata
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.core.utils.loadFileIntoView
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.launch

internal class CpfEntryFragment : BaseVerificationFragment(R.layout.metamap_fragment_cpf_entry) {

    /**
     * Read lazily from the arguments; the !! throws if ARG_DOC_PAGE is absent, so whoever creates
     * this fragment must put the keys from the companion object into its bundle.
     */
    private val docPageStep: DocPageStep<*> by lazy {
        requireArguments().getParcelable<DocPageStep<*>>(ARG_DOC_PAGE)!!
    }
    private val showFrames: Boolean by lazy { requireArguments().getBoolean(ARG_SHOW_FRAMES) }
    private val canOmit: Boolean by lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentCpfEntryBinding.bind(fragment.requireView())
    }
    private val appearanceData by lazy { appearanceManager.getAppearanceData() }

    override val screenName: String
        get() = "cpfEntryFragment"


    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the step carries any document other than NationalId, so this screen
        // must only receive national ID steps.
        val doc: NationalId = docPageStep.docPage.document as NationalId
        // Country alone when region is null or blank, "country, region" when both exist, and an
        // empty string when country is null even if a region is set; for example, a country with
        // region "SP" yields "<name>, SP".
        val country =
            if (doc.country != null) if (doc.region.isNullOrBlank()) String.format(
                "%s", doc.country?.name
            ) else
                String.format("%s, %s", doc.country?.name, doc.region) else ""
        binding.tvTitle.text = getDocumentLabel(requireContext(), doc)
        binding.tvTitleCountry.text = country
        binding.ivCard.loadFileIntoView(docPageStep.previewPath)

        // Tied to the view lifecycle, so collection stops when the view is destroyed and a
        // recreated view subscribes again and redraws the button from the current state.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.etCpf.state.collect { state ->
                when (state) {
                    is CpfEditText.State.Empty -> {
                        binding.btnSkipSubmit.text = getString(R.string.metamap_cpf_button_skip_submit)
                        binding.btnSkipSubmit.isEnabled = true
                        binding.btnSkipSubmit.alpha = 1f
                        // Each Empty or Filled emission installs a new listener that replaces the
                        // previous one, so the button's action tracks the latest state;
                        // NotComplete keeps the old listener but disables the button.
                        binding.btnSkipSubmit.setDebouncedClickListener {
                            showAlertDialog()
                        }
                    }

                    is CpfEditText.State.NotComplete -> {
                        binding.btnSkipSubmit.text =  getString(R.string.metamap_cpf_button_submit)
                        binding.btnSkipSubmit.isEnabled = false
                        binding.btnSkipSubmit.alpha = 0.5f
                    }

                    is CpfEditText.State.Filled -> {
                        binding.btnSkipSubmit.text =  getString(R.string.metamap_cpf_button_submit)
                        binding.btnSkipSubmit.isEnabled = true
                        binding.btnSkipSubmit.alpha = 1f

                        binding.btnSkipSubmit.setDebouncedClickListener {
                            // The step is read again at click time; copy keeps every other
                            // NationalId field and swaps only the metadata.
                            val nationalId = docPageStep.docPage.document as NationalId
                            // Only taxpayerNumber is given, so any earlier metadata on the
                            // document is replaced rather than merged.
                            val newMetadata = DocMetadata(taxpayerNumber = binding.etCpf.text)

                            val updatedNationalId = nationalId.copy(
                                metadata = newMetadata
                            )

                            val newDocPage = DocPage(updatedNationalId, docPageStep.docPage.page)
                            // Same group and file paths as the incoming step, so the upload screen
                            // gets the same images plus the entered CPF.
                            val newDocPageStep = DocPageStep<NationalId>(
                                docPage = newDocPage,
                                group = docPageStep.group,
                                previewPath = docPageStep.previewPath,
                                filePath = docPageStep.filePath
                            )

                            navigation.navigateTo(
                                DocumentUploadFragment.createDestination(
                                    newDocPageStep,
                                    showFrames,
                                    canOmit
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirming skip navigates with the original, unchanged step, so no CPF is attached to the
     * document.
     */
    private fun showAlertDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val customDialogView =
            layoutInflater.inflate(R.layout.metamap_alert_dialog, null)
        // Styling is applied to the inflated view before it is placed in the dialog, so it is
        // already styled when shown.
        appearanceManager.applyAppearance(customDialogView)
        dialogBuilder.setView(customDialogView)
        val dialog = dialogBuilder.create()

        customDialogView.findViewById<MetamapIconButton>(R.id.btnSkipSubmit)
            .setOnClickListener {
                // Dismissed before navigating so the dialog does not stay on screen over the next
                // destination.
                dialog.dismiss()
                navigation.navigateTo(
                    DocumentUploadFragment.createDestination(
                        docPageStep,
                        showFrames,
                        canOmit
                    )
                )
            }

        customDialogView.findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener { dialog.dismiss() }


        // A transparent window background leaves only the custom layout's own shape visible
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
    }

    /**
     * Bundle keys read by the lazy argument properties at the top of the class.
     */
    companion object {
        const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        const val ARG_SHOW_FRAMES = "ARG_SHOW_FRAMES"
        const val ARG_CAN_OMIT = "ARG_CAN_OMIT"
    }
}
