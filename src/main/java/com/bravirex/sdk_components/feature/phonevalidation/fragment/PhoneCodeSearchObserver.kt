/*
 * Bridges a LiveData source into a MediatorLiveData, with the integer kind choosing one of two
 * transforms. With kind 0 the owner is a SelectPhoneCodeAdapter, and each emitted query becomes a
 * filtered country list. With any other kind the owner is an SmsCodeInputVM, and each emitted
 * state is forwarded or replaced once attempts run out. The result is written straight to the
 * mediator.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM
import java.util.Locale

class PhoneCodeSearchObserver(
    private val mediatorLiveData: MediatorLiveData<*>,
    private val owner: Any,
    private val kind: Int
) : Observer<Any?> {

    // kind 0 filters the adapter's countries by the search query; any other kind maps the SMS state
    override fun onChanged(it: Any?) {
        // The mediator is cast to accept Any? so that either transform's result can be set; the
        // caller must pair each kind with a mediator of the matching type.
        val mediator = mediatorLiveData as MediatorLiveData<Any?>
        when (kind) {
            0 -> {
                val adapter = owner as SelectPhoneCodeAdapter
                // A null or blank query yields the full list. Otherwise a country is kept when its
                // code, priority or name contains the query, ignoring case, so the query "4" keeps
                // a country whose priority is 44.
                val updated = (it as String?).let { query ->
                    if (query.isNullOrBlank()) adapter.allCountries
                    else adapter.allCountries.filter { country ->
                        country.code.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                                country.priority.toString().lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                                country.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                    }
                }
                mediator.value = updated
            }
            else -> {
                val vm = owner as SmsCodeInputVM
                // Once attemptCount has reached attemptLimit, for example 3 of 3, every incoming
                // state, null included, becomes TryAnotherPhoneNumber.
                val updated = (it as SmsCodeInputVM.State?).let { state ->
                    if (vm.attemptCount >= vm.attemptLimit) SmsCodeInputVM.State.TryAnotherPhoneNumber else state
                }
                mediator.value = updated
            }
        }
    }
}
