package com.obvaza.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.obvaza.app.AppTestKit.Companion.hook
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.SignedInSession.Companion.texts
import com.obvaza.app.preferences.PreferencesImpl
import com.obvaza.app.ui.addcard.AddCardFragment
import com.obvaza.app.ui.createcredit.acceptcredit.AcceptTermsCreditFragment
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeFragment
import com.obvaza.app.ui.creditrequest.CreditRequestFragment
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.loancontract.LoanContractFragment
import com.obvaza.app.ui.loancontract.smspincodeloan.SmsPinCodeLoanFragment
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.mativerificationstatus.status.StatusSuccessFragment
import com.obvaza.app.ui.mobileconfiguration.MobileConfigurationFragment
import com.obvaza.app.ui.mobileconfiguration.NuovoDownloadFragment
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanTermsFragment
import com.obvaza.app.ui.signin.SignInFragment
import com.obvaza.app.ui.smscode.SmsCodeFragment
import com.obvaza.app.ui.survey.RegistrationKit.Companion.pick
import com.obvaza.app.ui.survey.SurveyFormFragment
import com.obvaza.app.ui.survey.SurveyFragment
import com.obvaza.app.ui.survey.address.AddressFragment
import com.obvaza.app.ui.survey.personaldata.PersonalDataFragment
import com.obvaza.stubs.loanapi.LoanApiServer
import java.io.File
import java.time.Duration
import obvaza.domain.api.response.Credit
import obvaza.domain.logout.GlobalNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemProperties

