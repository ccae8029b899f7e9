/*
 * Passes a notification's count to the hosting HomeActivity's badge; the cast throws if the
 * fragment has no activity or another activity type.
 */
package com.obvaza.app.ui.home

import obvaza.domain.api.response.CountNotification

internal class HomeBadgeUpdater(private val fragment: HomeFragment) : (CountNotification) -> Unit {
    override fun invoke(notification: CountNotification) {
        (fragment.activity as HomeActivity).updateBadgeCount(notification.count)
    }
}
