/*
 * Routes taps on the SMS input screen back into its SmsInputFragment. The fragment's view models,
 * navigation, selected country and phone digits are read at tap time, not when the listener is
 * built.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.phone.PhoneResent
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment

internal class SmsInputClickListener(
    private val fragment: SmsInputFragment,
    private val kind: Int
) : View.OnClickListener {

    // kind 0 resends the SMS code; any other kind clears the entered code
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The resend cap is read from the phone verification repo. With repeatCount at 3
                // or more, the user is sent to the attempts-exhausted screen, and neither an
                // analytics event nor an SMS is sent.
                if (fragment.phoneInputVM.phoneVerificationRepo.repeatCount >= 3)
                    fragment.navigation.navigateTo(
                        AttemptsExhaustedFragment.createDestination(AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED)
                    )
                else {
                    // The resend event is dispatched before sendSms is called.
                    dispatchEvent(PhoneVerificationEvent(PhoneResent()))
                    fragment.smsCodeInputVM.sendSms(
                        fragment.selectedCountry,
                        fragment.phoneDigits
                    )
                }
            }
            else -> {
                fragment.clearPassCode()
            }
        }
    }
}
