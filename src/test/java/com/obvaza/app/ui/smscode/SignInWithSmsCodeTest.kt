package com.obvaza.app.ui.smscode

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvaza.app.R
import com.obvaza.app.preferences.PreferencesImpl
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.signin.SignInFragment
import com.obvaza.app.ui.support.TermsAndConditionFragment
import com.obvaza.stubs.loanapi.LoanApiServer
import org.junit.After
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's main path: launched as the system launches it, the user signs in with a phone number,
 * types the code the server sent by SMS and lands on the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignInWithSmsCodeTest {
    private lateinit var server: LoanApiServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LoanApiServer.start(2095)
        PreferencesImpl(app.getSharedPreferences("prototype-preferences", 0), app).clear()
    }

    @After
    fun tearDown() = server.stop()

    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch(): AppCompatActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.component = ComponentName(info.packageName, info.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun AppCompatActivity.screen(host: Int): Fragment? =
        (supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Signs in with [phone] on the launched app and types the code the stand-in sent. */
    private fun signIn(phone: String): AppCompatActivity {
        val activity = launch()
        settle { activity.screen(R.id.main_nav_host_fragment) is SignInFragment }
        val signIn = activity.screen(R.id.main_nav_host_fragment) as SignInFragment
        signIn.binding.phoneLayout.phoneView.setText(phone)
        signIn.binding.submitButton.performClick()
        settle { activity.screen(R.id.main_nav_host_fragment) is SmsCodeFragment }
        val smsCode = activity.screen(R.id.main_nav_host_fragment) as SmsCodeFragment
        assertEquals("+52 $phone", smsCode.binding.phoneText.text.toString())
        smsCode.binding.etOtp.setText(server.codeFor(phone))
        return activity
    }

    private fun startedActivities(activity: AppCompatActivity, until: (List<Intent>) -> Boolean): List<Intent> {
        val started = mutableListOf<Intent>()
        settle {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            until(started)
        }
        return started
    }

    @Test
    fun aNewUserSignsInWithTheSmsCodeAndLandsOnHome() {
        val activity = signIn("5550100123")

        val started = startedActivities(activity) { s -> s.any { it.component?.className == HomeActivity::class.java.name } }
        val home = started.find { it.component?.className == HomeActivity::class.java.name }
        assertNotNull("started: $started", home)
        assertTrue(activity.isFinishing)

        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        settle { (homeActivity.screen(R.id.frame_layout_body) as? HomeFragment)?.binding?.viewNoCreditActive?.viewCreditStatus?.viewCredit?.visibility == View.GONE }
        val homeFragment = homeActivity.screen(R.id.frame_layout_body) as HomeFragment
        // A new user has no credit: the home screen offers to request one.
        assertTrue(homeFragment.binding.viewNoCreditActive.viewRequestCredit.isShown)
        assertEquals(View.GONE, homeFragment.binding.viewNoCreditActive.viewCreditStatus.viewCredit.visibility)
        assertFalse(homeFragment.binding.viewCreditActive.contentCreditActive.isShown)
        assertEquals(R.id.fragmentHome, homeActivity.binding.bottomNavView.selectedItemId)
    }

    /** Every text shown in the activity's window (snackbars included). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A call to the stand-in as another device of the user would make it. */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url("http://127.0.0.1:2095/v1/api/$path")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun anExistingUserIsShownTheTermsAfterTheCode() {
        val phone = "5550100124"
        call("POST", "user/validate", """{"phoneNumber":"$phone"}""")
        val token = call("GET", "user/validate?phoneNumber=$phone&token=${server.codeFor(phone)}").getString("token")
        call("POST", "person", """{"firstName":"Ana","firstSurname":"López","email":"ana@example.com"}""", token)

        val activity = signIn(phone)
        settle { activity.screen(R.id.main_nav_host_fragment) is TermsAndConditionFragment }

        val terms = activity.screen(R.id.main_nav_host_fragment) as TermsAndConditionFragment
        assertEquals("https://www.app.example/terminos_condiciones.html", shadowOf(terms.binding.webView).lastLoadedUrl)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStaysOnTheCodeScreen() {
        val phone = "5550100125"
        val activity = launch()
        settle { activity.screen(R.id.main_nav_host_fragment) is SignInFragment }
        val signIn = activity.screen(R.id.main_nav_host_fragment) as SignInFragment
        signIn.binding.phoneLayout.phoneView.setText(phone)
        signIn.binding.submitButton.performClick()
        settle { activity.screen(R.id.main_nav_host_fragment) is SmsCodeFragment }
        val smsCode = activity.screen(R.id.main_nav_host_fragment) as SmsCodeFragment
        val wrong = if (server.codeFor(phone) == "0000") "1111" else "0000"

        smsCode.binding.etOtp.setText(wrong)
        val message = "El código que ingresaste es incorrecto. Verifícalo e intenta de nuevo."
        settle { message in texts(activity.window.decorView) }

        assertTrue(texts(activity.window.decorView).toString(), message in texts(activity.window.decorView))
        assertTrue(activity.screen(R.id.main_nav_host_fragment) is SmsCodeFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun whenTheCountdownEndsANewCodeCanBeAskedBySmsOrWhatsApp() {
        val phone = "5550100126"
        val activity = launch()
        settle { activity.screen(R.id.main_nav_host_fragment) is SignInFragment }
        val signIn = activity.screen(R.id.main_nav_host_fragment) as SignInFragment
        signIn.binding.phoneLayout.phoneView.setText(phone)
        signIn.binding.submitButton.performClick()
        settle { activity.screen(R.id.main_nav_host_fragment) is SmsCodeFragment }
        val binding = (activity.screen(R.id.main_nav_host_fragment) as SmsCodeFragment).binding

        // Two minutes by default; the countdown reads minutes and seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(binding.countdownText.text.toString(), binding.countdownText.text.startsWith("en: 1:5"))
        assertFalse(binding.submitButton.isShown || binding.timerText.isShown || binding.helpText.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertTrue(binding.submitButton.isShown && binding.timerText.isShown && binding.helpText.isShown)
        assertEquals(View.GONE, binding.countdownText.visibility)

        // Resend by SMS: the countdown starts again.
        binding.submitButton.performClick()
        settle { binding.countdownText.visibility == View.VISIBLE }
        assertFalse(binding.submitButton.isShown || binding.timerText.isShown)

        // By WhatsApp once the countdown has ended again; the code it sends signs the user in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        binding.timerText.performClick()
        settle { "Codigo enviado" in texts(activity.window.decorView) }
        assertEquals(View.VISIBLE, binding.countdownText.visibility)
        binding.etOtp.setText(server.codeFor(phone))
        val started = startedActivities(activity) { s -> s.any { it.component?.className == HomeActivity::class.java.name } }
        assertTrue("started: $started", started.any { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun withoutTheServerSignInShowsTheConnectionDialog() {
        val activity = launch()
        settle { activity.screen(R.id.main_nav_host_fragment) is SignInFragment }
        server.stop()
        val signIn = activity.screen(R.id.main_nav_host_fragment) as SignInFragment
        signIn.binding.phoneLayout.phoneView.setText("5550100127")
        signIn.binding.submitButton.performClick()

        val title = app.getString(R.string.error_wifi)
        settle { ShadowDialog.getLatestDialog()?.let { title in texts(it.window!!.decorView) } == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(title in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertTrue(activity.screen(R.id.main_nav_host_fragment) is SignInFragment)
    }

    @Test
    fun aNewCodeByEmailNeedsAValidAddress() {
        val phone = "5550100128"
        val activity = launch()
        settle { activity.screen(R.id.main_nav_host_fragment) is SignInFragment }
        val signIn = activity.screen(R.id.main_nav_host_fragment) as SignInFragment
        signIn.binding.phoneLayout.phoneView.setText(phone)
        signIn.binding.submitButton.performClick()
        settle { activity.screen(R.id.main_nav_host_fragment) is SmsCodeFragment }
        val binding = (activity.screen(R.id.main_nav_host_fragment) as SmsCodeFragment).binding
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        val smsCode = server.codeFor(phone)

        binding.helpText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val email = dialog.findViewById<TextInputEditText>(R.id.etEmail)
        val field = dialog.findViewById<TextInputLayout>(R.id.tilEmail)
        val send = dialog.findViewById<View>(R.id.btnSend)
        send.performClick()
        assertEquals(app.getString(R.string.error_empty), field.error)
        email.setText("ana@example")
        send.performClick()
        assertEquals(app.getString(R.string.error_email_invalid), field.error)
        assertTrue(dialog.isShowing)

        email.setText("ana@example.com")
        send.performClick()
        assertFalse(dialog.isShowing)
        settle { "Email enviado" in texts(activity.window.decorView) }
        assertEquals(View.VISIBLE, binding.countdownText.visibility)
        // The server sent a new code to the address; it replaces the SMS one and signs the user in.
        val emailed = server.codeFor(phone)
        binding.etOtp.setText(emailed)
        val started = startedActivities(activity) { s -> s.any { it.component?.className == HomeActivity::class.java.name } }
        assertTrue("SMS $smsCode, e-mail $emailed; started: $started", started.any { it.component?.className == HomeActivity::class.java.name })
    }
}
