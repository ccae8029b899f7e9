/*
 * Shows the contact-us screen and gives each of its three images a ContactUsClickListener with its
 * own action code. It also routes the system back button to the inherited navigateUp while the
 * view is alive.
 */
package com.obvaza.app.ui.support

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentContactUsBinding

class ContactUsFragment : BaseFragment<FragmentContactUsBinding>(R.layout.fragment_contact_us) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The codes map to the listener's branches: firstImage goes back and thirdImage opens the
        // help center. secondImage gets 2, which falls into the e-mail branch.
        binding.firstImage.setOnClickListener(ContactUsClickListener(this, 0))
        binding.thirdImage.setOnClickListener(ContactUsClickListener(this, 1))
        binding.secondImage.setOnClickListener(ContactUsClickListener(this, 2))
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        })
    }
}
