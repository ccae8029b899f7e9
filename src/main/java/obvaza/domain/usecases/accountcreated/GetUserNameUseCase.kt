package obvaza.domain.usecases.accountcreated

import obvaza.domain.base.CoroutineUseCase

/**
 * Only subclasses can construct this, and the base receives no dispatcher.
 */
class GetUserNameUseCase protected constructor(

) : CoroutineUseCase<Unit, String>(null) {
    override suspend fun execute(parameters: Unit): String {
        throw NullPointerException()
    }
}
