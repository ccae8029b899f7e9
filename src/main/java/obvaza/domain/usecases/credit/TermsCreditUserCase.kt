package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Terms
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import retrofit2.HttpException

class TermsCreditUserCase  constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Terms, Unit>(dispatcher){
    /**
     * Terms is forwarded unchanged, with no validation here. A failing status is thrown as an
     * HttpException, so the caller shows the server's error instead of going on as accepted.
     */
    override suspend fun execute(terms: Terms) {
        val response = creditRepository.sendTerms(terms)
        if (!response.isSuccessful) throw HttpException(response)
    }

}
