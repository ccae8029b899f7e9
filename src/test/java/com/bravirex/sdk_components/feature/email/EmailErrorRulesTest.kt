package com.bravirex.sdk_components.feature.email

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E-mail address rules: a malformed address is refused on the screen without a request, and a
 * locked input moves on to the next step (an address the service refuses: EmailStepTest).
 */
@RunWith(RobolectricTestRunner::class)
class EmailErrorRulesTest {
    private val kit = SdkScreenKit(
        steps = listOf(EmailVerification(true, 5, 30), SmsUpload(false)),
        socketResult = {
            SdkScreenKit.processed("email-address-with-confirmation-code", errorCode = "inputLocked")
        }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun malformedAndLockedAddresses() {
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.emailSubmissionFragment))
        val email = kit.activity.findViewById<EditText>(R.id.etEmail)
        val send = kit.activity.findViewById<View>(R.id.tvActionPrimary)
        val error = kit.activity.findViewById<TextView>(R.id.tvError)
        val invalidText = kit.activity.getString(R.string.metamap_error_description_invalid_email)

        email.setText("ana@")
        send.performClick()
        kit.settle { error.isShown }
        assertEquals(invalidText, error.text.toString())
        assertTrue(kit.requests.isEmpty())

        email.setText("ana@example.com")
        kit.advance(1)
        send.performClick()
        kit.nextRequest()
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
