package com.obvaza.app.ui.survey

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import com.obvaza.app.AppStart
import com.obvaza.app.AppTestKit
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.stubs.loanapi.LoanApiServer
import kotlinx.coroutines.runBlocking
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.survey.SurveyRepositoryImpl
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.SurveyApi
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.Person
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.usecases.smscode.SmsData
import org.robolectric.Shadows.shadowOf

/**
 * Set-up shared by the registration screens' tests: the loan API stand-in on the app's port, a
 * user signed in through the app's own repositories (so the app's preferences hold the token), and
 * what the user sees (screen shown, texts on it).
 */
internal class RegistrationKit(private val phone: String = "5550100777") {
    val server: LoanApiServer = LoanApiServer.start(2095)
    val kit = AppTestKit(AppTestKit.LOAN_API)
    val persons by lazy {
        PersonRepositoryImpl(kit.application, kit.loggerDog, kit.api(PersonApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
    }
    val surveys by lazy {
        SurveyRepositoryImpl(kit.application, kit.loggerDog, kit.api(PersonApi::class.java), kit.api(SurveyApi::class.java),
            kit.dispatchers, kit.logger, kit.preferences)
    }

    /** Signs in as the sign-in and SMS screens do: the code from the SMS is sent back. */
    fun signIn() = runBlocking {
        val users = UserRepositoryImpl(kit.application, kit.loggerDog, kit.api(ObvazaApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
        users.getVerificationCode(phone)
        kit.preferences.username = phone
        users.sendSmsCode(SmsData(phone, server.codeFor(phone)))
    }

    /** A registered person; with [curp] and [birthDate] the credit flow's personal data is complete. */
    fun register(curp: String? = null, birthDate: String? = null) = runBlocking {
        persons.createAccount(Person("ana@example.com").apply {
            firstName = "Ana"; firstSurname = "López"; secondSurname = "Pérez"; facebook = "ana.lopez"
        })
        if (curp != null) {
            persons.updateProfileData(Person("ana@example.com").apply {
                firstName = "Ana"; firstSurname = "López"; secondSurname = "Pérez"; facebook = "ana.lopez"
                this.curp = curp; this.birthDate = birthDate
            })
        }
    }

    fun process(step: String, process: String = "credit") = runBlocking { persons.updateProcess(CurrentProcess(step, process)) }

    fun stop() {
        server.stop()
        kit.shutdown()
        GlobalNavigator.handler = null
    }

    /**
     * Runs the main looper while the app's calls to the stand-in are answered on other threads;
     * its clock moves on with them, so frame callbacks (data binding's rebinds) run too.
     */
    fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end && !runCatching(until).getOrDefault(false)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        fun navController(activity: FragmentActivity, hostId: Int): NavController =
            (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController

        /** The screen the activity's NavHost shows. */
        fun screen(activity: FragmentActivity, hostId: Int): Fragment? =
            (activity as androidx.appcompat.app.AppCompatActivity).screen(hostId)

        /** Picks the list item whose text is [text], as a tap on it in the drop-down does. */
        fun pick(view: AutoCompleteTextView, text: String) {
            val list = ListView(view.context).apply { adapter = view.adapter }
            val position = (0 until view.adapter.count).first { view.adapter.getItem(it).toString() == text }
            view.setText(text, false)    // a completion does not filter the list
            (view.onItemClickListener as AdapterView.OnItemClickListener).onItemClick(list, null, position, position.toLong())
        }

        /** The texts of all visible text views in the activity's window (snackbars included). */
        fun texts(activity: Activity): List<String> = AppStart.texts(activity.window.decorView)
    }
}
