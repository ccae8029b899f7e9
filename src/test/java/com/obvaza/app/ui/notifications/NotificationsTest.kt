package com.obvaza.app.ui.notifications

import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notifications tab lists what the server sent the user, newest first; opening an unread one
 * marks it read and the icon deletes one, and the tab's badge shows the unread count left.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server

    @Test
    fun notificationsAreListedReadAndDeleted() {
        val session = SignedInSession(server, "5550100400").apply { register() }
        session.call("POST", "credit", """{"amount":2000}""")   // "Solicitud recibida", then the pre-approval
        val activity = session.openHome()
        settle { activity.screen(R.id.frame_layout_body) is HomeFragment }
        activity.binding.bottomNavView.selectedItemId = R.id.fragment_notifications
        settle { (activity.screen(R.id.frame_layout_body) as? NotificationsFragment)?.binding?.rcMessage?.childCount == 2 }

        val list = (activity.screen(R.id.frame_layout_body) as NotificationsFragment).binding.rcMessage
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as NotificationsAdapter.NotificationsViewHolder
        assertEquals("Actualización de tu crédito", row(0).binding.titleText.text.toString())
        assertEquals("Solicitud recibida", row(1).binding.titleText.text.toString())

        val badge = { activity.binding.bottomNavView.getBadge(R.id.fragment_notifications) }
        row(0).itemView.performClick()
        settle { badge()?.number == 1 }
        assertEquals(1, session.call("GET", "notification/count").getInt("count"))
        assertTrue(badge()!!.isVisible)

        row(1).binding.iconView.performClick()
        settle { badge()?.isVisible == false }
        assertFalse(badge()!!.isVisible)
        val left = session.call("GET", "notification?page=1&perPage=10").getJSONArray("data")
        assertEquals(1, left.length())
        assertEquals("Actualización de tu crédito", left.getJSONObject(0).getString("title"))
        // The deleted notification leaves the list too.
        settle { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
