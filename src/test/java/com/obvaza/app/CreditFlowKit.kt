package com.obvaza.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.stubs.loanapi.LoanApiServer
import kotlinx.coroutines.runBlocking
import obvaza.data.repositories.credit.CreditRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.domain.api.CreditApi
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.response.Person
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.usecases.smscode.SmsData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The credit flow's set-up: the loan API stand-in on the app's port, a customer signed in on it as
 * the app signs in (phone, SMS code, stored session) with a registered person, and the app's
 * activities started as the system starts them.
 */
internal class CreditFlowKit(val phone: String = "5550100077") {
    val server: LoanApiServer = LoanApiServer.start(2095)
    val kit = AppTestKit(AppTestKit.LOAN_API)
    val preferences get() = kit.preferences
    val users by lazy { UserRepositoryImpl(kit.application, kit.loggerDog, kit.api(ObvazaApi::class.java), kit.dispatchers, kit.logger, kit.preferences) }
    val persons by lazy { PersonRepositoryImpl(kit.application, kit.loggerDog, kit.api(PersonApi::class.java), kit.dispatchers, kit.logger, kit.preferences) }
    val credits by lazy { CreditRepositoryImpl(kit.application, kit.loggerDog, kit.api(CreditApi::class.java), kit.dispatchers, kit.logger, kit.preferences) }

    /** Signs in with the code the stand-in sent and registers the person. */
    fun signUp(): CreditFlowKit = runBlocking {
        users.getVerificationCode(phone)
        kit.preferences.username = phone
        users.sendSmsCode(SmsData(phone, server.codeFor(phone)))
        persons.createAccount(Person("ana@example.com").apply { firstName = "Ana"; firstSurname = "López" })
        this@CreditFlowKit
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** HomeActivity, its home graph's controller moved to [destination] the way the app navigates. */
    fun home(destination: Int, args: android.os.Bundle? = null): Pair<HomeActivity, NavController> {
        val activity = start(HomeActivity::class.java)
        val nav = navController(activity, R.id.frame_layout_body)
        nav.navigate(destination, args)
        settle()
        return activity to nav
    }

    fun navController(activity: AppCompatActivity, host: Int): NavController =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).navController

    /** The fragment the host shows now. */
    fun shown(activity: AppCompatActivity, host: Int): Fragment? = activity.screen(host)

    /** Runs the main looper while the app's calls to the stand-in are answered on other threads. */
    fun settle(until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    /** Every text on the activity's window, shown or not (a snackbar is still sliding in). */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: android.view.View): List<String> = SignedInSession.texts(view)

    fun stop() {
        server.stop()
        kit.shutdown()
        GlobalNavigator.handler = null
    }
}
