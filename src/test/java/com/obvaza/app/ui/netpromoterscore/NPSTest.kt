package com.obvaza.app.ui.netpromoterscore

import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.SignedInSession.Companion.texts
import com.obvaza.app.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Once the credit is disbursed (the transfer in process), home offers the satisfaction survey; the
 * customer picks a score and sends it (none picked, it asks for one), and home no longer offers it.
 */
@RunWith(RobolectricTestRunner::class)
class NPSTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server

    @Test
    fun theSurveyIsOfferedAfterTheDisbursementAndSent() {
        val session = SignedInSession(server, "5550100900").apply { register() }
        session.activeCredit(3000)
        assertEquals("transfer-in-process", session.call("GET", "person/in-process").getJSONObject("inProgress").getString("step"))
        val activity = session.openHome()
        val home = { activity.screen(R.id.frame_layout_body) as? HomeFragment }
        settle { home()?.binding?.custom?.isShown == true }
        home()!!.binding.custom.performClick()

        val nps = { activity.screen(R.id.frame_layout_body) as? NPSFragment }
        settle { (nps()?.binding?.recyclerView?.childCount ?: 0) > 0 }
        // Sent with no score picked, the survey asks for one and stays.
        nps()!!.binding.button.performClick()
        val ask = "Seleccione una calificación"
        settle { ask in texts(activity.window.decorView) }
        assertTrue(ask in texts(activity.window.decorView) && nps() != null)
        val scores = nps()!!.binding.recyclerView
        scores.scrollToPosition(9)
        settle { scores.findViewHolderForAdapterPosition(9) != null }
        scores.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        nps()!!.binding.button.performClick()
        settle { home() != null }
        assertTrue("shown: ${activity.screen(R.id.frame_layout_body)}", home() != null)
        assertFalse(session.call("GET", "satisfaction-survey").getBoolean("survey"))
    }
}
