/*
 * Loads the current process from PersonRepository without taking any input. Callers pass Unit, and
 * the CurrentProcess result is returned without change.
 */
package obvaza.domain.usecases.home

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.CurrentProcess
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class GetCurrentSurveyProcessUseCase(
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) :
    CoroutineUseCase<Unit, CurrentProcess>(dispatcher) {
    override suspend fun execute(parameters: Unit): CurrentProcess {
        return personRepository.getCurrentProcess()
    }
}
