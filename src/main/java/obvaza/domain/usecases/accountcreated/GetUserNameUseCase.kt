/*
 * Declares a coroutine use case typed to take no input and yield a String, passing its dispatcher
 * to the base class.
 */
package obvaza.domain.usecases.accountcreated

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase

/**
 * Only subclasses can construct this.
 */
class GetUserNameUseCase protected constructor(
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, String>(dispatcher) {
    override suspend fun execute(parameters: Unit): String {
        throw NullPointerException()
    }
}
