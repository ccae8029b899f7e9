package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.EmptyCodeException
import obvaza.domain.exceptions.InvalidCodeLengthException

/**
 * A one-time code has four characters.
 */
class ValidateCodeUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(params: String) {
        if (params.isEmpty()) throw EmptyCodeException()
        if (params.length != CODE_LENGTH) throw InvalidCodeLengthException()
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
