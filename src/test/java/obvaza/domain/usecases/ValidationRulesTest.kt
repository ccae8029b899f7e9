/*
 * Unit tests for the form-validation use cases. Each test builds its use cases on one dispatcher,
 * sends invalid inputs through assertThrows to check the exact exception type, and then runs one
 * valid input in runBlocking, where any exception fails the test. The account and address tests
 * put the field validators inside CreateAccountUseCase and AddAddressUseCase over a fake
 * PersonRepository. The arguments that fake records show that rejected input saves nothing and
 * that valid input is saved once.
 */
package obvaza.domain.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.request.Address
import obvaza.domain.api.response.Person
import obvaza.domain.exceptions.*
import obvaza.domain.repositories.person.PersonRepository
import obvaza.domain.usecases.address.*
import obvaza.domain.usecases.personaldata.*
import obvaza.domain.usecases.signin.ValidatePhoneUseCase
import obvaza.domain.usecases.smscode.ValidateCodeUseCase
import obvaza.domain.usecases.smscode.ValidateTermsAndConditionUseCase
import obvaza.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationRulesTest {
    /**
     * Passed as the dispatcher to every use case below. Unconfined does not switch threads when a
     * coroutine starts, so any work sent to it begins on the thread that runBlocking holds.
     */
    private val io = Dispatchers.Unconfined

    /**
     * Runs the suspend block to completion and keeps whatever it threw. The check passes for the
     * expected class or any subclass of it. A block that finishes normally yields null, and
     * isInstance(null) is false, so the failure message reads "got null".
     */
    private fun assertThrows(expected: Class<out Throwable>, block: suspend () -> Unit) {
        val thrown = runCatching { runBlocking { block() } }.exceptionOrNull()
        assertTrue("expected ${expected.simpleName}, got $thrown", expected.isInstance(thrown))
    }

    @Test
    fun phoneNumberNeedsTenDigits() {
        // The test expects the empty string and a 9-digit number to fail with different
        // exceptions, and exactly 10 digits to pass.
        val validate = ValidatePhoneUseCase(io)
        assertThrows(PhoneNumberEmptyException::class.java) { validate("") }
        assertThrows(InvalidPhoneNumberLengthException::class.java) { validate("555010000") }
        // No assertion is needed here: the test fails only if this valid number makes the use case
        // throw.
        runBlocking { validate("5550100000") }
    }

    @Test
    fun oneTimeCodeHasFourCharactersAndTermsMustBeAccepted() {
        // The test expects a 4-character code to pass, one character more to fail on length, and
        // the empty string to fail as empty.
        val validate = ValidateCodeUseCase(io)
        assertThrows(EmptyCodeException::class.java) { validate("") }
        assertThrows(InvalidCodeLengthException::class.java) { validate("12345") }
        runBlocking { validate("1234") }
        // Terms that are not accepted are passed as false and must throw.
        assertThrows(TermsAndConditionException::class.java) { ValidateTermsAndConditionUseCase(io)(false) }
    }

    @Test
    fun curpMustBePresentAndWellFormed() {
        val validate = ValidateCurpUseCase(io)
        assertThrows(CurpEmptyException::class.java) { validate("") }
        // This value differs from the accepted one only in its eleventh character, so the format
        // check has to look at single positions and not just at length.
        assertThrows(InvalidCurpFormatException::class.java) { validate("GOMA900101XDFRRN09") }
        // This value is one character short (17 instead of 18), so it checks the length part of
        // the format rule.
        assertThrows(InvalidCurpFormatException::class.java) { validate("GOMA900101HDFRRN0") }
        runBlocking { validate("GOMA900101HDFRRN09") }
    }

    @Test
    fun emailMustBeWellFormed() {
        val validate = ValidateEmailUseCase(io)
        // The validator accepts a nullable value, and the test expects null to count as empty.
        assertThrows(EmailEmptyException::class.java) { validate(null) }
        // This address has nothing after the @, so it is not empty but still fails the format
        // check.
        assertThrows(InvalidEmailFormatException::class.java) { validate("ana.lopez@") }
        runBlocking { validate("ana.lopez@example.com") }
    }

    @Test
    fun newAccountIsSavedOnlyWhenNamesEmailAndFacebookAreGiven() {
        // Set only when the fake repository's createAccount lambda runs, so it stays null while
        // every call is rejected.
        var saved: Person? = null
        val repository = fake<PersonRepository>(mapOf("createAccount" to { args -> saved = args[0] as Person }))
        val createAccount = CreateAccountUseCase(
            io, ValidateNameUseCase(io), ValidateLastNameUseCase(io), ValidateMotherLastNameUseCase(io),
            ValidateEmailUseCase(io), ValidateFaceBookUseCase(io), repository
        )
        // Builds a person that is valid by default. Each case below overrides just one field, so
        // exactly one validator should object.
        fun person(firstName: String? = "Ana", firstSurname: String? = "López", secondSurname: String? = "Pérez",
                   email: String? = "ana@example.com", facebook: String? = "ana.lopez") =
            Person(email).also {
                it.firstName = firstName; it.firstSurname = firstSurname; it.secondSurname = secondSurname
                it.facebook = facebook
            }
        // The name cases mix empty strings and null, so both forms of a missing value are covered.
        assertThrows(NameEmptyException::class.java) { createAccount(person(firstName = "")) }
        assertThrows(LastNameEmptyException::class.java) { createAccount(person(firstSurname = null)) }
        assertThrows(MothersLastNameEmptyException::class.java) { createAccount(person(secondSurname = "")) }
        // "ana" has no @ sign, so the test expects a format error and not an empty-value error.
        assertThrows(InvalidEmailFormatException::class.java) { createAccount(person(email = "ana")) }
        assertThrows(FaceBookException::class.java) { createAccount(person(facebook = null)) }
        // None of the rejected calls may reach the repository.
        assertEquals(null, saved)
        runBlocking { createAccount(person()) }
        assertEquals("Ana", saved?.firstName)
    }

    @Test
    fun personalDataChecksCivilStatusReligionSocialMediaDependentsAndBirthdate() {
        assertThrows(InvalidCivilStatus::class.java) { ValidateCivilStatus(io)(null) }
        assertThrows(InvalidReligion::class.java) { ValidateReligion(io)("") }
        assertThrows(InvalidSocialMedia::class.java) { ValidateSocialMedia(io)(null) }
        assertThrows(InvalidDependenciesNumber::class.java) { ValidateDependenciesNumberUseCase(io)("") }
        assertThrows(BirthdateEmptyException::class.java) { ValidateBirthdateUseCase(io)("") }
    }

    @Test
    fun addressIsSavedOnlyWithEveryFieldAndAFiveDigitZipCode() {
        val saved = mutableListOf<Address>()
        // Records every address handed to the fake and returns null from it.
        val repository = fake<PersonRepository>(mapOf("addAddress" to { args -> saved.add(args[0] as Address); null }))
        val addAddress = AddAddressUseCase(
            io, ValidateStreetUseCase(io), ValidateNumExtUseCase(io), ValidateSuburbUseCase(io),
            ValidateMunicipalityUseCase(io), ValidateCityUseCase(io), ValidateStateUseCase(io),
            ValidateZipCodeUseCase(io), repository, ValidateLivingPlaceUseCase(io), ValidateVoucherUseCase(io)
        )
        // The only valid address. Every case below copies it with a single field changed. The last
        // check expects the saved numInt to be "", so an interior number without content still
        // passes.
        val full = Address("Ciudad de México", "Cuauhtémoc", "12", "  ", "CDMX", "Reforma", "Juárez", "06600", "Propia", "Recibo de luz")
        // These cases can share one map because each expects a different exception class. The zip
        // code has two cases: empty, and four digits instead of five.
        val missing = mapOf<Class<out Throwable>, Address>(
            ZipCodeEmptyException::class.java to full.copy(zipCode = ""),
            ZipCodeInvalidLengthException::class.java to full.copy(zipCode = "0660"),
            StreetEmptyException::class.java to full.copy(street = ""),
            NumExtEmptyException::class.java to full.copy(numExt = ""),
            SuburbEmptyException::class.java to full.copy(suburb = ""),
            LivingPlaceEmptyException::class.java to full.copy(livingPlace = ""),
            VoucherEmptyException::class.java to full.copy(voucher = ""),
        )
        missing.forEach { (exception, address) -> assertThrows(exception) { addAddress(address) } }
        // These three fields all raise RequiredFieldException. As map keys they would collapse
        // into one entry, so they are checked from a list instead.
        for (required in listOf(full.copy(state = ""), full.copy(municipality = ""), full.copy(city = ""))) {
            assertThrows(RequiredFieldException::class.java) { addAddress(required) }
        }
        assertTrue(saved.isEmpty())

        runBlocking { addAddress(full) }
        // single() also asserts that exactly one address was saved, which means none of the
        // rejected cases stored anything.
        assertEquals("", saved.single().numInt)
    }
}
