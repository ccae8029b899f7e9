/*
 * Lets the user pick a proof-of-residency type from a spinner before continuing. The document
 * page, group and omit flag arrive as arguments built by destination and are read lazily. The
 * chosen PorType is set in onCreate, from saved state or a default, then shown and updated by the
 * spinner in onViewCreated, and written back in onSaveInstanceState. The view binding is assembled
 * by hand, failing fast if a required child view is missing, and the title and subtitle come from
 * the document's label, country and region.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectPorTypeBinding
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.LabelTextView
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TintedImageView
import com.bravirex.sdk_components.widget.appearance.TitleTextView

internal class SelectPorTypeFragment : BaseVerificationFragment(R.layout.metamap_fragment_select_por_type) {

    override val screenName: String = "SelectProofOfResidencyType"

    companion object {

        /**
         * Used only for saved instance state, never for the destination bundle.
         */
        private const val ARG_DOCUMENT_TYPE = "ARG_DOCUMENT_TYPE"
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_DOCUMENT_OMITABLE = "ARG_DOCUMENT_OMITABLE"

        /**
         * Packs the three arguments that the lazy properties below read back; the same keys must
         * be used on both sides.
         */
        @JvmStatic
        fun destination(
            docPage: DocPage<ProofOfResidency>,
            groupNumber: Int,
            canOmitFlow: Boolean
        ): MetamapDestination {
            return MetamapDestination(
                R.id.toSelectPorType,
                Bundle().apply {
                    putParcelable(ARG_DOC_PAGE, docPage)
                    putInt(ARG_DOCUMENT_GROUP, groupNumber)
                    putBoolean(ARG_DOCUMENT_OMITABLE, canOmitFlow)
                },
            )
        }
    }

    /**
     * Must be set before the view or saved state uses it, which onCreate does because it runs
     * before onViewCreated and onSaveInstanceState.
     */
    lateinit var porType: PorType
    /**
     * Throws on first access if the argument is missing, since the value is forced non-null.
     */
    val docPage: DocPage<ProofOfResidency> by lazy { requireArguments().getParcelable(ARG_DOC_PAGE)!! }
    val documentGroup by lazy { requireArguments().getInt(ARG_DOCUMENT_GROUP) }
    val canOmit by lazy { requireArguments().getBoolean(ARG_DOCUMENT_OMITABLE) }
    private val binding: MetamapFragmentSelectPorTypeBinding by FragmentViewBindingProperty { fragment: Fragment ->
        val view = fragment.requireView()
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.btnActionPrimary
        // Stays null unless every lookup succeeds, while id keeps the last id tried, so it names
        // the first missing view.
        var result: MetamapFragmentSelectPorTypeBinding? = null
        val btnActionPrimary = ViewBindings.findChildViewById<MetamapIconButton>(view, id)
        if (btnActionPrimary != null) {
            // The root view must be a BackgroundConstraintLayout, or this cast throws.
            val root = view as BackgroundConstraintLayout
            id = R.id.ivMain
            // The image and hint label are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById<TintedImageView>(view, id) != null) {
                id = R.id.spinnerProofOfOptionList
                val spinner = ViewBindings.findChildViewById<Spinner>(view, id)
                if (spinner != null) {
                    id = R.id.tvSelectProofOfResidenceOptionHint
                    if (ViewBindings.findChildViewById<LabelTextView>(view, id) != null) {
                        id = R.id.tvSubtitle
                        val tvSubtitle = ViewBindings.findChildViewById<SubTitleTextView>(view, id)
                        if (tvSubtitle != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TitleTextView>(view, id)
                            if (tvTitle != null) {
                                result = MetamapFragmentSelectPorTypeBinding(
                                    root,
                                    btnActionPrimary,
                                    spinner,
                                    tvSubtitle,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if the spinner is absent, id still holds spinnerProofOfOptionList, and the
        // exception names that resource.
        result ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the type by its enum name, where an unknown name makes valueOf throw, and the
        // first creation, with no saved state, starts at UTILITY_BILL.
        porType = savedInstanceState?.getString(ARG_DOCUMENT_TYPE)?.let { PorType.valueOf(it) }
            ?: PorType.UTILITY_BILL
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(
            ARG_DOCUMENT_TYPE,
            porType.name
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.spinnerProofOfOptionList.apply {
            adapter = PorItemsAdapter(requireContext(), appearanceManager)
            // The adapter lists PorType.values() in order, so the enum index of porType is also
            // its spinner position.
            setSelection(PorType.values().indexOf(porType))
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Maps the position back through the same enum order as the adapter.
                    porType = PorType.values()[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // A document of any other type would make this cast throw.
        val por = docPage.document as ProofOfResidency
        val context = requireContext()

        binding.tvTitle.text = getDocumentLabel(context, docPage.document)
        // With a null or empty region, only the country name is shown, as in "Canada"; otherwise
        // it reads like "Canada, Ontario". A null country throws.
        binding.tvSubtitle.text = por.let {
            if (it.region.isNullOrEmpty()) {
                String.format(
                    "%s",
                    it.country!!.name,
                )
            } else {
                String.format(
                    "%s, %s",
                    it.country!!.name,
                    it.region
                )
            }
        }

        binding.btnActionPrimary.setOnClickListener(FragmentClickListener(this, 7))
    }

}
