/*
 * Click handler that opens the fragment's country picker, titled with the
 * select-country-of-document string, and does nothing at all when built with showLabel false.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.view.View
import com.bravirex.metamap_sdk.R

internal class SelectCountryLabelListener constructor(
    val showLabel: Boolean,
    val fragment: SelectCountryFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (showLabel) {
            fragment.navigation.openCountryPicker(
                fragment.requireContext().getString(R.string.metamap_label_select_country_of_document)
            )
        }
    }
}
