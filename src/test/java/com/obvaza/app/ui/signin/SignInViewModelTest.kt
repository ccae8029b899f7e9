/*
 * Unit tests for SignInViewModel's phone check, built on real use cases and a real user repository
 * whose requests reach the kit's mock server. savePhone stores the number and checkIsValidNumber
 * starts the check. verificationCodeLiveData then carries the outcome, which each test reads back
 * and checks along with the requests the server received.
 */
package com.obvaza.app.ui.signin

import com.obvaza.app.AppTestKit
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.domain.api.ObvazaApi
import obvaza.domain.exceptions.InvalidPhoneNumberLengthException
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase
import obvaza.domain.usecases.signin.ValidatePhoneUseCase
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets its own
     * kit, server and view model.
     */
    private val kit = AppTestKit()
    private val viewModel = with(kit) {
        val repository = UserRepositoryImpl(application, loggerDog, api(ObvazaApi::class.java), dispatchers, logger, preferences)
        SignInViewModel(application, logger, dispatchers, ErrorParser(), mixpanel, preferences,
            GetSignInVerificationCodeUseCase(io, ValidatePhoneUseCase(io), repository))
    }

    @After
    fun tearDown() = kit.shutdown()

    /**
     * The predicate rejects Loading, so the content returned is the check's outcome rather than
     * its in-progress state.
     */
    private fun checkedResult() =
        kit.await(viewModel.verificationCodeLiveData) { it.content !is ViewModelResult.Loading }.content

    @Test
    fun aNumberShorterThanTenDigitsFailsValidationWithoutARequest() {
        viewModel.savePhone("555010")
        viewModel.checkIsValidNumber()

        val result = checkedResult()
        assertTrue(result is ViewModelResult.Error)
        assertTrue((result as ViewModelResult.Error).ex is InvalidPhoneNumberLengthException)
        // "555010" has six digits, so the length check fails before the repository is reached and
        // the server sees zero requests.
        assertEquals(0, kit.server.requestCount)
    }

    @Test
    fun aValidNumberIsLookedUpAndTellsWhetherTheUserIsVerified() {
        kit.server.enqueue(MockResponse().setBody("""{"id":3,"isVerified":true}"""))
        viewModel.savePhone("5550100000")
        viewModel.checkIsValidNumber()

        // The body's isVerified true becomes Success(true); the body's id has no effect on the
        // result.
        assertEquals(ViewModelResult.Success(true), checkedResult())
        val request = kit.server.takeRequest()
        assertEquals("POST /v1/api/user/validate HTTP/1.1", request.requestLine)
        // The number is checked as a quoted JSON string inside the body, which holds whatever
        // other fields the repository adds.
        assertTrue(request.body.readUtf8().contains("\"5550100000\""))
    }
}
