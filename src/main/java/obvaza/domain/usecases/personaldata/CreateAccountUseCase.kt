/*
 * Creates an account for a Person after running five field validators, one each for first name,
 * first surname, second surname, email and facebook, and then passes the whole Person to the
 * repository.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Person
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class CreateAccountUseCase(
    dispatcher: CoroutineDispatcher,
    private val validateNameUseCase: ValidateNameUseCase,
    private val validateLastNameUseCase: ValidateLastNameUseCase,
    private val validateMotherLastNameUseCase: ValidateMotherLastNameUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validateFaceBookUseCase: ValidateFaceBookUseCase,
    private val personRepository: PersonRepository
) : CoroutineUseCase<Person, Unit>(dispatcher) {

    /**
     * The validators run in this fixed order and their results are discarded. If any one of them
     * throws, the later checks and createAccount are skipped.
     */
    override suspend fun execute(params: Person) {
        validateNameUseCase(params.firstName)
        validateLastNameUseCase(params.firstSurname)
        validateMotherLastNameUseCase(params.secondSurname)
        validateEmailUseCase(params.email)
        validateFaceBookUseCase(params.facebook)
        personRepository.createAccount(params)
    }

}
