package com.obvaza.app.ui.mativerificationstatus.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentStatusSuccessBinding

/**
 * The identity check passed: the button goes back to home, or closes the screen's activity where
 * its graph has no home.
 */
class StatusSuccessFragment : BaseFragment<FragmentStatusSuccessBinding>(R.layout.fragment_status_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            if (!findNavController().popBackStack(R.id.fragmentHome, false)) {
                requireActivity().finish()
            }
        }
    }
}
