/*
 * Asks PersonRepository to delete the current process identified by the String parameter. It
 * returns Unit, so nothing about the outcome comes back to the caller.
 */
package obvaza.domain.usecases.home

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class DeleteCurrentProcessUserCase(
    dispatcher: CoroutineDispatcher,
    private val repository: PersonRepository
) :
    CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        repository.deleteCurrentProcess(parameters)
    }
}
