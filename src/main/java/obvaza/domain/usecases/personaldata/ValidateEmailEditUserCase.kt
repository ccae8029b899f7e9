/*
 * Takes no input and returns the repository's validateEmailEdit Boolean unchanged, so the whole
 * decision is made inside PersonRepository.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class ValidateEmailEditUserCase(
    dispatcher: CoroutineDispatcher,
    private val repository: PersonRepository,
) : CoroutineUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean= repository.validateEmailEdit()

}
