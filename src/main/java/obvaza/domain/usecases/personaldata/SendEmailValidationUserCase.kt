/*
 * Executing this use case runs sendEmailValidation, which calls fetchPersonDetails on the person
 * repository and returns no value.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class SendEmailValidationUserCase(
    dispatcher: CoroutineDispatcher,
    repository: PersonRepository
) : CoroutineUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        return sendEmailValidation()
    }

    private val personRepository: PersonRepository = repository
    /**
     * It is public, so it can also be called directly rather than through the base class entry
     * point.
     */
    suspend fun sendEmailValidation(){
        personRepository.fetchPersonDetails()
    }
}
