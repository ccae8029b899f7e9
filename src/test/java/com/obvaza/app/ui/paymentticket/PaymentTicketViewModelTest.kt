/*
 * The kit is given LOAN_API, so its APIs reach the LoanApiServer started on port 2095. Through the
 * real repositories the test asks for an SMS code, sends back the code the server issued, creates
 * the account and creates a 5000 credit. It then builds PaymentTicketViewModel over
 * PaymentRepositoryImpl and reads its first result past Loading. The server and the kit are both
 * shut down after each test.
 */
package com.obvaza.app.ui.paymentticket

import com.obvaza.app.AppTestKit
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.stubs.loanapi.LoanApiServer
import kotlinx.coroutines.runBlocking
import obvaza.data.repositories.credit.CreditRepositoryImpl
import obvaza.data.repositories.payment.PaymentRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.domain.api.CreditApi
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PaymentApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.request.Credit
import obvaza.domain.api.response.Person
import obvaza.domain.usecases.paymentreference.PaymentReferenceUseCase
import obvaza.domain.usecases.smscode.SmsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The payment ticket screen's job against the loan API stand-in: a credit that is not active yet
 * has no payment reference, so the screen gets an error instead of the banks.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTicketViewModelTest {
    private lateinit var server: LoanApiServer
    private lateinit var kit: AppTestKit
    private val phone = "5550100002"

    @Before
    fun setUp() {
        server = LoanApiServer.start(2095)
        kit = AppTestKit(AppTestKit.LOAN_API)
    }

    @After
    fun tearDown() {
        server.stop()
        kit.shutdown()
    }

    @Test
    fun aPreApprovedCreditGetsNoPaymentReference() {
        with(kit) {
            runBlocking {
                val users = UserRepositoryImpl(application, loggerDog, api(ObvazaApi::class.java), dispatchers, logger, preferences)
                users.getVerificationCode(phone)
                preferences.username = phone
                // Qualified because inside with(kit) a bare server would be the kit's own, not the
                // LoanApiServer that issued the code.
                users.sendSmsCode(SmsData(phone, this@PaymentTicketViewModelTest.server.codeFor(phone)))
                PersonRepositoryImpl(application, loggerDog, api(PersonApi::class.java), dispatchers, logger, preferences)
                    .createAccount(Person("ana@example.com").apply { firstName = "Ana"; firstSurname = "López" })
                CreditRepositoryImpl(application, loggerDog, api(CreditApi::class.java), dispatchers, logger, preferences)
                    .createCredit(Credit(5000))
            }
            val payments = PaymentRepositoryImpl(dispatchers, logger, loggerDog, application, api(PaymentApi::class.java))
            // Nothing is called on the view model before the await, so building it is what starts
            // the reference request.
            val viewModel = PaymentTicketViewModel(application, logger, dispatchers, ErrorParser(), PaymentReferenceUseCase(io, payments))

            val result = await(viewModel.result) { it !is ViewModelResult.Loading }
            assertTrue("result: $result", result is ViewModelResult.Error)
            // The server answers the reference request with 409, which Retrofit raises as
            // HttpException and the view model keeps in the Error.
            assertEquals(409, ((result as ViewModelResult.Error).ex as HttpException).code())
        }
    }
}
