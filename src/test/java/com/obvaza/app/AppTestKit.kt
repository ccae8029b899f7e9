package com.obvaza.app

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.preferences.PreferencesImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import obvaza.domain.api.ServiceInterceptor
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's graph as the Dagger file builds it (PreferencesImpl on "prototype-preferences", one
 * OkHttpClient with ServiceInterceptor and 60 s timeouts, Gson Retrofit per API), pointed at
 * [baseUrl] (the app's own server address, which the tests' hosts file sends to this machine) or
 * at a MockWebServer.
 */
class AppTestKit(baseUrl: String? = null) {
    val server = MockWebServer().apply { start() }
    val application: Application = RuntimeEnvironment.getApplication()
    val logger = object : Logger {
        override fun logDebug(message: String) = Unit
        override fun logError(message: String) = Unit
    }
    val loggerDog: com.datadog.android.log.Logger = com.datadog.android.log.Logger.Builder().setLoggerName("test").build()
    val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Main.immediate)
    val io = Dispatchers.IO
    val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(application, "test", false)
    val preferences = PreferencesImpl(application.getSharedPreferences("prototype-preferences", 0), application)

    private val client = OkHttpClient.Builder()
        .connectTimeout(60000L, TimeUnit.MILLISECONDS)
        .readTimeout(60000L, TimeUnit.MILLISECONDS)
        .writeTimeout(60000L, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(ServiceInterceptor(mixpanel, preferences, logger, loggerDog))
        .build()

    private val retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl ?: server.url("/v1/api/").toString())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    /**
     * Runs the main looper until the LiveData holds a value that [done] accepts.
     */
    fun <T> await(liveData: LiveData<T>, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        fail("no final value on $liveData: ${liveData.value}")
        throw AssertionError()
    }

    fun shutdown() = server.shutdown()

    companion object {
        /** The base URL that the Dagger file gives Retrofit. */
        const val LOAN_API = "http://api.example:2095/v1/api/"

        /** An outside service (identity check, device-lock vendor) reporting to the loan API stand-in's open hooks. */
        fun hook(path: String, json: String) {
            val request = Request.Builder().url(LOAN_API + "hooks/$path").post(json.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { if (!it.isSuccessful) fail("$path: ${it.code}") }
        }
    }
}
