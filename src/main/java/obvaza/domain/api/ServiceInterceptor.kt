/*
 * Intercepts each call on its client to set JSON and connection headers and to attach a bearer
 * token when a username is stored. It logs each request and response by URL without query, along
 * with method, body size, status and elapsed time. A 401 on an authenticated call resets
 * analytics, clears preferences and asks the global navigator to open login.
 */
package obvaza.domain.api

import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.io.IOException
import obvaza.domain.logger.Logger
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.preferences.Preferences
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class ServiceInterceptor(
    private val mixPanel: MixpanelAPI,
    private val preferences: Preferences,
    private val logger: Logger,
    private val loggerDog: com.datadog.android.log.Logger,
) : Interceptor {

    companion object {
        /**
         * Writes the request body into an in-memory buffer and decodes it as UTF-8; a null body
         * yields an empty string, and an IOException yields the fixed text.
         */
        fun bodyAsString(request: Request): String {
            return try {
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }

        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only note whether a credential is present, never its value
        logger.logDebug("Bearer " + if (!preferences.username.isNullOrEmpty()) "[redacted]" else "")
        // The presence of a username decides whether a token is attached. The token itself is the
        // bearer token stored with the user.
        val hasUser = !preferences.username.isNullOrEmpty()
        val request = chain.request()
        val response: Response

        // Both branches set the same JSON and Connection: close headers, and only this one adds
        // Authorization and handles 401.
        if (hasUser) {
            val builder = request.newBuilder()

            // Update the request
            builder.header("Authorization", "Bearer ${preferences.bearerToken}")
            // header() replaces any existing value of the same name rather than appending.
            builder.header("Content-Type", "application/json")
            builder.header("Accept", "application/json")
            builder.header("Connection", "close")
            val newRequest = builder.build()
            val startTime = System.nanoTime()

            // Print the request line and body size
            val bodyText = bodySize(newRequest)
            loggerDog.i("Sending request ${loggableUrl(newRequest.url)} on ${bodyText} ${newRequest.method}")

            response = chain.proceed(newRequest)
            val elapsedTime = System.nanoTime() - startTime
            // Nanoseconds become fractional milliseconds, e.g. 250_000_000 ns gives 250.0.
            val responseTimeMs = elapsedTime / 1_000_000.0

            // Print the body size
            val resposeBody = bodySize(response.request)
            // bodySize here measures the request carried by the response, not the response body.
            loggerDog.i("Received response for ${loggableUrl(response.request.url)} in ${responseTimeMs} ${response.code} ${resposeBody}")
            // The 401 response is still returned to the caller after the reset and clear;
            // navigation is skipped when no handler is set.
            if (response.code == 401) {
                mixPanel.reset()
                preferences.clear()
                GlobalNavigator.handler?.navigateToLogin()

            }
        } else {
            // Here timing starts before logging, while the authenticated branch starts it after
            // building the request.
            val startTime = System.nanoTime()
            val requestUrl: HttpUrl = request.url
            val method = request.method

            // Print the request line and body size
            val bodyText = bodySize(request)
            loggerDog.i("Sending request ${loggableUrl(requestUrl)} on $bodyText $method")

            val builder = chain.request().newBuilder()

            // Update the request
            builder.header("Content-Type", "application/json")
            builder.header("Accept", "application/json")
            builder.header("Connection", "close")
            val newRequest = builder.build()

            response = chain.proceed(newRequest)
            val elapsedTime = System.nanoTime() - startTime
            val responseTimeMs = elapsedTime / 1_000_000.0

            // Print the body size
            val responseCopy = response.request
            loggerDog.i("Received response for ${loggableUrl(responseCopy.url)} in ${responseTimeMs} ${response.code} ${bodySize(responseCopy)}")
        }

        return response
    }

    /**
     * Strips query and fragment, so values such as the token of validateUserToken stay out of the
     * log; a URL ending user/validate?token=x logs as ending user/validate.
     */
    private fun loggableUrl(url: HttpUrl): String =
        url.newBuilder().query(null).fragment(null).build().toString()

    /**
     * A null body counts as 0 bytes, contentLength may report -1 when the length is unknown, and
     * an IOException gives unknown size.
     */
    private fun bodySize(request: Request): String {
        return try {
            "${request.body?.contentLength() ?: 0} bytes"
        } catch (e: IOException) {
            "unknown size"
        }
    }
}
