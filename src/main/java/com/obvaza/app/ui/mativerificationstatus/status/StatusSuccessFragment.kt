package com.obvaza.app.ui.mativerificationstatus.status

import android.os.Bundle
import android.view.View
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentStatusSuccessBinding

/**
 * The identity check passed: the button goes on to home (the click listener's
 * action_statusSuccessFragment_to_creditFragment), where the credit's next step opens.
 */
class StatusSuccessFragment : BaseFragment<FragmentStatusSuccessBinding>(R.layout.fragment_status_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(FragmentClickListener(this, 23)) // STATUS_SUCCESS_INDEX
    }
}
