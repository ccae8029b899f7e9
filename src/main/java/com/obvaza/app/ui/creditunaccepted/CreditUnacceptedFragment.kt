package com.obvaza.app.ui.creditunaccepted

import android.os.Bundle
import android.view.View
import clicklisteners.CreditUnacceptedClickListener
import com.obvaza.app.databinding.FragmentCreditUnacceptedBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The credit was not accepted: the user can start again or ask for help.
 */
@AndroidEntryPoint
class CreditUnacceptedFragment : Hilt_CreditUnacceptedFragment<FragmentCreditUnacceptedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstButton.setOnClickListener(CreditUnacceptedClickListener(this, 0))
        binding.secondButton.setOnClickListener(CreditUnacceptedClickListener(this, 1))
    }
}
