/*
 * Shows the support menu and gives each of its four layouts a SupportClickListener, so each tap
 * leads to contact us, terms, privacy or the FAQ.
 */
package com.obvaza.app.ui.support

import android.os.Bundle
import android.view.View
import com.obvaza.app.databinding.FragmentSupportBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment<FragmentSupportBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // secondLayout opens contact us, fourthLayout opens terms and thirdLayout opens privacy.
        // firstLayout gets 3 and reaches the listener's FAQ default branch.
        binding.secondLayout.setOnClickListener(SupportClickListener(this, 0))
        binding.fourthLayout.setOnClickListener(SupportClickListener(this, 1))
        binding.thirdLayout.setOnClickListener(SupportClickListener(this, 2))
        binding.firstLayout.setOnClickListener(SupportClickListener(this, 3))
    }
}
