package com.obvaza.app.ui.blacklist

import android.os.Bundle
import android.view.View
import com.obvaza.app.databinding.FragmentBlackListBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown to a user whom the lender does not serve: the only action closes the app.
 */
@AndroidEntryPoint
class BlackListFragment : Hilt_BlackListFragment<FragmentBlackListBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { requireActivity().finishAffinity() }
    }
}
