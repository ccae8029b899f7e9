/*
 * Shows an error status screen. The isRejected navigation argument is bound to the layout's status
 * variable, and the action button pops this destination off the back stack.
 */
package com.obvaza.app.ui.mativerificationstatus.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentStatusErrorBinding

class StatusErrorFragment : BaseFragment<FragmentStatusErrorBinding>(R.layout.fragment_status_error) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.status = navArgs.isRejected
        binding.actionButton.setOnClickListener { findNavController().popBackStack() }
    }

    /**
     * Parsed lazily on first access, which happens in onViewCreated.
     */
    private val navArgs by navArgs<StatusErrorFragmentArgs>()
}
