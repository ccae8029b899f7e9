package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.TermsAndConditionException

/**
 * The terms and conditions must be accepted before going on.
 */
class ValidateTermsAndConditionUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(params: Boolean) {
        if (!params) throw TermsAndConditionException()
    }
}
