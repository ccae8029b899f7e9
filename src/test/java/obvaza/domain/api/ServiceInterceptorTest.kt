/*
 * Runs ServiceInterceptor inside a plain OkHttpClient against a MockWebServer, with Preferences
 * faked through fake(). getUsername returns the mutable username, getBearerToken returns
 * "token-7", and clear records that it ran. Any other Preferences method the interceptor calls
 * fails the test through fake's AssertionError. Each call enqueues one response and sends one GET
 * to /v1/api/person, and takeRequest shows the headers the interceptor added. setUp starts the
 * server and installs a GlobalNavigator handler that records navigateToLogin; tearDown undoes
 * both.
 */
package obvaza.domain.api

import com.mixpanel.android.mpmetrics.MixpanelAPI
import obvaza.domain.logger.Logger
import obvaza.domain.logout.GlobalNavigationHandler
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.preferences.Preferences
import obvaza.fake
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceInterceptorTest {
    private val server = MockWebServer()
    /**
     * Null by default, which the interceptor treats as not signed in, so no token is attached.
     */
    private var username: String? = null
    private var cleared = false
    private var sentToLogin = false

    private val preferences = fake<Preferences>(mapOf(
        "getUsername" to { _ -> username },
        "getBearerToken" to { _ -> "token-7" },
        "clear" to { _ -> cleared = true; Unit },
    ))

    /**
     * The client, and the Mixpanel instance it needs, are created on the first call.
     */
    private val client by lazy {
        val mixpanel = MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), "test", false)
        val logger = object : Logger {
            override fun logDebug(message: String) = Unit
            override fun logError(message: String) = Unit
        }
        val loggerDog = com.datadog.android.log.Logger.Builder().setLoggerName("test").build()
        OkHttpClient.Builder().addInterceptor(ServiceInterceptor(mixpanel, preferences, logger, loggerDog)).build()
    }

    @Before
    fun setUp() {
        server.start()
        GlobalNavigator.handler = object : GlobalNavigationHandler {
            override fun navigateToLogin() {
                sentToLogin = true
            }
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
        GlobalNavigator.handler = null
    }

    private fun call(code: Int): Int {
        server.enqueue(MockResponse().setResponseCode(code).setBody("{}"))
        // Exactly one response is enqueued per call, and use closes the response after its code is
        // read.
        return client.newCall(Request.Builder().url(server.url("/v1/api/person")).build()).execute().use { it.code }
    }

    @Test
    fun aSignedInUserSendsItsBearerTokenWithJsonHeaders() {
        username = "5550100000"
        assertEquals(200, call(200))
        val request = server.takeRequest()
        assertEquals("Bearer token-7", request.getHeader("Authorization"))
        assertEquals("application/json", request.getHeader("Accept"))
        assertEquals("application/json", request.getHeader("Content-Type"))
        assertEquals("close", request.getHeader("Connection"))
    }

    @Test
    fun withoutAUsernameNoTokenIsSent() {
        assertEquals(200, call(200))
        val request = server.takeRequest()
        assertNull(request.getHeader("Authorization"))
        // The JSON Accept header is sent even without a session.
        assertEquals("application/json", request.getHeader("Accept"))
    }

    @Test
    fun aRejectedTokenClearsTheSessionAndGoesToLogin() {
        username = "5550100000"
        // The 401 still reaches the caller as the response code, after the session is cleared and
        // login is requested.
        assertEquals(401, call(401))
        assertTrue(cleared)
        assertTrue(sentToLogin)
    }
}
