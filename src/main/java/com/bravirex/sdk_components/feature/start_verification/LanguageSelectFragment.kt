/*
 * Shows the language list with the saved language preselected. Pressing the primary button saves
 * whatever language the adapter currently holds, then navigates back.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectLanguageBinding
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

internal class LanguageSelectFragment : BaseVerificationFragment(R.layout.metamap_fragment_select_language) {

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentSelectLanguageBinding.bind(fragment.requireView())
    }

    override val screenName = "languageSelect"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts from the stored language id, so reopening the screen shows the last
        // saved choice.
        val adapter = LanguageAdapter(LocaleManager.getSavedLanguage(), appearanceManager)
        binding.rvLanguages.adapter = adapter
        binding.btnActionPrimary.setOnClickListener {
            // The language is saved before navigating up, so the previous screen can read the new
            // value.
            LocaleManager.saveLanguage(adapter.selectedLanguageId)
            navigation.navigateUp()
        }
    }

    companion object
}
