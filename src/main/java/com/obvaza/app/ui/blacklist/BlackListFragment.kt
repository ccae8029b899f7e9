package com.obvaza.app.ui.blacklist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.obvaza.app.databinding.FragmentBlackListBinding
import com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown to a user whom the lender does not serve: the only action closes the app.
 */
@AndroidEntryPoint
class BlackListFragment : Hilt_BlackListFragment<FragmentBlackListBinding>() {

    /**
     * Read by FragmentClickListener's BLACK_LIST_INDEX branch, which resets the analytics identity
     * and clears the stored preferences before going back to the login.
     */
    val personalDataViewModel: PersonalDataViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { requireActivity().finishAffinity() }
    }
}
