/*
 * Handles the next-button click on SelectCountryFragment. Each click is logged, and only when
 * showHint is true does it store the chosen country and region on the fragment's document and
 * navigate to the document hint screen.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.view.View
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.Province
import com.bravirex.sdk_components.feature_data.document.domain.model.State

internal class CountryNextClickListener(
    val fragment: SelectCountryFragment,
    val showHint: Boolean,
    val selectedCountry: String?,
    val flowItemTitle: String?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The click is logged even when showHint is false, and in that case the click does nothing
        // else.
        dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "nextButton"))
        if (showHint) {
            // The country is taken from the fragment's current selection, while the region lookup
            // uses the selectedCountry passed in when the listener was built.
            fragment.document.country = fragment.selectedCountry
            // For example, "CA" with a flowItemTitle equal to some Province's title stores that
            // constant's name, and a title with no match, or any other country code, stores null.
            fragment.document.region = when (selectedCountry) {
                "CA" -> Province.values().firstOrNull { it.title == flowItemTitle }?.name
                "US" -> State.values().firstOrNull { it.title == flowItemTitle }?.name
                else -> null
            }

            // The hint opens on page 1, and the fragment's group is passed separately.
            fragment.navigation.navigateTo(
                DocumentHintFragment.destination(
                    DocPage(
                        fragment.document,
                        page = 1
                    ), fragment.groupLazy.value, false, fragment.canOmitLazy.value
                )
            )
        }
    }
}
