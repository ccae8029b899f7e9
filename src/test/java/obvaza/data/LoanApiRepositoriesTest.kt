package obvaza.data

import androidx.paging.PagingSource
import com.obvaza.app.AppTestKit
import com.obvaza.stubs.loanapi.LoanApiServer
import kotlinx.coroutines.runBlocking
import obvaza.data.repositories.bank.BankRepositoryImpl
import obvaza.data.repositories.contract.ContractRepositoryImpl
import obvaza.data.repositories.credit.CreditRepositoryImpl
import obvaza.data.repositories.credit.FetchHistoryRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.survey.SurveyRepositoryImpl
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.domain.api.BankApi
import obvaza.domain.api.ContractApi
import obvaza.domain.api.CreditApi
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.SurveyApi
import obvaza.domain.api.request.Address
import obvaza.domain.api.request.Answer
import obvaza.domain.api.request.Credit
import obvaza.domain.api.request.Survey
import obvaza.domain.api.response.Person
import obvaza.domain.exceptions.NetworkException
import obvaza.domain.logout.GlobalNavigationHandler
import obvaza.domain.logout.GlobalNavigator
import obvaza.domain.usecases.smscode.SmsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * obvaza.data's repositories against the loan API stand-in, reached at the app's own server
 * address through OkHttp and Retrofit set up as the app sets them up.
 */
@RunWith(RobolectricTestRunner::class)
class LoanApiRepositoriesTest {
    private lateinit var server: LoanApiServer
    private lateinit var kit: AppTestKit
    private val phone = "5550100001"

    private val users by lazy {
        UserRepositoryImpl(kit.application, kit.loggerDog, kit.api(ObvazaApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
    }
    private val persons by lazy {
        PersonRepositoryImpl(kit.application, kit.loggerDog, kit.api(PersonApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
    }
    private val credits by lazy {
        CreditRepositoryImpl(kit.application, kit.loggerDog, kit.api(CreditApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
    }

    @Before
    fun setUp() {
        server = LoanApiServer.start(2095)
        kit = AppTestKit(AppTestKit.LOAN_API)
    }

    @After
    fun tearDown() {
        server.stop()
        kit.shutdown()
        GlobalNavigator.handler = null
    }

    private fun failure(block: suspend () -> Unit): Throwable? = runCatching { runBlocking { block() } }.exceptionOrNull()

    /** Signs in as the app does: the phone is looked up, then the code from the SMS is sent back. */
    private fun signIn() = runBlocking {
        users.getVerificationCode(phone)
        kit.preferences.username = phone
        users.sendSmsCode(SmsData(phone, server.codeFor(phone)))
    }

    @Test
    fun aWrongSmsCodeShowsTheServersMessageAndTheRightOneSignsIn() = runBlocking {
        assertFalse(users.getVerificationCode(phone))
        val right = server.codeFor(phone)
        val wrong = if (right == "0000") "1111" else "0000"

        val rejected = failure { users.sendSmsCode(SmsData(phone, wrong)) }
        assertTrue(rejected is NetworkException)
        assertEquals("El código que ingresaste es incorrecto. Verifícalo e intenta de nuevo.", rejected?.message)
        assertFalse(kit.preferences.isLogged)

        users.sendSmsCode(SmsData(phone, right))
        assertTrue(kit.preferences.isLogged)
        assertTrue(kit.preferences.user.token!!.isNotEmpty())
    }

    @Test
    fun anUnknownTokenGoesTheInterceptorsWayToLogin() {
        var sentToLogin = false
        GlobalNavigator.handler = object : GlobalNavigationHandler {
            override fun navigateToLogin() {
                sentToLogin = true
            }
        }
        signIn()
        kit.preferences.saveUser(kit.preferences.user.copy(token = "expired"))

        assertTrue(failure { persons.getPersonalDetails() } is NetworkException)
        assertTrue(sentToLogin)
        assertFalse(kit.preferences.isLogged)
    }

    @Test
    fun registrationMovesTheProcessFromTheAddressToTheSurveys() = runBlocking {
        signIn()
        val surveys = SurveyRepositoryImpl(kit.application, kit.loggerDog, kit.api(PersonApi::class.java),
            kit.api(SurveyApi::class.java), kit.dispatchers, kit.logger, kit.preferences)
        persons.createAccount(Person("ana@example.com").apply {
            firstName = "Ana"; firstSurname = "López"; secondSurname = "Pérez"; facebook = "ana.lopez"
        })
        assertEquals("Ana", persons.getPersonalDetails().firstName)

        surveys.getStartForm()
        persons.addAddress(Address("Ciudad de México", "Cuauhtémoc", "12", "", "Ciudad de México",
            "Reforma", "Juárez", "06600", "Propia", "Recibo de luz"))
        val step = persons.getCurrentProcess().inProgress!!.step
        assertEquals(kit.preferences.startFrom, step)

        val survey = surveys.getSurvey()!!
        assertEquals(step, survey.code)
        val answers = survey.questions!!.map { Answer(it.id, it.answers?.firstOrNull()?.id, "1") }
        val next = surveys.submitSurvey(Survey(survey.id, answers))
        assertEquals(next!!.nextSurvey, kit.preferences.currentProcess.step)
        assertEquals(next.nextSurvey, persons.getCurrentProcess().inProgress!!.step)
    }

    @Test
    fun aCreditMovesFromPreApprovedToAcceptedAndItsContractNamesTheAmount() = runBlocking {
        signIn()
        persons.createAccount(Person("ana@example.com").apply { firstName = "Ana"; firstSurname = "López" })

        assertEquals(400, credits.createCredit(Credit(50)).code())
        assertTrue(credits.createCredit(Credit(5000)).isSuccessful)
        assertEquals("PRE_APPROVED_BY_OBVAZA", credits.getCreditActive().credit!!.status.name)
        assertTrue(credits.acceptLoan().isSuccessful)
        assertEquals("APPROVED_BY_CUSTOMER", credits.getCreditActive().credit!!.status.name)

        val contracts = ContractRepositoryImpl(kit.dispatchers, kit.logger, kit.loggerDog, kit.application, kit.api(ContractApi::class.java))
        val pdf = contracts.getObvazaContract().body()!!.string()
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("Ana") && pdf.contains("5000.00"))
    }

    @Test
    fun creditHistoryPagingStopsAfterTheLastPage() = runBlocking {
        signIn()
        persons.createAccount(Person("ana@example.com").apply { firstName = "Ana"; firstSurname = "López" })
        credits.createCredit(Credit(2000))
        val history = FetchHistoryRepositoryImpl(kit.api(CreditApi::class.java))

        // A credit not yet disbursed is no history: the first page is empty and ends the paging.
        val first = history.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertTrue(first.data.isEmpty())
        assertNull(first.nextKey)
    }

    @Test
    fun aClabeNamesItsBankAndABadOneIsRefusedWithTheServersMessage() = runBlocking {
        signIn()
        val banks = BankRepositoryImpl(kit.dispatchers, kit.logger, kit.loggerDog, kit.application, kit.api(BankApi::class.java))

        assertEquals("BBVA MEXICO", banks.getBankName("clabe", "012180001234567899").bank)
        val refused = failure { banks.getBankName("clabe", "012180001234567890") }
        assertTrue(refused is NetworkException)
        assertEquals("La CLABE no es válida, revísala.", refused?.message)
    }
}
