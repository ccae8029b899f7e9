package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.CreditResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository

class CreditActiveUseCase  constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Unit, CreditResponse>(dispatcher){

    /**
     * There is no caching, so every call reaches getCreditActive in the repository.
     */
    override suspend fun execute(params: Unit): CreditResponse {
        return creditRepository.getCreditActive()
    }

}