/**
 * A new customer, from the launcher to an active credit, by the app's own views against the loan
 * API stand-in: sign-in and SMS code, registration, the credit request through accepting the
 * terms, personal data, address and surveys, the SMS PIN, identity verification, the pre-approved
 * offer, the device-lock enrolment, the bank account and the signed contract. The stand-in's hooks
 * stand only for the identity check and the device-lock vendor. The phone is one that the device
 * lock is offered to: a Huawei on EMUI without Google services.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewCustomerWalkTest {
    private val phone = "5550100900"
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LoanApiServer

    @Before
    fun setUp() {
        server = LoanApiServer.start(2095)
        PreferencesImpl(app.getSharedPreferences("prototype-preferences", 0), app).clear()
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowBuild.setBrand("HUAWEI")
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_12.0.0")
    }

    @After
    fun tearDown() {
        server.stop()
        GlobalNavigator.handler = null
    }

    /** Settles until the activity's NavHost shows a resumed [type], and returns it. */
    private fun <T : Fragment> shown(activity: AppCompatActivity, host: Int, type: Class<T>): T {
        settle { activity.screen(host)?.let { type.isInstance(it) && it.isResumed } == true }
        val screen = activity.screen(host)
        assertTrue("expected ${type.simpleName}, shown: $screen", type.isInstance(screen) && screen!!.isResumed)
        return type.cast(screen)!!
    }

    private fun <T : Fragment> home(activity: AppCompatActivity, type: Class<T>): T = shown(activity, R.id.frame_layout_body, type)

    /** The activity of [type] that [from] starts, started as the system starts it. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        var intent: Intent? = null
        settle {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name } ?: intent
            intent != null
        }
        assertNotNull("${type.simpleName} not started", intent)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The one-time code that the stand-in sent last, once the screen's request for it has been answered. */
    private fun code(): String {
        settle { false }
        return server.codeFor(phone)!!
    }

    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/walk-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun form(activity: AppCompatActivity, code: String): SurveyFormFragment {
        fun find() = (activity.screen(R.id.frame_layout_body) as? SurveyFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<SurveyFormFragment>()?.lastOrNull { it.survey?.code == code && it.isResumed && it.binding.btnContinue.isShown }
        settle { find() != null }
        return find() ?: throw AssertionError("form $code not shown; screen: ${activity.screen(R.id.frame_layout_body)}")
    }

    private fun tapGrid(form: SurveyFormFragment, position: Int) {
        fun grid() = form.binding.llSurveyFormQuestions.children.filterIsInstance<RecyclerView>().firstOrNull()
        settle { grid()?.findViewHolderForAdapterPosition(position) != null }
        grid()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aNewCustomerGoesFromTheLauncherToAnActiveCredit() {
        // Sign-in: phone number, then the code the server sent by SMS.
        val main = AppStart.launchLauncherActivity() as MainActivity
        val signIn = shown(main, R.id.main_nav_host_fragment, SignInFragment::class.java)
        signIn.binding.phoneLayout.phoneView.setText(phone)
        signIn.binding.submitButton.performClick()
        shown(main, R.id.main_nav_host_fragment, SmsCodeFragment::class.java).binding.etOtp.setText(code())

        // A user with no person is sent to the registration form.
        val registering = next(main, HomeActivity::class.java).get()
        val register = home(registering, PersonalDataFragment::class.java)
        assertEquals(View.VISIBLE, register.binding.tilEmail.visibility)
        shot(registering, "1-register")
        with(register.binding) {
            etName.setText("Ana")
            etLastName.setText("López")
            etMotherLastName.setText("Pérez")
            etEmail.setText("ana@example.com")
            etFace.setText("ana.lopez")
            submitButton.performClick()
        }

        // Registered, the credit process starts at the terms, which send a customer with no
        // amount to the credit request.
        val customer = next(registering, HomeActivity::class.java).get()
        home(customer, AcceptTermsCreditFragment::class.java)
        fun alert() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<Button>(R.id.dialog_info_positive_button) != null }
        settle { alert() != null }
        alert()!!.findViewById<Button>(R.id.dialog_info_positive_button).performClick()
        val request = home(customer, CreditRequestFragment::class.java)
        val slider = request.binding.slider
        settle { slider.valueTo == 10000f && slider.width > 0 }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, slider.width / 2f, slider.height / 2f, 0))
        }
        shot(customer, "2-request")
        request.binding.button.performClick()

        // Personal data of the credit request: the CURP fills the RFC (10 characters), the birth
        // date is typed into the date picker.
        val personal = home(customer, PersonalDataFragment::class.java)
        settle { personal.binding.etName.text.toString() == "Ana" }
        with(personal.binding) {
            etCurp.setText("LOPA900101MDFPRN09")
            assertEquals("LOPA900101", noteInput.text.toString())
            tvBirthdate.performClick()
            settle { personal.childFragmentManager.fragments.any { it is MaterialDatePicker<*> && it.isResumed } }
            val picker = personal.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireView()
            picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            settle { picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date) != null }
            picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date)
                .let { (it as com.google.android.material.textfield.TextInputLayout).editText!!.setText("01/01/1990") }
            picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            settle { tvBirthdate.text.toString() == "1990-01-01" }
            etDep.setText("2")
            actCivil.setText("Casado(a)")
            actReligion.setText("Ninguna")
            actRedSocial.setText("Facebook")
            submitButton.performClick()
        }

        // Address, then the surveys (a student skips the employment form).
        val address = home(customer, AddressFragment::class.java)
        settle { address.binding.address != null }
        with(address.binding) {
            editTextZipCode.setText("06700")
            settle { zipInput.text.toString().isNotEmpty() }
            editTextStreet.setText("Durango")
            editTextNumExt.setText("12")
            pick(autoCompleteSuburb, "Roma Norte")
            pick(autoCompleteLivingPlace, address.listSpinnerLivingPlace.first())
            pick(autoCompleteVoucher, address.listSpinnerProofOfAddress.first())
            saveButton.performClick()
        }
        val work = form(customer, "form-3")
        work.binding.llSurveyFormQuestions.findViewById<RadioButton>(3014).performClick()     // "Estudiante"
        pick(work.binding.llSurveyFormQuestions.findViewById(302), "Menos de 6 meses")     // not the default
        tapGrid(work, 1)                                                                    // "Secundaria"
        work.binding.btnContinue.performClick()
        val income = form(customer, "form-5")
        pick(income.binding.llSurveyFormQuestions.findViewById(501), "$10,000 a $20,000")
        tapGrid(income, 1)                                                                  // "$3,000 a $8,000"
        income.binding.llSurveyFormQuestions.descendants.filterIsInstance<TextInputEditText>().single().setText("Me pagan cada quincena")
        shot(customer, "3-form-5")
        income.binding.btnContinue.performClick()
        val uses = form(customer, "form-6")
        uses.binding.llSurveyFormQuestions.findViewById<Chip>(5031).performClick()           // "Gastos del hogar"
        uses.binding.btnContinue.performClick()

        // The terms again, now with the amount: accepting them sends the SMS PIN that asks for the credit.
        val terms = home(customer, AcceptTermsCreditFragment::class.java)
        settle { terms.binding.person?.firstName == "Ana" }
        // Its review shows the answers given, and no other option.
        settle { "Secundaria" in texts(terms.requireView()) }
        val review = texts(terms.requireView())
        assertTrue(review.toString(), review.containsAll(listOf("Estudiante", "Menos de 6 meses", "Secundaria", "$10,000 a $20,000",
            "$3,000 a $8,000", "Me pagan cada quincena", "Gastos del hogar"))
            && review.none { it in listOf("Hogar", "Más de 2 años", "Licenciatura o más", "Más de $20,000", "Menos de $3,000") || "Pagar deudas" in it })
        terms.binding.termsCheckBox.performClick()
        terms.binding.acceptButton.performClick()
        val pin = home(customer, SmsPinCodeFragment::class.java)
        pin.binding.etOtp.setText(code())
        pin.binding.submitButton.performClick()

        // Home opens the identity verification; the SDK's own service reports the check to the
        // loan API and the SDK closes (cancel, which the app takes like its end).
        settle { customer.screen(R.id.frame_layout_body)?.javaClass?.simpleName == "MatiFragment" }
        assertEquals("MatiFragment", customer.screen(R.id.frame_layout_body)?.javaClass?.simpleName)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imageView)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        @Suppress("UNCHECKED_CAST")
        val mati = (customer.screen(R.id.frame_layout_body) as BaseFragment<com.obvaza.app.databinding.FragmentStartMatiBinding>)
        shot(customer, "4-verification")
        mati.binding.btnMati.performClick()
        val sdk = shadowOf(customer).nextStartedActivityForResult
        assertEquals("com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity", sdk.intent.component?.className)
        hook("verification", """{"phoneNumber":"$phone","status":"VERIFIED"}""")
        shadowOf(customer).receiveResult(sdk.intent, Activity.RESULT_CANCELED, null)
        home(customer, StatusSuccessFragment::class.java).binding.button.performClick()

        // The pre-approved offer, then the device-lock enrolment.
        val offer = next(customer, PreApprovedLoanActivity::class.java)
        val terms2 = shown(offer.get(), R.id.main_nav_fragment, PreApprovedLoanTermsFragment::class.java)
        assertEquals(Credit.Status.APPROVED_BY_CUSTOMER, terms2.credit?.status)
        shot(offer.get(), "5-offer")
        terms2.binding.button.performClick()
        shown(offer.get(), R.id.main_nav_fragment, MobileConfigurationFragment::class.java).binding.button.performClick()
        val download = shown(offer.get(), R.id.main_nav_fragment, NuovoDownloadFragment::class.java)
        download.binding.secondButton.performClick()
        settle { download.binding.txtEnrolledCode.text.isNotEmpty() }
        hook("nuovopay", """{"phoneNumber":"$phone","enrollmentKey":"${download.binding.txtEnrolledCode.text}"}""")
        // Back from the device-lock app, the screen finds the device enrolled.
        offer.pause().stop().restart().start().resume()

        // The bank account.
        val card = shown(offer.get(), R.id.main_nav_fragment, AddCardFragment::class.java)
        with(card.binding) {
            autoCompleteTextView.setText("CLABE", false)
            txtPaymentNumber.setText("012180001183597198")
            settle { submitButton.isEnabled }
            submitButton.performClick()
        }

        // The contract, signed with both boxes, then its SMS PIN.
        val signing = next(offer.get(), HomeActivity::class.java).get()
        val contract = home(signing, LoanContractFragment::class.java)
        shot(signing, "6-contract")
        contract.binding.firstCheckBox.performClick()
        contract.binding.secondCheckBox.performClick()
        contract.binding.continueButton.performClick()
        home(signing, SmsPinCodeLoanFragment::class.java).binding.etOtp.setText(code())

        // Home shows the active credit.
        val active = home(signing, HomeFragment::class.java)
        settle { active.binding.viewCreditActive.contentCreditActive.isShown }
        assertTrue(active.binding.viewCreditActive.contentCreditActive.isShown)
        assertEquals("0 / 6", active.binding.viewCreditActive.tvPayments.text.toString())
        shot(signing, "7-active")
    }
}
