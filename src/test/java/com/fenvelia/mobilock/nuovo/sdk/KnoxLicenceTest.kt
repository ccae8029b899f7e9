/*
 * Feeds hand-built licence status intents straight into KnoxActivationReceiver.onReceive, then
 * checks the stored is_license_activated flag and the events posted on the SDK's bus. setUp
 * subscribes the test instance to that bus, so its two handlers collect each LicenseSuccess and
 * LicenseFailure posted during a test into one list.
 */
package com.fenvelia.mobilock.nuovo.sdk

import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.component.KnoxActivationReceiver
import events.LicenseFailure
import events.LicenseSuccess
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KnoxLicenceTest {
    /**
     * JUnit creates a new instance for each test, so the list starts empty every time, and attach
     * supplies a new bus too.
     */
    private val events = ArrayList<Any>()

    @Subscribe
    fun onSuccess(event: LicenseSuccess) {
        events.add(event)
    }

    @Subscribe
    fun onFailure(event: LicenseFailure) {
        events.add(event)
    }

    @Before
    fun setUp() {
        SdkTestKit.attach()
        Nuovo.INSTANCE.bus().register(this)
    }

    /**
     * Builds the intent the receiver reads: status text, error code and result type, which
     * defaults to 800.
     */
    private fun status(status: String, errorCode: Int, resultType: Int = 800) =
        Intent("com.samsung.android.knox.intent.action.LICENSE_STATUS")
            .putExtra("com.samsung.android.knox.intent.extra.LICENSE_STATUS", status)
            .putExtra("com.samsung.android.knox.intent.extra.LICENSE_ERROR_CODE", errorCode)
            .putExtra("com.samsung.android.knox.intent.extra.LICENSE_RESULT_TYPE", resultType)

    @Test
    fun aRefusedLicenceStaysInactive() {
        PreferenceStore.put("is_license_activated", true)

        // A fail status with error 201 turns a previously stored true into false.
        KnoxActivationReceiver().onReceive(Nuovo.INSTANCE.context(), status("fail", 201))

        // The default of true makes this check strict: false can only come from a value the
        // receiver wrote.
        assertFalse(PreferenceStore.getBoolean("is_license_activated", true))
        // single() also fails unless exactly one event was posted.
        assertTrue(events.single() is LicenseFailure)
    }

    @Test
    fun anAcceptedLicenceIsRecorded() {
        KnoxActivationReceiver().onReceive(Nuovo.INSTANCE.context(), status("success", 0))

        assertTrue(PreferenceStore.getBoolean("is_license_activated", false))
        assertTrue(events.single() is LicenseSuccess)
    }

    @Test
    fun aValidationResultIsIgnored() {
        // With result type 801 instead of 800, the receiver posts nothing and stores no flag, even
        // for a fail status.
        KnoxActivationReceiver().onReceive(Nuovo.INSTANCE.context(), status("fail", 201, resultType = 801))

        assertEquals(0, events.size)
        assertFalse(PreferenceStore.getBoolean("is_license_activated", false))
    }
}
