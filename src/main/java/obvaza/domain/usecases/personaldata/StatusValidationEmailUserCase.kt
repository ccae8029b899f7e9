/*
 * Returns a ConfirmEmail status by calling fetchPersonAddress on the person repository, without
 * taking any input and without adding logic of its own.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.ConfirmEmail
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class StatusValidationEmailUserCase (
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) : CoroutineUseCase<Unit, ConfirmEmail>(dispatcher) {

    override suspend fun execute(params: Unit): ConfirmEmail {
        return personRepository.fetchPersonAddress()
    }

}
