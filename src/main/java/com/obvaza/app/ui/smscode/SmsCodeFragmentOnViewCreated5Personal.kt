/*
 * On each Unit event, identifies the stored user id with the Mixpanel API and tracks the event
 * named by the SmsLogin string. It then goes to one of two next steps, chosen by the view model.
 */
package com.obvaza.app.ui.smscode

import androidx.navigation.fragment.findNavController
import com.obvaza.app.R

class SmsCodeFragmentOnViewCreated5Personal(
    private val fragment: SmsCodeFragment
) : Function1<@ParameterName(name = "it") Unit, Unit> {
    override fun invoke(it: Unit) {
        with(fragment.smsCodeViewModel) {
            val name = fragment.getString(R.string.SmsLogin)
            val distinctIdData = preferences.user.id.toString()
            // identify comes before track, so the tracked event is recorded under this user id.
            mixpanelApi.identify(distinctIdData, true)
            mixpanelApi.track(name)
            // When shouldValidateTerms is true, only navigation to the terms screen happens, and
            // getPersonalData runs only otherwise.
            if (shouldValidateTerms) fragment.findNavController().navigate(
                R.id.terms_fragment
            ) else getPersonalData()
        }
    }
}
