package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.PreTotalResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.config.ConfigRepository

class PreTotalUseCase  constructor(
        dispatcher: CoroutineDispatcher,
        private val repository: ConfigRepository

) : CoroutineUseCase<Int, PreTotalResponse>(dispatcher)  {

    /**
     * The id goes to getPreTotal unchecked. The PreTotalResponse comes from the config
     * repository, not from a credit call.
     */
    override suspend fun execute(id: Int): PreTotalResponse {
        return repository.getPreTotal(id)
    }

}
