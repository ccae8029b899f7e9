package com.obvaza.app.ui.mobileconfiguration

import com.obvaza.app.AppTestKit
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.NuovoRestApi
import obvaza.domain.api.request.Credit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device-lock enrolment: the mobile configuration screen leads to the download screen, which
 * checks the enrolment on start; an enrolled device moves the credit process on, and a device
 * the lock cannot run on (not a Huawei without Google services) gets the enrol-error screen.
 */
@RunWith(RobolectricTestRunner::class)
class MobileConfigurationTest {
    private val flow = CreditFlowKit().signUp()

    @After
    fun tearDown() = flow.stop()

    /** An accepted credit, as the pre-approved offer leaves it. */
    private fun acceptedCredit() = runBlocking {
        flow.credits.createCredit(Credit(3000))
        flow.credits.acceptLoan()
    }

    /** The mobile configuration screen, reached as Home's step deep link reaches it, and its button. */
    private fun download(): HomeActivity {
        val (activity, _) = flow.home(R.id.mobileConfigurationFragment)
        val screen = flow.shown(activity, R.id.frame_layout_body) as MobileConfigurationFragment
        screen.binding.button.performClick()
        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is NuovoDownloadFragment })
        return activity
    }

    private fun step() = runBlocking { flow.persons.getCurrentProcess() }.inProgress?.step

    @Test
    fun anEnrolledDeviceMovesTheProcessOn() {
        acceptedCredit()
        // The device-lock vendor reports the device enrolled with the key the server gave it.
        val key = runBlocking { flow.kit.api(NuovoRestApi::class.java).getNuovoPayRegister() }.enrollmentKey
        val hook = Request.Builder().url(AppTestKit.LOAN_API + "hooks/nuovopay")
            .post("""{"phoneNumber":"${flow.phone}","enrollmentKey":"$key"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(hook).execute().use { assertTrue(it.isSuccessful) }

        val activity = download()

        // The download screen hands over to the graph's next screen, and the credit stays accepted.
        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) !is NuovoDownloadFragment })
        assertEquals("APPROVED_BY_CUSTOMER", runBlocking { flow.credits.getCreditActive() }.credit!!.status.name)
    }

    @Test
    fun anIncompatibleDeviceRejectsTheCreditAndShowsTheEnrolError() {
        acceptedCredit()
        val activity = download()
        val screen = flow.shown(activity, R.id.frame_layout_body) as NuovoDownloadFragment
        flow.settle()

        screen.binding.secondButton.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is NuovoEnrollErrorFragment })
        assertNull(runBlocking { flow.credits.getCreditActive() }.credit)
        val error = flow.shown(activity, R.id.frame_layout_body) as NuovoEnrollErrorFragment
        assertTrue(flow.settle { error.binding.button.isEnabled })
        assertNull(step())
    }
}
