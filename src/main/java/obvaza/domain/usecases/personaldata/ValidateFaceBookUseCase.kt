/*
 * Requires the Facebook value to be non-null and non-empty, throwing FaceBookException otherwise;
 * its content and format are not checked.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.FaceBookException

class ValidateFaceBookUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(parameters: String?) = with(parameters){
        if(parameters == null || parameters.isEmpty()) throw FaceBookException()
    }
}
