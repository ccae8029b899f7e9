/*
 * Sends a notification-count result through handleViewModelResult, so success updates the badge
 * and failure reports an error, with both callbacks created anew each call.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.CountNotification

internal class HomeResultHandler8(private val fragment: HomeFragment) : (ViewModelResult<CountNotification>) -> Unit {
    override fun invoke(result: ViewModelResult<CountNotification>) {
        fragment.handleViewModelResult(result, HomeBadgeUpdater(fragment), HomeErrorReporter(fragment))
    }
}
