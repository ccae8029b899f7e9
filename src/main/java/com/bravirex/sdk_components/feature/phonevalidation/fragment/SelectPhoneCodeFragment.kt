/*
 * Shows a searchable list of country dialing codes. When the view is created, it finds the country
 * that matches the current verification inputs. It sorts the repository's countries around that
 * code and the flow's allowed IP regions, then gives them to SelectPhoneCodeAdapter. Typed text
 * goes into the adapter's searchQuery. A pick emitted by selectedCountry is handled by
 * StateObserver.Country.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectDialingCodeBinding
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SelectPhoneCodeFragment : BaseVerificationFragment(
    layoutId = R.layout.metamap_fragment_select_dialing_code
) {

    private val binding by viewBinding(MetamapFragmentSelectDialingCodeBinding::bind)

    override val screenName: String = "selectDialingCode"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when no country matches the inputs, and toolsModule must be set before this
        // screen opens, or the !! throws.
        val currentLetterCode = DependencyProvider.toolsModule!!.countriesRepo
            .findCountryFromInputs(verificationVm.mutableInputsFlow.value)?.code

        // With no IP validation config, an empty region list is passed to the sorting step.
        val allowedCountries = verificationFlow.ipValidation?.allowedRegions ?: emptyList()

        val countriesRepo = DependencyProvider.toolsModule!!.countriesRepo

        val countries = countriesRepo.getSortedCountries(
            countryCode = currentLetterCode,
            source = countriesRepo.getCountries(),
            allowedRegions = allowedCountries,
        )

        val adapter = SelectPhoneCodeAdapter(
            lifecycleOwner = viewLifecycleOwner,
            allCountries = countries,
            selectedLanguageId = currentLetterCode ?: countries.first().code,
            textColor = appearanceManager.getAppearanceData().textColor,
        )

        binding.rvPhoneCode.adapter = adapter

        adapter.selectedCountry.observe(viewLifecycleOwner, StateObserver.Country(this))

        // Focus the search field and show the keyboard after a short delay
        binding.svSearch.apply {
            requestFocus()

            // The scope is tied to the view lifecycle, so the delayed keyboard request is
            // cancelled if the view is destroyed within the 50 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(50)
                requireContext()
                    .getSystemService<InputMethodManager>()
                    ?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }

        // Listen for queries
        binding.svSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is skipped, so the query keeps its last value.
                s?.let { adapter.searchQuery.value = it.toString() }
            }
        })
    }

    companion object
}
