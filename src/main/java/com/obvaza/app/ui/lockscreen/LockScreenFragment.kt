package com.obvaza.app.ui.lockscreen

import android.os.Bundle
import android.view.View
import com.obvaza.app.databinding.FragmentLockScreenBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The screen of a locked device: its button opens the app, where the pending payment can be made.
 */
@AndroidEntryPoint
class LockScreenFragment : Hilt_LockScreenFragment<FragmentLockScreenBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            val context = requireContext()
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { startActivity(it) }
        }
    }
}
