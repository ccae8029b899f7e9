package com.bravirex.sdk_components.feature.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Location step: with the permission granted, the start screen's continue fetches the phone's
 * fix; within the flow's accuracy it is sent to the service, the location step takes it, and the
 * flow ends.
 */
@RunWith(RobolectricTestRunner::class)
class LocationStepTest {
    private val kit = VerificationKit(
        flow(patterns("high-accuracy" to true), ""","locationAccuracyParams":{"mandatory":true,"accuracy":50,"timeout":30}""")
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun aFixWithinTheAccuracyIsSentAndTheFlowEnds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The phone's last fix, within the flow's accuracy.
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            locations.simulateLocation(Location(provider).apply { latitude = 19.4326; longitude = -99.1332; accuracy = 12f })
        }
        kit.start().begin()
        kit.await(R.id.verifiedFragment)
    }
}
