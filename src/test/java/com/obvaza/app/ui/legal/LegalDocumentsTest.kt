package com.obvaza.app.ui.legal

import android.content.Intent
import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.profile.ProfileFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With an active credit, the profile's legal section opens the legal screen, which downloads the
 * loan contract from the server, saves it as a PDF and offers it to a PDF viewer.
 */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentsTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theContractIsDownloadedAndOpenedAsAPdf() {
        val session = SignedInSession(server, "5550100600").apply { register() }
        val creditId = session.call("POST", "credit", """{"amount":4000}""").getInt("id")
        session.call("PUT", "credit/accept")
        session.call("PUT", "credit/approved-by-obvaza", "{}")
        session.call("POST", "bank-account", """{"type":"clabe","clabe":"002010077777777771"}""")
        session.call("POST", "contract", """{"isAgree":true,"creditId":$creditId}""")

        val activity = session.openHome()
        settle { (activity.screen(R.id.frame_layout_body) as? HomeFragment)?.binding?.viewCreditActive?.contentCreditActive?.isShown == true }
        (activity.screen(R.id.frame_layout_body) as HomeFragment).binding.viewCreditActive.button.performClick()
        settle { (activity.screen(R.id.frame_layout_body) as? ProfileFragment)?.binding?.clLegal?.isShown == true }
        (activity.screen(R.id.frame_layout_body) as ProfileFragment).binding.clLegal.performClick()
        settle { activity.screen(R.id.frame_layout_body) is LegalFragment }
        (activity.screen(R.id.frame_layout_body) as LegalFragment).binding.firstButton.performClick()

        var chooser: Intent? = null
        settle {
            generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { chooser = it }
            chooser != null
        }
        assertNotNull(chooser)
        @Suppress("DEPRECATION")
        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("com.obvaza.app.provider", view.data!!.authority)
        val saved = File(app.externalCacheDir ?: app.cacheDir, "${app.getString(R.string.loan_contract)}.pdf")
        assertTrue(saved.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }
}
