package com.obvaza.app.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.AppTestKit
import com.obvaza.app.R
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.stubs.loanapi.LoanApiServer
import kotlinx.coroutines.runBlocking
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PersonApi
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.usecases.smscode.SmsData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user of the loan API stand-in and the app's HomeActivity (its home_navigation host,
 * Hilt graph and Retrofit client) started as the app starts it; screens deep in a flow are opened
 * with the activity's NavController, as the app navigates to them.
 */
class HomeFlowKit(val phone: String = "5550104444") {
    val server: LoanApiServer = LoanApiServer.start(2095)
    val kit = AppTestKit(AppTestKit.LOAN_API)
    lateinit var activity: HomeActivity

    /**
     * Signs in as the sign-in screen does (the phone asks for a code, the SMS code is sent back)
     * and registers the person as the registration screen does.
     */
    fun signIn(): HomeFlowKit = apply {
        val users = UserRepositoryImpl(kit.application, kit.loggerDog, kit.api(ObvazaApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
        runBlocking {
            users.getVerificationCode(phone)
            kit.preferences.username = phone
            users.sendSmsCode(SmsData(phone, server.codeFor(phone)))
        }
        kit.preferences.isLogged = true
        call("POST", "person", """{"firstName":"Ana","firstSurname":"Ruiz","email":"ana@example.com"}""")
    }

    fun <T> api(type: Class<T>): T = kit.api(type)

    /** A call to the stand-in as the signed-in user (or, for its hooks routes, as an outside service). */
    fun call(method: String, path: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(AppTestKit.LOAN_API + path)
            .method(method, body ?: if (method == "GET") null else "{}".toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer ${kit.preferences.bearerToken}").build()
        OkHttpClient().newCall(request).execute().use {
            val text = it.body!!.string()
            assertTrue("$method $path: ${it.code} $text", it.isSuccessful)
            return text
        }
    }

    /** The identity check's result, as the verification service reports it to the loan API. */
    fun verification(status: String) {
        call("POST", "hooks/verification", """{"phoneNumber":"$phone","status":"$status"}""")
    }

    fun launch(): HomeActivity {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        return activity
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.frame_layout_body) as NavHostFragment).navController

    /** Opens [destination] the way the app does, and returns the fragment shown. */
    fun open(destination: Int, args: Bundle? = null): Fragment {
        navController.navigate(destination, args)
        settle()
        return screen()
    }

    fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.frame_layout_body) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Runs the main looper while the app's calls to the stand-in are answered on other threads. */
    fun settle(millis: Long = 1_500, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until the NavController shows [destination], and fails if it never does. */
    fun awaitDestination(destination: Int) {
        settle(8_000) { navController.currentDestination?.id == destination }
        assertTrue("shown: ${navController.currentDestination}", navController.currentDestination?.id == destination)
    }

    /** Settles until the stand-in holds [step] as the user's process step, and fails if it never does. */
    fun awaitStep(step: String) {
        val current = { runBlocking { api(PersonApi::class.java).getCurrentProcess() }.inProgress?.step }
        settle(8_000) { current() == step }
        assertEquals(step, current())
    }

    fun close() {
        server.stop()
        kit.shutdown()
        GlobalNavigator.handler = null
    }
}
