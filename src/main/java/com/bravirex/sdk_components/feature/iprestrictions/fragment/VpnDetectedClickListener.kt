/*
 * Routes button taps on the VPN-detected screen by the mode given at construction. Mode 0 opens
 * the exit screen, mode 1 restarts the step without a confirmation prompt, and any other value
 * asks VpnDetectedVM to retry.
 */
package com.bravirex.sdk_components.feature.iprestrictions.fragment

import android.view.View
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment

internal class VpnDetectedClickListener(
    val fragment: VpnDetectedFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 ->
                fragment.navigation.navigateTo(ExitFragment.create())

            1 -> fragment.navigation.startStep(confirmBeforeStart = false)

            else -> fragment.vpnDetectedVM.tryAgain()
        }
    }
}
