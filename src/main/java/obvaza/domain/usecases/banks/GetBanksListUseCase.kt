package obvaza.domain.usecases.banks

import obvaza.domain.base.CoroutineUseCase

/**
 * Uses the base class's no-argument constructor, without a dispatcher.
 */
class GetBanksListUseCase: CoroutineUseCase<Unit, Collection<String>>() {
    override suspend fun execute(params: Unit): Collection<String> {
        TODO("Not yet.          ***********************************************")
    }

}
