/*
 * Loads personal details as a Person from the person repository, without taking any input, and
 * returns them unchanged.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Person
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class GetPersonalDataUseCase (
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) : CoroutineUseCase<Unit, Person>(dispatcher) {

    /**
     * Delegates directly to getPersonalDetails.
     */
    override suspend fun execute(params: Unit): Person {
        return personRepository.getPersonalDetails()
    }
}
