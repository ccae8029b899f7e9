/*
 * Shows a final error screen for a verification flow, choosing its title and image from an Error
 * value passed in the fragment arguments. createDestination writes the enum name into a Bundle,
 * and verificationType reads it back with valueOf. The user can leave only through the action
 * button, which finishes the host activity, because the toolbar back image is hidden and system
 * back is swallowed.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentAttemptsExhaustedBinding
import com.bravirex.sdk_components.core.utils.loadResourceIntoView
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class AttemptsExhaustedFragment :
	BaseVerificationFragment(R.layout.metamap_fragment_attempts_exhausted) {

	enum class Error { INVALID_CONFIGURATION, EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED, PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED }

	/**
	 * Lazy, so the arguments are read only on first use in onViewCreated. A missing key fails at
	 * the !! and an unknown name fails in valueOf.
	 */
	private val verificationType: Error by lazy {
		Error.valueOf(requireArguments().getString(ARG_VERIFICATION_TYPE)!!)
	}

	override val screenName: String = "error"

	private val binding: MetamapFragmentAttemptsExhaustedBinding by FragmentViewBindingProperty { fragment: Fragment ->
		MetamapFragmentAttemptsExhaustedBinding.bind(fragment.requireView())
	}

	override fun configureToolbar(toolbar: MetamapToolbar) {
		super.configureToolbar(toolbar)

		with(toolbar) {
			setBackImageVisible(false)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)


		// Finishes the whole activity, not just this fragment.
		binding.errorLayout.actionButton.setOnClickListener {
			requireActivity().finish()
		}

		// The enabled callback is tied to viewLifecycleOwner, so it consumes system back presses
		// only while this view exists.
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					//Nothing to do
				}
			}
		)

		// The when covers all three values, so adding a new Error value requires a branch here.
		when (verificationType) {
			Error.INVALID_CONFIGURATION -> {
				binding.errorLayout.errorTitle.text = getString(R.string.metamap_label_something_went_wrong)
				binding.errorLayout.errorImage.loadResourceIntoView(R.drawable.metamap_ic_error_other)
			}
			Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED -> {
				binding.errorLayout.errorTitle.text =
					getString(R.string.metamap_error_description_too_many_resends)
				binding.errorLayout.errorImage.loadResourceIntoView(R.drawable.metamap_ic_timeout_error)
			}
			Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED -> {
				binding.errorLayout.errorTitle.text =
					getString(R.string.metamap_label_sms_check_noattemps)
				binding.errorLayout.errorImage.loadResourceIntoView(R.drawable.metamap_ic_timeout_error)
			}
		}

	}


	companion object {
		private const val ARG_VERIFICATION_TYPE = "ARG_VERIFICATION_TYPE"
		/**
		 * Stores the enum's name, for example "PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED", which
		 * verificationType decodes with valueOf.
		 */
		fun createDestination(type: Error) =
			MetamapDestination(
				R.id.toAttemptExhausted,
				Bundle().apply { putString(ARG_VERIFICATION_TYPE, type.name) }
			)
	}
}
