/*
 * Checks how Repository.safeApiCall maps thrown errors. It builds an anonymous subclass with
 * Unconfined dispatchers, a silent Logger and a Datadog logger, then throws each kind of error
 * from the call block. HTTP errors become NetworkException carrying the body's userMessage, or a
 * fixed Spanish message when the body is not JSON. Socket-timeout and SSL-handshake failures
 * become ConnectionException. Any other error becomes NetworkException with its own message, or
 * "error desconocido" when it has none.
 */
package obvaza.data.base

import org.robolectric.RuntimeEnvironment
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.exceptions.ConnectionException
import obvaza.domain.exceptions.NetworkException
import obvaza.domain.logger.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val repository = object : Repository(
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Unconfined),
        object : Logger {
            override fun logDebug(message: String) = Unit
            override fun logError(message: String) = Unit
        },
        com.datadog.android.log.Logger.Builder().setLoggerName("test").build(),
        RuntimeEnvironment.getApplication()
    ) {}

    /**
     * Every case here throws, so exceptionOrNull is non-null; the Unit result type is never
     * produced.
     */
    private fun failure(error: Throwable): Throwable =
        runCatching { runBlocking { repository.safeApiCall<Unit> { throw error } } }.exceptionOrNull()!!

    /**
     * Response.error builds an error response with this code and a JSON-typed body, and
     * HttpException wraps it the way a Retrofit call would.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Unit>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun httpErrorsBecomeNetworkExceptionsWithTheServersUserMessage() {
        val withCode = failure(httpError(400,
            """{"codeApi":"invalid_sms_code","message":"bad code","stack":"","statusCode":400,"userMessage":"El código no es válido"}"""))
        assertTrue(withCode is NetworkException)
        assertEquals("El código no es válido", withCode.message)

        // A body with only statusCode and userMessage is enough; codeApi and the other fields are
        // not required.
        val withoutCode = failure(httpError(404, """{"statusCode":404,"userMessage":"No encontrado"}"""))
        assertEquals("No encontrado", withoutCode.message)

        val notJson = failure(httpError(502, "<html>Bad gateway</html>"))
        assertTrue(notJson is NetworkException)
        assertEquals("Algo anduvo mal, intenta más tarde.", notJson.message)
    }

    @Test
    fun socketAndSslFailuresBecomeConnectionExceptions() {
        assertTrue(failure(SocketTimeoutException("timeout")) is ConnectionException)
        assertTrue(failure(SSLHandshakeException("handshake")) is ConnectionException)
    }

    @Test
    fun anyOtherFailureBecomesANetworkExceptionWithItsMessage() {
        val other = failure(IllegalStateException("respuesta incompleta"))
        assertTrue(other is NetworkException)
        assertEquals("respuesta incompleta", other.message)
        // An exception without a message gets the fixed "error desconocido" text.
        assertEquals("error desconocido", failure(IllegalStateException()).message)
    }
}
