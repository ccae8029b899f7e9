/*
 * Sends a view click to one of three fragment actions, chosen by the integer given at
 * construction.
 */
package com.obvaza.app.ui.createcredit.smspincode

import android.view.View

class SmsPinCodeClickListener(
    private val fragment: SmsPinCodeFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            0 -> {
                fragment.submitOtp()
            }

            1 -> {
                fragment.viewModel.sendWhatsApp(fragment.requestKey!!)
            }

            else -> {
                // Any action other than 0 or 1 emails the code. A null requestKey or extraText
                // throws here.
                fragment.viewModel.senEmailCode(fragment.requestKey!!, fragment.extraText!!)
            }
        }
    }
}
