package com.obvaza.app.ui.mobileconfiguration

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import com.obvaza.app.AppTestKit
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.addcard.AddCardFragment
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanTermsFragment
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.NuovoRestApi
import obvaza.domain.api.request.Credit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device-lock enrolment, from the accepted pre-approved offer: the mobile configuration screen
 * leads to the download screen, which checks the enrolment on start; an enrolled device moves the
 * credit process on, and a device the lock cannot run on (not a Huawei without Google services)
 * has its credit rejected and gets the enrol-error screen.
 */
@RunWith(RobolectricTestRunner::class)
class MobileConfigurationTest {
    private val flow = CreditFlowKit().signUp()

    @After
    fun tearDown() = flow.stop()

    /** The pre-approved offer's activity with the credit the customer accepted, on to the download screen. */
    private fun download(): PreApprovedLoanActivity {
        val credit = runBlocking {
            flow.credits.createCredit(Credit(3000))
            flow.credits.acceptLoan()
            flow.credits.getCreditActive().credit!!
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PreApprovedLoanActivity::class.java).putExtra("credit", credit)
        val activity = flow.start(PreApprovedLoanActivity::class.java, intent)
        flow.settle()
        (flow.shown(activity, R.id.main_nav_fragment) as PreApprovedLoanTermsFragment).binding.button.performClick()
        assertTrue(flow.settle { flow.shown(activity, R.id.main_nav_fragment) is MobileConfigurationFragment })
        (flow.shown(activity, R.id.main_nav_fragment) as MobileConfigurationFragment).binding.button.performClick()
        return activity
    }

    /** The download screen, once shown in [activity] and settled. */
    private fun downloadScreen(activity: PreApprovedLoanActivity): NuovoDownloadFragment {
        assertTrue(flow.settle { flow.shown(activity, R.id.main_nav_fragment) is NuovoDownloadFragment })
        return (flow.shown(activity, R.id.main_nav_fragment) as NuovoDownloadFragment).also { flow.settle() }
    }

    private fun step() = runBlocking { flow.persons.getCurrentProcess() }.inProgress?.step

    @Test
    fun anEnrolledDeviceMovesTheProcessOn() {
        // The device-lock vendor reports the device enrolled with the key the server gave it.
        val key = runBlocking { flow.kit.api(NuovoRestApi::class.java).getNuovoPayRegister() }.enrollmentKey
        AppTestKit.hook("nuovopay", """{"phoneNumber":"${flow.phone}","enrollmentKey":"$key"}""")

        val activity = download()

        // On start the download screen finds the device enrolled and hands over to the step that
        // follows (the graph's "checkout": the bank account); the credit stays accepted.
        assertTrue(flow.settle { flow.shown(activity, R.id.main_nav_fragment) is AddCardFragment })
        assertEquals("bank-account-information", step())
        assertEquals("APPROVED_BY_CUSTOMER", runBlocking { flow.credits.getCreditActive() }.credit!!.status.name)
    }

    @Test
    fun theDownloadButtonStartsTheLockAppDownload() {
        val activity = download()
        val screen = downloadScreen(activity)

        // Android 13 and later need no storage permission for the app's own download folder.
        screen.binding.thirdButton.performClick()

        val downloads = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(downloads).requestCount)
    }

    @Test
    fun anIncompatibleDeviceRejectsTheCreditAndShowsTheEnrolError() {
        val activity = download()
        val screen = downloadScreen(activity)

        screen.binding.secondButton.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.main_nav_fragment) is NuovoEnrollErrorFragment })
        assertNull(runBlocking { flow.credits.getCreditActive() }.credit)
        // Finishing is offered only once the credit process is dropped.
        val error = flow.shown(activity, R.id.main_nav_fragment) as NuovoEnrollErrorFragment
        assertFalse(error.binding.button.isEnabled)
        assertTrue(flow.settle { error.binding.button.isEnabled })
        assertNull(step())
    }
}
