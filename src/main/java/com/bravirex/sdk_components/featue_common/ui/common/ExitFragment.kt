/*
 * Shows a confirmation screen that asks whether to leave the verification. The layout is bound by
 * hand, checking each expected view id in turn. In onViewCreated its two buttons are wired to
 * ExitClickListener with action 0 or 1. The toolbar's close icon is hidden here, and create()
 * builds the navigation destination that opens this screen.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentExitBinding
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class ExitFragment : BaseVerificationFragment(R.layout.metamap_fragment_exit) {

    override val screenName: String
        get() = "verificationExit"

    // Binds the layout; every view with an id must be present, otherwise the missing id is reported
    private val binding: MetamapFragmentExitBinding by FragmentViewBindingProperty { fragment: Fragment ->
        val view = fragment.requireView()
        // missingId always holds the id being checked, so when a lookup fails the final throw
        // names that view. For example, if btnActionPrimary is absent, the message carries its
        // resource name.
        var missingId = R.id.btnActionContinueToVerification
        val btnActionContinueToVerification = ViewBindings.findChildViewById<MetamapIconButton>(view, missingId)
        if (btnActionContinueToVerification != null) {
            missingId = R.id.btnActionPrimary
            val btnActionPrimary = ViewBindings.findChildViewById<MetamapIconButton>(view, missingId)
            if (btnActionPrimary != null) {
                // The layout root must be a BackgroundConstraintLayout, otherwise this cast throws
                // ClassCastException.
                val root = view as BackgroundConstraintLayout
                missingId = R.id.ivMain
                // ivMain, tvSubtitle and tvTitle are only checked for presence; the binding keeps
                // just the root and the two buttons.
                if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                    missingId = R.id.tvSubtitle
                    if (ViewBindings.findChildViewById<SubTitleTextView>(view, missingId) != null) {
                        missingId = R.id.tvTitle
                        if (ViewBindings.findChildViewById<TitleTextView>(view, missingId) != null) {
                            return@FragmentViewBindingProperty MetamapFragmentExitBinding(
                                root,
                                btnActionContinueToVerification,
                                btnActionPrimary
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        toolbar.setCloseImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The secondary button cancels and clears the data directory (action 0); the primary one
        // navigates back (action 1).
        binding.secondaryButton.setOnClickListener(ExitClickListener(this, 0))
        binding.primaryButton.setOnClickListener(ExitClickListener(this, 1))
        // Tints the secondary button with the accent colour from the prefetched appearance data;
        // the !! throws NullPointerException if toolsModule has not been set.
        binding.secondaryButton.backgroundTintList = ColorStateList.valueOf(DependencyProvider.toolsModule!!.prefetchDataHolder.appearanceData.colorAccent)
    }

    companion object {
        /**
         * The destination carries an empty Bundle, since this screen reads no arguments.
         */
        fun create(): MetamapDestination {
            return MetamapDestination(
                R.id.toExit,
                Bundle()
            )
        }
    }
}
