package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Terms
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository

class TermsCreditUserCase  constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Terms, Unit>(dispatcher){
    /**
     * The Response of sendTerms is dropped. Terms is forwarded unchanged, with no validation
     * here.
     */
    override suspend fun execute(terms: Terms) {
        creditRepository.sendTerms(terms)
    }

}
