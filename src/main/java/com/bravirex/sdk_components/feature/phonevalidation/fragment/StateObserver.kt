/*
 * Turns lambdas into LiveData observers whose onChanged passes each value to the constructor
 * lambda. Phone renders PhoneInputVM states on PhoneInputFragment: it fills in the number and
 * cursor and toggles the loading and error views. It also navigates to the error screen, the next
 * step, SMS code entry or the attempts-exhausted screen. List refreshes the whole adapter on any
 * change. Country saves the picked country in the phone verification repository's codeState and
 * navigates up.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.core.DependencyProvider

internal sealed class StateObserver<T>(val onChanged: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }

    class Phone(
        fragment: PhoneInputFragment
    ) : StateObserver<PhoneInputVM.State>(onChanged = { state ->
        when (state) {
            is PhoneInputVM.State.SkipError -> {
                // The state is reset to None before navigating, so the skip error is handled once,
                // and re-observing later delivers None, which falls to the else branch.
                fragment.viewModel.stateLiveData.value = PhoneInputVM.State.None
                val error = state.error.type
                val navigation = fragment.navigation
                val context = fragment.requireContext()
                navigation.navigateTo(BaseErrorFragment.createDestination(error.toErrorScreenInputData(context)))
            }
            is PhoneInputVM.State.SkipSuccess -> fragment.navigation.goToNextStep()
            is PhoneInputVM.State.PhoneInput -> {
                fragment.setPhoneValid(true)
                val phoneNumber = state.phoneDigits
                fragment.binding.etPhone.apply {
                    setText(phoneNumber)
                    // Clamps the cursor to the text length, since setSelection rejects an index
                    // past the end; for "555" and selection 5 it lands at 3.
                    setSelection(
                        if (state.selection > phoneNumber.length || state.isSelectionInTheEnd) {
                            phoneNumber.length
                        } else {
                            state.selection
                        }
                    )
                }
                val country = state.selectedCountry
                // The label is the country code, two spaces, a plus sign and the priority value,
                // so code "US" with priority 1 gives "US  +1 ".
                fragment.binding.tvCountryCode.text = "${country.code}  +${country.priority} "
            }
            is PhoneInputVM.State.Loading -> {
                fragment.binding.pbPrimaryProgress.visibility = View.VISIBLE
                // The button is made INVISIBLE, so it keeps its layout space behind the progress
                // bar, while the skip view is removed from layout with GONE.
                fragment.binding.btnActionPrimary.visibility = View.INVISIBLE
                fragment.binding.tvError.visibility = View.INVISIBLE
                fragment.binding.utvSkip.visibility = View.GONE
            }
            is PhoneInputVM.State.Error -> {
                fragment.setPhoneValid(false)
                fragment.binding.clPhoneNumberDisplayContainer.error = true
                val etPhone = fragment.binding.etPhone
                // The focus listener is attached when an error is shown, so when the field is
                // focused again it sends its digits and cursor back to the view model.
                etPhone.onFocusChangeListener = FocusChangeListener.PhoneFocus(fragment, etPhone)
                fragment.binding.tvError.apply {
                    setText(state.errorMessage)
                    visibility = View.VISIBLE
                }
            }
            is PhoneInputVM.State.SmsSent -> {
                // The view model is told about the sent SMS before moving to code entry: it goes
                // back to input with the same number, so returning here does not move on again.
                fragment.viewModel.updateForCountry(state.selectedCountry)
                fragment.navigation.navigateTo(
                    SmsInputFragment.createDestination(state.selectedCountry, state.phoneDigits)
                )
            }
            is PhoneInputVM.State.AttemptsExhausted -> {
                fragment.navigation.navigateTo(
                    AttemptsExhaustedFragment.createDestination(
                        AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED
                    )
                )
            }
            else -> Unit
        }
    })

    class List(
        adapter: SelectPhoneCodeAdapter
    ) : StateObserver<kotlin.collections.List<Any>>(onChanged = { adapter.notifyDataSetChanged() })

    class Country(
        fragment: SelectPhoneCodeFragment
    ) : StateObserver<com.bravirex.sdk_components.common.models.clean.Country>(
        onChanged = { country ->
            DependencyProvider.repoModule!!.phoneVerificationRepo.value.codeState.value = country
            fragment.navigation.navigateUp()
        }
    )
}
