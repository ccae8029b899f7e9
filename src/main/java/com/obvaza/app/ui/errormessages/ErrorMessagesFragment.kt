package com.obvaza.app.ui.errormessages

import android.os.Bundle
import android.view.View
import com.obvaza.app.databinding.FragmentErrorMessagesBinding
import dagger.hilt.android.AndroidEntryPoint
import errormessages.ErrorMessagesClickListener

/**
 * Tells the user why the request was denied (the push's description, or the rejection text), with
 * a way to the live chat and one to the app's store page.
 */
@AndroidEntryPoint
class ErrorMessagesFragment : Hilt_ErrorMessagesFragment<FragmentErrorMessagesBinding>() {

    /**
     * The package the store page is opened for.
     */
    val appPackageName: String get() = requireContext().packageName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setErrorMessage(arguments?.getString("description") ?: arguments?.getString("extra-text"))
        binding.firstButton.setOnClickListener(ErrorMessagesClickListener(this, 0))
        binding.secondButton.setOnClickListener(ErrorMessagesClickListener(this, 1))
    }
}
