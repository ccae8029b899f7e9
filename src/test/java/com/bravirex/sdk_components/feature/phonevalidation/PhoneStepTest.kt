/*
 * Drives the phone step end to end inside one SdkScreenKit, typing into the real views and
 * clicking them. The activity is launched, the first flow step is started, and each request the
 * kit captured is read back with nextRequest in the order the screens send them. The socketResult
 * lambda supplies the processed message for the phone input. The second step in the list is there
 * only to be the screen that shows the flow moved on.
 */
package com.bravirex.sdk_components.feature.phonevalidation

import android.view.View
import android.widget.EditText
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.widget.PassCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Phone step: the number typed is sent for an SMS, the code screen opens, and the code typed
 * there is sent with the number; once the socket accepts it, the next step (e-mail) opens.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneStepTest {
    /**
     * Order matters: SmsUpload comes first so startFirstStep opens the phone input, and
     * EmailVerification is the screen the last assertion expects. The processed name matches the
     * input name checked in the request path below.
     */
    private val kit = SdkScreenKit(
        steps = listOf(SmsUpload(false), EmailVerification(false, 5, 30)),
        socketResult = { SdkScreenKit.processed("phone-number-with-confirmation-code") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun numberThenSmsCodeAreSentAndTheEmailStepFollows() {
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.phoneInputFragment))

        kit.activity.findViewById<EditText>(R.id.etPhone).setText("2025550143")
        kit.settle { true }
        kit.activity.findViewById<View>(R.id.btnActionPrimary).performClick()
        // The first request taken after the click must be the send of the number; the path puts
        // the verification id and input name into the URL.
        val send = kit.nextRequest()
        assertEquals("/verifications/${SdkScreenKit.VERIFICATION_ID}/inputs/phone-number-with-confirmation-code", send.path)
        val sendBody = send.body.readUtf8()
        assertTrue(sendBody, sendBody.contains("\"phoneNumber\":\"2025550143\""))
        assertTrue(kit.showing(R.id.smsInputFragment))

        // No button is pressed after setting enteredCode, so the assignment itself must trigger
        // the verify request taken next.
        kit.activity.findViewById<PassCodeView>(R.id.pcvPassCode).enteredCode = "4821"
        val verify = kit.nextRequest()
        val verifyBody = verify.body.readUtf8()
        // The verify body must carry both the code and the number typed on the previous screen, so
        // the number has to survive the move to the code screen.
        assertTrue(verifyBody, verifyBody.contains("\"confirmationCode\":\"4821\"") && verifyBody.contains("2025550143"))
        assertTrue(kit.showing(R.id.emailSubmissionFragment))
    }
}
