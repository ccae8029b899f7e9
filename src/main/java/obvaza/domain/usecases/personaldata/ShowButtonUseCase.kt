/*
 * Fetches a ShowButtonResponse from the person repository through getShowButton, without taking
 * any input, and returns it unchanged.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.ShowButtonResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class ShowButtonUseCase (
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) : CoroutineUseCase<Unit, ShowButtonResponse>(dispatcher) {

    /**
     * The Unit argument is ignored.
     */
    override suspend fun execute(params: Unit): ShowButtonResponse {
        return personRepository.getShowButton()
    }

}
