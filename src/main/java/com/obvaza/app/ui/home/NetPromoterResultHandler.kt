/*
 * Passes a successful net promoter score response to NetPromoterScoreCallback; no onError is
 * given, so failures fall to handleViewModelResult's default handling.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.NetPromoterScoreResponse

internal class NetPromoterResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult<NetPromoterScoreResponse>) -> Unit {
    override fun invoke(result: ViewModelResult<NetPromoterScoreResponse>) {
        fragment.handleViewModelResult(
            result = result,
            onSuccess = NetPromoterScoreCallback(fragment)
        )
    }
}
