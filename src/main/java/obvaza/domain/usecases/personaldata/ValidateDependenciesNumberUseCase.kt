/*
 * Checks the dependents count only for presence: "" throws InvalidDependenciesNumber, but
 * non-numeric text such as "abc" passes, since nothing is parsed.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.InvalidDependenciesNumber

class ValidateDependenciesNumberUseCase(dispatcher: CoroutineDispatcher):CoroutineUseCase<String,Unit>(dispatcher) {
    override suspend fun execute(parameters: String)= with(parameters) {
        if(parameters.isEmpty()) throw InvalidDependenciesNumber()
    }
}
