/*
 * Wraps a suspending API call for repositories, runs it on the IO dispatcher and turns its
 * failures into domain exceptions. For HTTP errors, the message comes from the error body: first a
 * string resource named by its code, then the body's own user message, else a fixed text. Socket,
 * DNS and TLS failures become ConnectionException, and any other failure becomes NetworkException
 * carrying its own message. Each failure is logged to both loggers before it is rethrown.
 */
package obvaza.data.base

import android.content.Context
import com.datadog.android.log.Logger as DatadogLogger
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import obvaza.domain.api.response.ApiError
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.exceptions.ConnectionException
import obvaza.domain.exceptions.NetworkException
import obvaza.domain.logger.Logger
import retrofit2.HttpException

abstract class Repository(
    val coroutineDispatchers: CoroutineDispatchers,
    val logger: Logger,
    val loggerDog: DatadogLogger,
    val context: Context
) {
    suspend fun <T> safeApiCall(
        function: suspend () -> T
    ): T = withContext(coroutineDispatchers.io) {
        // Every failure other than cancellation leaves this call as either NetworkException or
        // ConnectionException, so callers only need to handle those two.
        return@withContext try {
            function()
        } catch (exception: CancellationException) {
            // Rethrown as is so coroutine cancellation keeps propagating instead of being reported
            // as a network failure; this catch must stay ahead of the Throwable one.
            throw exception
        } catch (exception: Throwable) {
            logger.logError("Repository.safeApiCall")
            when (exception) {
                is HttpException -> {
                    // A missing, unreadable or unparsable error body yields null here rather than
                    // a second exception, so the fixed fallback text is used.
                    val apiError = try {
                        val errorBody = exception.response()?.errorBody()?.string()
                        errorBody?.let {
                            Gson().fromJson(it, ApiError::class.java)
                        }
                    } catch (e: Exception) {
                        null
                    }

                    loggerDog.e("HttpException", exception)

                    // Prefer a localized string resource named after the API error code
                    val message = if (apiError != null) {
                        val codeApi = apiError.codeApi
                        if (codeApi != null) {
                            // getIdentifier returns 0 when no string has that name, so an unknown
                            // code falls through to the user message from the body.
                            val resId = context.resources.getIdentifier(
                                codeApi,
                                "string",
                                context.packageName
                            )
                            (if (resId != 0) context.getString(resId) else null)
                                ?: apiError.userMessage
                        } else {
                            apiError.userMessage
                        }
                    } else {
                        "Algo anduvo mal, intenta más tarde."
                    }

                    throw NetworkException(message, exception)
                }

                is SocketTimeoutException, is ConnectException,
                is UnknownHostException, is SSLHandshakeException, is SocketException -> {
                    // These failures mean no usable response arrived, which keeps them apart from
                    // HTTP errors where the server did answer.
                    loggerDog.e("ConnectionException", exception)
                    throw ConnectionException(exception)
                }

                else -> {
                    loggerDog.e("NetworkException", exception)
                    // When the exception has no localized message, a fixed text is used so the
                    // message is never null.
                    throw NetworkException(
                        exception.localizedMessage ?: "error desconocido",
                        exception
                    )
                }
            }
        }
    }
}
