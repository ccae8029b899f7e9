/*
 * Builds a LocationViewModel by hand from the modules the launched kit placed in
 * DependencyProvider. It feeds fixes straight into onLocationChange, without a real location
 * provider. The kit's socket reports geolocation-data processed, and the final Success check
 * expects that state after the upload.
 */
package com.bravirex.sdk_components.feature.location

import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The location fix rule: a fix coarser than the step's accuracy is passed over, the first one
 * within it is uploaded with its coordinates and ends the step in success.
 */
@RunWith(RobolectricTestRunner::class)
class LocationFixRulesTest {
    private val kit = SdkScreenKit(
        steps = listOf(SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("geolocation-data") }
    )

    @After
    fun tearDown() = kit.close()

    /**
     * Only accuracy varies between fixes. The coordinates and the other values are fixed, so the
     * body check can look for them.
     */
    private fun fix(accuracy: Float) = MetaMapLocationData(19.43, -99.13, accuracy, null, "Pixel", 1L, version = "15")

    @Test
    fun onlyAFixWithinTheAccuracyIsUploaded() {
        kit.launch()
        val repo = DependencyProvider.repoModule!!
        val app = DependencyProvider.appModule!!
        val vm = LocationViewModel(repo.locationUploadRepository.value, app.defaultDispatchers, repo.locationUpdateRuntimeRepo.value, app.locationProvider)
        // The threshold is 50, so the fix at 80 is passed over and the one at 30 is uploaded.
        vm.startLocationFetch(vm, accuracyThreshold = 50f)

        vm.onLocationChange(fix(80f))
        // This settle is expected to run out: it waits for a request that should not come. The two
        // assertions after it confirm none came and the state is still Initial.
        kit.settle { kit.requests.isNotEmpty() }
        assertTrue(kit.requests.isEmpty())
        assertEquals(LocationViewModel.State.Initial, vm.stateFlow.value)

        vm.onLocationChange(fix(30f))
        val body = kit.nextRequest().body.readUtf8()
        // Accuracy is a Float, so 30f appears in the JSON as 30.0.
        assertTrue(body, body.contains("\"latitude\":19.43") && body.contains("\"accuracy\":30.0"))
        assertTrue(kit.settle { vm.stateFlow.value == LocationViewModel.State.Success })
    }
}
