package com.obvaza.app.ui.createcredit

import android.os.Bundle
import android.view.View
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentCreditCreateBinding

/**
 * Tells the user the credit was created. The button goes on to the credit's details.
 */
class CreditCreateFragment : BaseFragment<FragmentCreditCreateBinding>(R.layout.fragment_credit_create) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 18 is the listener's credit-create action.
        binding.button.setOnClickListener(FragmentClickListener(this, 18))
    }
}
