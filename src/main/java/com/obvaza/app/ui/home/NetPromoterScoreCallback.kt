/*
 * Opens the net promoter score screen from home when the response's survey flag is false.
 */
package com.obvaza.app.ui.home

import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import obvaza.domain.api.response.NetPromoterScoreResponse

internal class NetPromoterScoreCallback(
    val fragment: HomeFragment
) : (NetPromoterScoreResponse) -> Unit {
    override fun invoke(response: NetPromoterScoreResponse) {
        // When survey is true the callback does nothing; only false navigates.
        if (response.survey.not()) {
            fragment.findNavController().navigate(R.id.action_home_promoter_score)
        }
    }
}
