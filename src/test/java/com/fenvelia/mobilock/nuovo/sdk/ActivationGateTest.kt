/*
 * Covers the gate in front of Nuovo's public methods: the stored enrolled flag counts only once
 * ActivationState holds a token. Each test starts from SdkTestKit.attach, which clears the
 * preferences, so flags stored in one test do not carry over.
 */
package com.fenvelia.mobilock.nuovo.sdk

import activation.ActivationState
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import exceptions.EnrollmentException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivationGateTest {
    @Before
    fun setUp() {
        SdkTestKit.attach()
    }

    @Test
    fun withoutActivationThePublicApiRefuses() {
        // The enrolled flag alone is not enough: with no token, each call below returns false,
        // refresh and the launch and settings actions included.
        PreferenceStore.put("nu_is_enrolled", true)

        assertFalse(Nuovo.instance().isEnrolled())
        assertFalse(Nuovo.instance().refresh())
        assertFalse(Nuovo.instance().uploadLogs())
        assertFalse(Nuovo.instance().launchOfflinePage())
        assertFalse(Nuovo.instance().openWifiSettings())
        assertFalse(Nuovo.instance().activateKnoxLicense())
    }

    @Test
    fun anActivatedEnrolledDeviceRefreshesAtMostOnceInFiveMinutes() {
        ActivationState.setToken("token")
        PreferenceStore.put("nu_is_enrolled", true)

        assertTrue(Nuovo.instance().isEnrolled())
        assertTrue(Nuovo.instance().refresh())
        // The first refresh is accepted; a second one straight after it is refused.
        assertFalse(Nuovo.instance().refresh())
    }

    @Test
    fun theKnoxLicenceCountsOnlyOnAnEnrolledDevice() {
        // The same stored licence flag reads false before the device is activated and enrolled,
        // and true after.
        PreferenceStore.put("is_license_activated", true)
        assertFalse(Nuovo.instance().isKnoxActivated())

        ActivationState.setToken("token")
        PreferenceStore.put("nu_is_enrolled", true)
        assertTrue(Nuovo.instance().isKnoxActivated())
    }

    @Test(expected = EnrollmentException::class)
    fun enrollmentBeforeInitThrows() {
        // attach sets up the singleton without running its init, so enrolling at this point throws
        // EnrollmentException.
        Nuovo.instance().enrollDevice(null, "code")
    }
}
