package com.obvaza.app.ui.home

import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.credithistory.CreditHistoryFragment
import com.obvaza.app.ui.notifications.NotificationsFragment
import com.obvaza.app.ui.support.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bottom menu of the home screen switches between home, credits, notifications and support;
 * back on another tab goes to support, and back on support closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBottomMenuTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server

    @Test
    fun theTabsOpenTheirScreensAndBackEndsOnSupport() {
        val activity = SignedInSession(server, "5550100300").apply { register() }.openHome()
        settle { activity.screen(R.id.frame_layout_body) is HomeFragment }
        val menu = activity.binding.bottomNavView

        menu.selectedItemId = R.id.menuCredits
        settle { activity.screen(R.id.frame_layout_body) is CreditHistoryFragment }
        assertTrue("shown: ${activity.screen(R.id.frame_layout_body)}", activity.screen(R.id.frame_layout_body) is CreditHistoryFragment)

        menu.selectedItemId = R.id.fragment_notifications
        settle { activity.screen(R.id.frame_layout_body) is NotificationsFragment }
        assertTrue("shown: ${activity.screen(R.id.frame_layout_body)}", activity.screen(R.id.frame_layout_body) is NotificationsFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.screen(R.id.frame_layout_body) is SupportFragment }
        assertEquals(R.id.fragmentSupport, menu.selectedItemId)
        assertTrue("shown: ${activity.screen(R.id.frame_layout_body)}", activity.screen(R.id.frame_layout_body) is SupportFragment)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
