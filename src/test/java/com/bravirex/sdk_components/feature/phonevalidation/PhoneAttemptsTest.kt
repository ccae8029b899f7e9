package com.bravirex.sdk_components.feature.phonevalidation

import androidx.lifecycle.SavedStateHandle
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SMS sending rule: the same number is sent three times at most; the fourth try ends in
 * "attempts exhausted" without a request.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneAttemptsTest {
    private val usa = Country(code = "US", name = "United States", priority = 1, eKyc = false)
    private val kit = SdkScreenKit(
        steps = listOf(SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("phone-number-with-confirmation-code") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun sameNumberIsSentThreeTimesAtMost() {
        kit.launch()
        val vm = PhoneInputVM(DependencyProvider.repoModule!!.phoneVerificationRepo.value, DependencyProvider.prefetchDataHolder, SavedStateHandle())
        vm.updateForCountry(usa)

        vm.onPhoneDigitsChanged(selection = 10, givenPhoneDigits = "2025550143")
        repeat(3) { attempt ->
            vm.submitPhone()
            kit.nextRequest()
            assertTrue("send ${attempt + 1}", kit.settle { vm.stateLiveData.value is State.SmsSent })
            // The screen goes back to the number, as the phone screen does after each send.
            vm.updateForCountry(usa)
        }
        assertEquals(3, vm.phoneVerificationRepo.repeatCount)
        vm.submitPhone()
        assertEquals(State.AttemptsExhausted, vm.stateLiveData.value)
        assertTrue(kit.requests.isEmpty())
    }
}
