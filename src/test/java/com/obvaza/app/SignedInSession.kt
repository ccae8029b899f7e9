package com.obvaza.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.obvaza.app.preferences.PreferencesImpl
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.stubs.loanapi.LoanApiServer
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * A user signed in at the loan API stand-in and stored in the app's preferences (user, token,
 * person) as the SMS code screen leaves them, so HomeActivity can be opened as MainActivity opens it for an active session.
 * [call] reaches the stand-in as the user's other actions (or outside services) would.
 */
class SignedInSession(val server: LoanApiServer, val phone: String) {
    private val app = RuntimeEnvironment.getApplication()
    val preferences = PreferencesImpl(app.getSharedPreferences("prototype-preferences", 0), app)
    private var bearer: String? = null
    val token: String get() = bearer!!

    init {
        preferences.clear()
        call("POST", "user/validate", """{"phoneNumber":"$phone"}""")
        val user = call("GET", "user/validate?phoneNumber=$phone&token=${server.codeFor(phone)}")
        bearer = user.getString("token")
        preferences.username = phone
        preferences.saveUser(User(user.getInt("id"), user.getString("registryUuid"), token, user.getBoolean("isVerified")))
        preferences.person = Gson().fromJson(call("GET", "person").toString(), Person::class.java)
    }

    fun call(method: String, path: String, body: String? = null): JSONObject {
        val request = Request.Builder().url("http://127.0.0.1:2095/v1/api/$path")
            .method(method, (body ?: "").takeIf { method != "GET" }?.toRequestBody("application/json".toMediaType()))
            .apply { bearer?.let { header("Authorization", "Bearer $it") } }
            .build()
        return OkHttpClient().newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path -> ${it.code} $text" }
            if (text.startsWith("{")) JSONObject(text) else JSONObject()
        }
    }

    /** Registers the person, as the personal-data screen does. */
    fun register() {
        val person = call("POST", "person", """{"firstName":"Ana","firstSurname":"López","email":"ana@example.com"}""")
        preferences.person = Gson().fromJson(person.toString(), Person::class.java)
    }

    /** A credit of [amount] through the offer, the approval and the contract (a bank account added): it is then ACTIVE. */
    fun activeCredit(amount: Int): JSONObject {
        val id = call("POST", "credit", """{"amount":$amount}""").getInt("id")
        call("PUT", "credit/accept")
        call("PUT", "credit/approved-by-obvaza", "{}")
        call("POST", "bank-account", """{"type":"clabe","clabe":"002010077777777771"}""")
        return call("POST", "contract", """{"isAgree":true,"creditId":$id}""")
    }

    /** A payment of [amount] to the active credit, as the payment service reports it. */
    fun pay(amount: String) = call("POST", "hooks/payment", """{"phoneNumber":"$phone","amount":$amount}""")

    fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    companion object {
        /** Runs the main looper while the app's calls to the stand-in are answered on other threads. */
        fun settle(until: () -> Boolean = { false }) {
            val end = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < end && !until()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The screen shown in the activity's NavHost [host]. */
        fun AppCompatActivity.screen(host: Int): Fragment? =
            (supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

        /** Every text shown under [view] (snackbars included when given the window's decor view). */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

/** The loan API stand-in for one test: started before it, stopped after it. */
class LoanApiRule : ExternalResource() {
    lateinit var server: LoanApiServer

    override fun before() {
        server = LoanApiServer.start(2095)
    }

    override fun after() = server.stop()
}
