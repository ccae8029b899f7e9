/*
 * Use case with no input or result whose execute only calls SurveyRepository.getStartForm, so any
 * failure in execute comes from that call.
 */
package obvaza.domain.usecases.address

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.survey.SurveyRepository

    class StarFormUseCase(
        dispatcher: CoroutineDispatcher,
        val repository: SurveyRepository
    ) : CoroutineUseCase<Unit, Unit>(dispatcher) {

        override suspend fun execute(parameters: Unit) {
            repository.getStartForm()
        }
    }
