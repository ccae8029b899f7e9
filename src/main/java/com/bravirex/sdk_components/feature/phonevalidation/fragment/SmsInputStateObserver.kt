/*
 * Renders the SMS verification screen from LiveData emissions, with kind choosing the source: kind
 * 0 takes SmsCodeInputVM states, and any other kind takes the resend countdown text. Each state
 * sets the progress bar, code view, primary button, timer and error hint on the fragment's
 * binding. Some states also clear the code, start the timer or navigate away. The Error branch and
 * the countdown branch use the same rule to choose between the timer and the primary button.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM

internal class SmsInputStateObserver(
    private val fragment: SmsInputFragment,
    private val kind: Int
) : Observer<Any?> {

    // kind 0 renders the SMS verification state; any other kind renders the resend countdown text
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The toolbar's back control is hidden only while the state is Loading; every
                // other state, null included, shows it.
                val state = value as SmsCodeInputVM.State?
                fragment.toolbar.setBackImageVisible(state != SmsCodeInputVM.State.Loading)
                when (state) {
                    // A null state is handled like None: the code is cleared, and the progress bar
                    // and primary button are hidden.
                    null, is SmsCodeInputVM.State.None -> {
                        fragment.binding.pbProgress.visibility = View.INVISIBLE
                        fragment.binding.btnActionPrimary.visibility = View.INVISIBLE
                        fragment.clearPassCode()
                    }
                    SmsCodeInputVM.State.SmsSent -> {
                        fragment.binding.pbProgress.visibility = View.INVISIBLE
                        fragment.binding.btnActionPrimary.visibility = View.INVISIBLE
                        fragment.clearPassCode()
                        // Each SmsSent clears the field for the new code and then restarts
                        // phoneInputVM's timer.
                        fragment.phoneInputVM.startTimer()
                    }
                    SmsCodeInputVM.State.Loading -> {
                        // Loading locks the code view and drops its error look while the progress
                        // bar shows. Of the branches here, only Error turns the code view back on.
                        fragment.binding.pcvPassCode.isEnabled = false
                        fragment.binding.pcvPassCode.isEnabled = false
                        fragment.binding.pcvPassCode.isClickable = false
                        fragment.binding.pcvPassCode.showError = false
                        fragment.binding.pbProgress.visibility = View.VISIBLE
                        fragment.binding.btnActionPrimary.visibility = View.INVISIBLE
                    }
                    is SmsCodeInputVM.State.Error -> {
                        fragment.binding.pbProgress.visibility = View.INVISIBLE
                        fragment.binding.pcvPassCode.showError = true
                        fragment.binding.pcvPassCode.isEnabled = true
                        fragment.binding.pcvPassCode.isClickable = true
                        // In the error state, a tap on the code view clears it through the
                        // listener's non-zero kind, so the user can retype.
                        fragment.binding.pcvPassCode.setOnClickListener(SmsInputClickListener(fragment, 1))
                        fragment.binding.tvErrorHint.visibility = View.VISIBLE

                        // A non-empty countdown means a resend is still pending, so the timer text
                        // replaces the primary button. An empty string shows the button instead,
                        // the same rule as the countdown branch below.
                        if (fragment.phoneInputVM.counterLiveData.value != "") {
                            fragment.binding.btnActionPrimary.visibility = View.INVISIBLE
                            fragment.binding.tvResendTimer.visibility = View.VISIBLE
                            fragment.binding.tvResendTimer.text = String.format(
                                fragment.getString(R.string.metamap_label_sms_check_resend_android),
                                fragment.phoneInputVM.counterLiveData.value
                            )
                        } else {
                            fragment.binding.btnActionPrimary.visibility = View.VISIBLE
                            fragment.binding.tvResendTimer.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvErrorHint.apply {
                            visibility = View.VISIBLE
                            // The remaining count, attemptLimit minus attemptCount, is shown only
                            // when it falls in 1..attemptLimit-2; otherwise the state's errorId
                            // text is used. With a limit of 5, a count of 2 leaves 3 and shows the
                            // attempts-left text, while a count of 1 leaves 4 and shows errorId.
                            // With a limit of 2 or less the range is empty, so errorId is always
                            // used.
                            text =
                                if (fragment.smsCodeInputVM.attemptLimit - fragment.smsCodeInputVM.attemptCount in 1..(fragment.smsCodeInputVM.attemptLimit - 2))
                                    String.format(
                                        fragment.getString(R.string.metamap_label_attempt_left),
                                        fragment.smsCodeInputVM.attemptLimit - fragment.smsCodeInputVM.attemptCount
                                    )
                                else
                                    fragment.getString(
                                        state.errorId
                                    )
                        }
                    }
                    is SmsCodeInputVM.State.SmsVerified -> {
                        // On success, the processed event is dispatched before navigation moves to
                        // the next step.
                        dispatchEvent(PhoneVerificationEvent(Processed()))
                        fragment.navigation.goToNextStep()
                    }
                    is SmsCodeInputVM.State.TryAnotherPhoneNumber -> {
                        // This state keeps the error look but disables the code view and hides the
                        // timer, showing the primary button in its place.
                        fragment.binding.pbProgress.visibility = View.INVISIBLE
                        fragment.binding.pcvPassCode.showError = true
                        fragment.binding.pcvPassCode.isEnabled = false
                        fragment.binding.pcvPassCode.isClickable = false
                        fragment.binding.btnActionPrimary.visibility =
                            View.VISIBLE
                        fragment.binding.tvResendTimer.visibility = View.INVISIBLE
                        fragment.binding.tvErrorHint.apply {
                            visibility = View.VISIBLE
                            setText(R.string.metamap_lable_no_attempt_left)
                        }
                    }
                    is SmsCodeInputVM.State.AttemptsExhausted -> {
                        // Exhausted attempts lead to the same destination that the resend click
                        // uses once repeatCount reaches 3.
                        fragment.navigation.navigateTo(
                            AttemptsExhaustedFragment.createDestination(AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED)
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                // Countdown values arrive as strings. An empty string marks the end of the
                // countdown and brings the primary button back.
                val text = value as String?
                if (text != "") {
                    fragment.binding.btnActionPrimary.visibility = View.INVISIBLE
                    fragment.binding.tvResendTimer.visibility = View.VISIBLE
                    fragment.binding.tvResendTimer.text = String.format(
                        fragment.getString(R.string.metamap_label_sms_check_resend_android),
                        text
                    )
                } else {
                    fragment.binding.btnActionPrimary.visibility = View.VISIBLE
                    fragment.binding.tvResendTimer.visibility = View.INVISIBLE
                }
            }
        }
    }

}
