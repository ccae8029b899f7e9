/*
 * Rejects a null or zero-length mother's last name with MothersLastNameEmptyException. Both update
 * use cases apply it to the Person's secondSurname.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.MothersLastNameEmptyException

class ValidateMotherLastNameUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(parameters: String?) = with(parameters){
        if(parameters == null || parameters.isEmpty()) throw MothersLastNameEmptyException()
    }
}
