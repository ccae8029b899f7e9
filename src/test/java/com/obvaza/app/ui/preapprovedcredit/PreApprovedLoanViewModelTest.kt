/*
 * Builds PreApprovedLoanViewModel from real use cases and repositories whose APIs go to the kit's
 * MockWebServer, then checks how a refused rejection is reported and which request it made.
 */
package com.obvaza.app.ui.preapprovedcredit

import com.obvaza.app.AppTestKit
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import obvaza.data.repositories.credit.CreditRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.domain.api.CreditApi
import obvaza.domain.api.PersonApi
import obvaza.domain.usecases.credit.AcceptCreditUseCase
import obvaza.domain.usecases.credit.RejectCreditUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreApprovedLoanViewModelTest {
    /**
     * New per test instance, with its own mock server, which is shut down in tearDown.
     */
    private val kit = AppTestKit()
    private val viewModel = with(kit) {
        val credit = CreditRepositoryImpl(application, loggerDog, api(CreditApi::class.java), dispatchers, logger, preferences)
        PreApprovedLoanViewModel(application, logger, dispatchers, ErrorParser(), AcceptCreditUseCase(io, credit),
            RejectCreditUseCase(io, credit),
            UpdateCurrentProcessUserCase(io, PersonRepositoryImpl(application, loggerDog, api(PersonApi::class.java), dispatchers, logger, preferences)),
            mixpanel)
    }

    @After
    fun tearDown() = kit.shutdown()

    @Test
    fun aRefusedRejectionReportsTheHttpStatusMessage() {
        // setStatus replaces the whole status line, so Conflict is the reason phrase the client
        // sees; the reply has no body.
        kit.server.enqueue(MockResponse().setResponseCode(409).setStatus("HTTP/1.1 409 Conflict"))

        viewModel.reject()

        val result = kit.await(viewModel.rejectResult) { it !is ViewModelResult.Loading }
        // The Error carries the reason phrase as its message and null as its second value.
        assertEquals(ViewModelResult.Error("Conflict", null), result)
        // Read after the result, so the cancellation request has surely arrived.
        assertEquals("PUT /v1/api/credit/cancellation HTTP/1.1", kit.server.takeRequest().requestLine)
    }
}
