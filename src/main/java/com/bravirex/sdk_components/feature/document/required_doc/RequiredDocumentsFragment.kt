/*
 * Shows the list of required document steps and, on confirm, moves the user into document
 * verification. A view model built from the tools module's prefetch data holder exposes a state
 * flow. While the view is started, a SetupWithSteps state installs a new adapter on the recycler,
 * and Initial leaves the screen unchanged. The confirm button first logs a click analytics event,
 * then navigates to the flow's first DocumentVerificationStep, if one exists. The binding lambda
 * calls requireView, so binding must only be read while the fragment has a view.
 */
package com.bravirex.sdk_components.feature.document.required_doc

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentRequiredDocumentBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.feature.document.adapter.RequiredDocumentsAdapter
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import kotlinx.coroutines.flow.collect

internal class RequiredDocumentsFragment : BaseVerificationFragment(R.layout.metamap_fragment_required_document) {

    companion object {
        @JvmStatic
        fun destination(): MetamapDestination {
            // The screen takes no arguments, so the action carries an empty bundle.
            return MetamapDestination(
                actionId = R.id.toRequiredDocuments,
                args = Bundle(0)
            )
        }
    }

    /**
     * Sent as currentScreen in the confirm-button analytics event.
     */
    override val screenName: String = "requiredDocuments"

    // Binds the layout's views, failing with the id of the first one that is missing
    private val binding: MetamapFragmentRequiredDocumentBinding by FragmentViewBindingProperty viewBinding@{ fragment: Fragment ->
        val view = fragment.requireView()
        // missingId always holds the id currently being checked, so the error names the first
        // absent view. Checks run in this order: btnActionPrimary, flDocListParentContainer,
        // rvRecycler, tvConfirmHint, tvTitle.
        var missingId = R.id.btnActionPrimary
        val btnActionPrimary = ViewBindings.findChildViewById<MetamapIconButton>(view, missingId)
        if (btnActionPrimary != null) {
            // A root of any other type fails here with a ClassCastException, not the missing-view
            // error.
            val root = view as BackgroundConstraintLayout
            missingId = R.id.flDocListParentContainer
            // The container, hint and title are only checked for presence; the binding keeps just
            // the root, button and recycler.
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                missingId = R.id.rvRecycler
                val rvRecycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (rvRecycler != null) {
                    missingId = R.id.tvConfirmHint
                    if (ViewBindings.findChildViewById<SubTitleTextView>(view, missingId) != null) {
                        missingId = R.id.tvTitle
                        if (ViewBindings.findChildViewById<TitleTextView>(view, missingId) != null) {
                            return@viewBinding MetamapFragmentRequiredDocumentBinding(root, btnActionPrimary, rvRecycler)
                        }
                    }
                }
            }
        }
        // For example, if rvRecycler is absent, missingId is R.id.rvRecycler and the message
        // carries that view's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The view model is created on first access and scoped to this fragment. The !! throws if the
     * tools module is not yet set at that moment.
     */
    private val requiredDocumentsVm: RequiredDocumentsVm by viewModels {
        viewModelFactory {
            initializer {
                RequiredDocumentsVm(
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnActionPrimary.setDebouncedClickListener {
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = screenName,
                    uiElement = "confirmButton"
                )
            )

            // Only the first document step is used. With none in the flow, a click only logs the
            // event and stays on this screen.
            val documentStep =
                navigation.verificationFlow.verificationSteps.filterIsInstance<DocumentVerificationStep>()
                    .firstOrNull()
            if (documentStep != null) {
                navigation.navigateTo(
                    navigation.destinationFactory.createDocumentVerificationDestination(documentStep, navigation.countries)
                )
            }
        }

        // Collection runs only while the view lifecycle is at least STARTED and ends with the
        // view, so binding is never read without a view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requiredDocumentsVm.state.collect {
                when (it) {
                    is RequiredDocumentsVm.State.Initial -> Unit
                    is RequiredDocumentsVm.State.SetupWithSteps -> {
                        // Each SetupWithSteps emission replaces the adapter with a new one instead
                        // of updating the existing one.
                        binding.rvRecycler.adapter = RequiredDocumentsAdapter(
                            documents = it.documentSteps,
                            appearanceData = DependencyProvider.toolsModule!!.prefetchDataHolder.appearanceData,
                        )
                    }
                }
            }
        }
    }
}
