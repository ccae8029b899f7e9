/*
 * Runs the location step through SdkScreenKit with fine location permission granted on the
 * Robolectric application before launch. The step is optional, asks for accuracy 50 and has a
 * locationTimeOut of 5. The test moves the kit's clock past that without any fix, so the time-out
 * screen opens. Skip then sends the geolocation input, and the socket's processed answer lets the
 * SMS step's phone screen follow.
 */
package com.bravirex.sdk_components.feature.location

import android.Manifest
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Location step: with the permission granted, continue starts the fetch; when no fix comes within
 * the step's timeout the time-out screen opens, and its skip uploads a record without coordinates,
 * after which the next step (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
class LocationStepTest {
    private val kit = SdkScreenKit(
        steps = listOf(
            LocationIntelligenceStep(LocationIntelligenceFlowData(accuracy = 50f, locationTimeOut = 5, isMandatory = false)),
            SmsUpload(false)
        ),
        socketResult = { SdkScreenKit.processed("geolocation-data") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun fetchTimesOutAndSkipUploadsARecordWithoutCoordinates() {
        // The permission is granted before launch, so the step already has it when continue is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.verifyLocationFragment))

        kit.activity.findViewById<View>(R.id.btnPrimaryAction).performClick()
        // Six is one more than the locationTimeOut of 5, so the time-out has passed with no fix
        // fed in.
        kit.advance(6)
        assertTrue(kit.showing(R.id.locationFetchTimeOutErrorFragment))

        kit.activity.findViewById<View>(R.id.utvSkip).performClick()
        val upload = kit.nextRequest()
        assertEquals("/verifications/${SdkScreenKit.VERIFICATION_ID}/inputs/geolocation-data", upload.path)
        val body = upload.body.readUtf8()
        // Even without coordinates, the record still carries the platform as android.
        assertTrue(body, body.contains("\"platform\":\"android\""))
        // This passes when there is no latitude key or when latitude is null; only a latitude with
        // a value fails it.
        assertFalse(body, body.contains("\"latitude\":") && !body.contains("\"latitude\":null"))
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
