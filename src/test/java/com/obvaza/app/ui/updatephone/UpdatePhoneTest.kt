package com.obvaza.app.ui.updatephone

import android.os.Looper
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.SignedInSession.Companion.texts
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The customer changes the phone number from the profile: the code sent to the new number, typed
 * wrong once, then sent again and typed right, moves the account to it, and the customer signs in
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePhoneTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server

    @Test
    fun aWrongCodeThenTheRightOneChangesTheNumber() {
        val session = SignedInSession(server, "5550100800").apply { register() }
        session.activeCredit(3000)
        val userId = session.call("POST", "user/validate", """{"phoneNumber":"5550100800"}""").getInt("id")
        val activity = session.openHome()
        val home = { activity.screen(R.id.frame_layout_body) as? HomeFragment }
        settle { home()?.binding?.viewCreditActive?.contentCreditActive?.isShown == true }
        home()!!.binding.viewCreditActive.button.performClick()
        settle { activity.screen(R.id.frame_layout_body) is ProfileFragment }
        (activity.screen(R.id.frame_layout_body) as ProfileFragment).binding.btnMyLoans.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextInputEditText>(R.id.etPhone).setText("5550109999")
        dialog.findViewById<Button>(R.id.btnCloseDialog).performClick()

        // The screen asks for its own code once it shows: the code to type is the last one sent.
        val update = { activity.screen(R.id.frame_layout_body) as? UpdatePhoneFragment }
        settle { update() != null && server.codeFor("5550109999") != null }
        val first = server.codeFor("5550109999")
        settle { server.codeFor("5550109999") != first }
        val code = server.codeFor("5550109999")!!
        val screen = update()!!.binding
        screen.etOtp.setText(if (code == "0000") "1111" else "0000")
        val refused = "El código que ingresaste es incorrecto. Verifícalo e intenta de nuevo."
        settle { texts(activity.window.decorView).contains(refused) }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains(refused))
        assertFalse(screen.confirmButton.isEnabled)
        assertEquals(code, server.codeFor("5550109999"))          // the wrong code changed nothing

        // Once the countdown ends, "resend" asks for a new code, which is the one to type.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(update()!!.smsPinCodeViewModel.codeTimeoutMillis))
        screen.resendButton.performClick()
        settle { server.codeFor("5550109999") != code }
        val resent = server.codeFor("5550109999")!!
        assertTrue(resent != code)

        screen.etOtp.setText(resent)
        settle { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_info_positive_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertFalse(session.preferences.isLogged)
        assertEquals(userId, session.call("POST", "user/validate", """{"phoneNumber":"5550109999"}""").getInt("id"))
    }
}
